/*
 * Wraps one message so it is delivered once: the first getContentIfNotHandled call returns it and
 * every later call returns null.
 */
package com.example.ourom.bean;

public class ToastEventBean{

    private final String content;
    private boolean hasHandled = false;

    public ToastEventBean(String v) {
        this.content = v;
    }

    public String getContentIfNotHandled() {
        if (hasHandled) {
            return null;
        }
        hasHandled = true;
        return content;
    }
}
