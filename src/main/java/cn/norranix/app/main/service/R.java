package cn.norranix.app.main.service;

public final class R {
  private R() {
  }
}
