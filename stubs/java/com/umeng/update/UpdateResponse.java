package com.umeng.update;

/** Stand-in for the Umeng update SDK's found update (see UmengUpdateAgent); none is ever found. */
public class UpdateResponse {
    public String version;
}
