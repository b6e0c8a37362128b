/*
 * Holds one list entry as ten text fields with plain accessors; values are stored and returned
 * unchanged, nothing is validated, and each field is null until its setter runs.
 */
package com.xc.lib_network.bean;

public class PersonalPackListBean {

    /**
     * businessName and storeName are independent of each other.
     */
    private String businessName;
    /**
     * concatPhone keeps this spelling in the field and both accessors, which fixes the JavaBean
     * property name.
     */
    private String concatPhone;
    private String deviceId;
    /**
     * deviceState, status and storageState are three separate strings; none is derived from
     * another, so a caller deciding how to show an entry reads each one on its own.
     */
    private String deviceState;
    private String deviceType;
    private String regionCode;
    /**
     * residenceTime is text; any duration arithmetic needs parsing first, and null or empty text
     * fails to parse.
     */
    private String residenceTime;
    private String status;
    private String storageState;
    private String storeName;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getConcatPhone() {
        return concatPhone;
    }

    public void setConcatPhone(String concatPhone) {
        this.concatPhone = concatPhone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getResidenceTime() {
        return residenceTime;
    }

    public void setResidenceTime(String residenceTime) {
        this.residenceTime = residenceTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStorageState() {
        return storageState;
    }

    public void setStorageState(String storageState) {
        this.storageState = storageState;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
