/*
 * Event bean that holds a single errorName string, set and read back through plain accessors.
 */
package com.example.ourom.eventbusbean;

public class ZikuActivityHuifuZikuBean {
    private String errorName;

    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }
}
