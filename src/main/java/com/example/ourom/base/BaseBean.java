/*
 * Base reply type that response beans extend; a reply without code parses as 0, meaning success.
 */
package com.example.ourom.base;

/**
 * The reply envelope of the cloud API: code 0 means success, message carries the reason otherwise.
 */
public class BaseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
