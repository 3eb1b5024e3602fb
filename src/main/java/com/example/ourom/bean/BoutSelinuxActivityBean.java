/*
 * Plain record of a name with local and selected flags, passed whole between screens through Java
 * serialization.
 */
package com.example.ourom.bean;

import java.io.Serializable;

/**
 * Serializable because RootRecoveryActivity sends the selected list as the "bootList" Intent extra.
 */
public class BoutSelinuxActivityBean implements Serializable {
    /**
     * All three fields are serialized; a field added later travels too unless marked transient.
     */
    private String name;
    private boolean local;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
