/*
 * Describes one partition row entirely as text: the number, name, two codes, start, end, sectors
 * and size are all Strings, with two booleans marking whether the row is a logical partition and
 * whether it is selected. No conversion or check ties start, end and size together, so any
 * arithmetic on them must parse the strings elsewhere, and a null in any of them passes through
 * unchanged.
 */
package com.example.ourom.bean;

public class SectorsInfoBean {

    private String sectorsNumber;
    private String sectorsName;
    /**
     * sectorsCode1 and sectorsCode2 are opaque strings stored as given; this class reads no
     * meaning from either.
     */
    private String sectorsCode1;
    private String sectorsCode2;
    private String sectorsStart;
    private String sectorsEnd;
    private String sectors;
    private String sectorsSize;

    private boolean isLogicPartition;
    /**
     * Both flags default to false, and their setters drop the "is" prefix, so introspection sees
     * properties named selected and logicPartition.
     */
    private boolean isSelected;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isLogicPartition() {
        return isLogicPartition;
    }

    public void setLogicPartition(boolean logicPartition) {
        isLogicPartition = logicPartition;
    }

    public String getSectorsNumber() {
        return sectorsNumber;
    }

    public void setSectorsNumber(String sectorsNumber) {
        this.sectorsNumber = sectorsNumber;
    }

    public String getSectorsName() {
        return sectorsName;
    }

    public void setSectorsName(String sectorsName) {
        this.sectorsName = sectorsName;
    }

    public String getSectorsCode1() {
        return sectorsCode1;
    }

    public void setSectorsCode1(String sectorsCode1) {
        this.sectorsCode1 = sectorsCode1;
    }

    public String getSectorsCode2() {
        return sectorsCode2;
    }

    public void setSectorsCode2(String sectorsCode2) {
        this.sectorsCode2 = sectorsCode2;
    }

    public String getSectorsStart() {
        return sectorsStart;
    }

    public void setSectorsStart(String sectorsStart) {
        this.sectorsStart = sectorsStart;
    }

    public String getSectorsEnd() {
        return sectorsEnd;
    }

    public void setSectorsEnd(String sectorsEnd) {
        this.sectorsEnd = sectorsEnd;
    }

    public String getSectors() {
        return sectors;
    }

    public void setSectors(String sectors) {
        this.sectors = sectors;
    }

    public String getSectorsSize() {
        return sectorsSize;
    }

    public void setSectorsSize(String sectorsSize) {
        this.sectorsSize = sectorsSize;
    }
}
