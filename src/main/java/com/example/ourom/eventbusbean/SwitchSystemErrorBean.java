/*
 * Event bean that carries one message string, set and read back through its getter and setter.
 */
package com.example.ourom.eventbusbean;

public class SwitchSystemErrorBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
