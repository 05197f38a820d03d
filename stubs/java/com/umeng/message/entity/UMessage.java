package com.umeng.message.entity;

/**
 * Stand-in for the Umeng push SDK's message: the app reads its custom payload and extras.
 */
public class UMessage {

    public String custom;
    public java.util.Map<String, String> extra;
}
