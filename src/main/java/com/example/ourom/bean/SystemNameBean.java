/*
 * Holds up to five names in fixed slots numbered 0 through 4, each null until its setter is
 * called. There is no indexed access, count or duplicate check, so callers choose a slot by method
 * name and must treat null as an empty slot.
 */
package com.example.ourom.bean;

public class SystemNameBean {
    private String system0Name;
    private String system1Name;
    private String system2Name;
    private String system3Name;
    private String system4Name;


    public String getSystem0Name() {
        return system0Name;
    }

    public void setSystem0Name(String system0Name) {
        this.system0Name = system0Name;
    }

    public String getSystem1Name() {
        return system1Name;
    }

    public void setSystem1Name(String system1Name) {
        this.system1Name = system1Name;
    }

    public String getSystem2Name() {
        return system2Name;
    }

    public void setSystem2Name(String system2Name) {
        this.system2Name = system2Name;
    }

    public String getSystem3Name() {
        return system3Name;
    }

    public void setSystem3Name(String system3Name) {
        this.system3Name = system3Name;
    }

    public String getSystem4Name() {
        return system4Name;
    }

    public void setSystem4Name(String system4Name) {
        this.system4Name = system4Name;
    }
}
