package com.umeng.message.entity;

/**
 * Stand-in for the Umeng push SDK's message: the app reads its custom payload.
 */
public class UMessage {

    public String custom;
}
