/*
 * Event bean that carries a single int type, set and read back through plain accessors.
 */
package com.example.ourom.eventbusbean;

public class RannkiActivityBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
