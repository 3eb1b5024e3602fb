/*
 * Holds, as a Serializable value object, a device type and device plus an int count and a String
 * of sectors for each named partition group, with separate A and B entries for the system, vendor
 * and modem groups, and one boolean flag. Nothing here parses, validates or links the pairs: each
 * setter stores its argument as given and each getter returns it. No serialVersionUID is declared,
 * so Java derives one from the class shape, and adding, removing or retyping a field makes
 * instances written earlier fail to deserialize.
 */
package com.example.ourom.bean;

import java.io.Serializable;

public class SectorsCheckInfoBean implements Serializable {
    /**
     * Identifies the target as two free-form strings, both null until set, which nothing here
     * checks against each other.
     */
    private String deviceType;
    private String device;
    /**
     * Each partition below is a pair: an int Number defaulting to 0 and a String Sectors
     * defaulting to null, kept as text with no numeric conversion, and setting one half of a pair
     * leaves the other half unchanged.
     */
    private int systemNumber;
    private String systemSectors;
    /**
     * The A and B pairs for system are independent of the plain system pair, and no code here
     * copies, sums or compares them, so a caller that fills only systemNumber leaves both A and B
     * at 0 and null.
     */
    private int systemANumber;
    private String systemASectors;
    private int systemBNumber;
    private String systemBSectors;
    private int custNumber;
    private String custSectors;
    /**
     * Vendor follows the same plain, A and B layout as system.
     */
    private int vendorNumber;
    private String vendorSectors;
    private int vendorANumber;
    private String vendorASectors;
    private int vendorBNumber;
    private String vendorBSectors;
    /**
     * super, userdata and metadata have no A and B variants, only a single pair each.
     */
    private int superNumber;
    private String superSectors;
    private int userdataNumber;
    private String userdataSectors;
    /**
     * Modem repeats the plain, A and B triple used for system and vendor.
     */
    private int modemNumber;
    private String modemSectors;
    private int modemANumber;
    private String modemASectors;
    private int modemBNumber;
    private String modemBSectors;
    private int metadataNumber;
    private String metadataSectors;

    /**
     * Defaults to false and is read and written independently of every count and sectors string.
     */
    private boolean isNotCreateMultipleSystems;


    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getSystemNumber() {
        return systemNumber;
    }

    /**
     * Accepts any int, including zero and negatives; no range is enforced here or in any other
     * Number setter.
     */
    public void setSystemNumber(int systemNumber) {
        this.systemNumber = systemNumber;
    }

    public String getSystemSectors() {
        return systemSectors;
    }

    public void setSystemSectors(String systemSectors) {
        this.systemSectors = systemSectors;
    }

    public int getSystemANumber() {
        return systemANumber;
    }

    public void setSystemANumber(int systemANumber) {
        this.systemANumber = systemANumber;
    }

    public String getSystemASectors() {
        return systemASectors;
    }

    public void setSystemASectors(String systemASectors) {
        this.systemASectors = systemASectors;
    }

    public int getSystemBNumber() {
        return systemBNumber;
    }

    public void setSystemBNumber(int systemBNumber) {
        this.systemBNumber = systemBNumber;
    }

    public String getSystemBSectors() {
        return systemBSectors;
    }

    public void setSystemBSectors(String systemBSectors) {
        this.systemBSectors = systemBSectors;
    }

    public int getCustNumber() {
        return custNumber;
    }

    public void setCustNumber(int custNumber) {
        this.custNumber = custNumber;
    }

    public String getCustSectors() {
        return custSectors;
    }

    public void setCustSectors(String custSectors) {
        this.custSectors = custSectors;
    }

    public int getVendorNumber() {
        return vendorNumber;
    }

    public void setVendorNumber(int vendorNumber) {
        this.vendorNumber = vendorNumber;
    }

    public String getVendorSectors() {
        return vendorSectors;
    }

    public void setVendorSectors(String vendorSectors) {
        this.vendorSectors = vendorSectors;
    }

    public int getVendorANumber() {
        return vendorANumber;
    }

    public void setVendorANumber(int vendorANumber) {
        this.vendorANumber = vendorANumber;
    }

    public String getVendorASectors() {
        return vendorASectors;
    }

    public void setVendorASectors(String vendorASectors) {
        this.vendorASectors = vendorASectors;
    }

    public int getVendorBNumber() {
        return vendorBNumber;
    }

    public void setVendorBNumber(int vendorBNumber) {
        this.vendorBNumber = vendorBNumber;
    }

    public String getVendorBSectors() {
        return vendorBSectors;
    }

    public void setVendorBSectors(String vendorBSectors) {
        this.vendorBSectors = vendorBSectors;
    }

    public int getSuperNumber() {
        return superNumber;
    }

    public void setSuperNumber(int superNumber) {
        this.superNumber = superNumber;
    }

    public String getSuperSectors() {
        return superSectors;
    }

    public void setSuperSectors(String superSectors) {
        this.superSectors = superSectors;
    }

    public int getUserdataNumber() {
        return userdataNumber;
    }

    public void setUserdataNumber(int userdataNumber) {
        this.userdataNumber = userdataNumber;
    }

    public String getUserdataSectors() {
        return userdataSectors;
    }

    public void setUserdataSectors(String userdataSectors) {
        this.userdataSectors = userdataSectors;
    }

    public int getModemNumber() {
        return modemNumber;
    }

    public void setModemNumber(int modemNumber) {
        this.modemNumber = modemNumber;
    }

    public String getModemSectors() {
        return modemSectors;
    }

    public void setModemSectors(String modemSectors) {
        this.modemSectors = modemSectors;
    }

    public int getModemANumber() {
        return modemANumber;
    }

    public void setModemANumber(int modemANumber) {
        this.modemANumber = modemANumber;
    }

    public String getModemASectors() {
        return modemASectors;
    }

    public void setModemASectors(String modemASectors) {
        this.modemASectors = modemASectors;
    }

    public int getModemBNumber() {
        return modemBNumber;
    }

    public void setModemBNumber(int modemBNumber) {
        this.modemBNumber = modemBNumber;
    }

    public String getModemBSectors() {
        return modemBSectors;
    }

    public void setModemBSectors(String modemBSectors) {
        this.modemBSectors = modemBSectors;
    }

    public int getMetadataNumber() {
        return metadataNumber;
    }

    public void setMetadataNumber(int metadataNumber) {
        this.metadataNumber = metadataNumber;
    }

    public String getMetadataSectors() {
        return metadataSectors;
    }

    public void setMetadataSectors(String metadataSectors) {
        this.metadataSectors = metadataSectors;
    }

    /**
     * The getter shares the field's name and the setter drops the "is" prefix, so JavaBeans
     * introspection reports this as a boolean property named notCreateMultipleSystems.
     */
    public boolean isNotCreateMultipleSystems() {
        return isNotCreateMultipleSystems;
    }

    public void setNotCreateMultipleSystems(boolean notCreateMultipleSystems) {
        isNotCreateMultipleSystems = notCreateMultipleSystems;
    }
}
