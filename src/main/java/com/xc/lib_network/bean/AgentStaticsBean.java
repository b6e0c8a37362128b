/*
 * Carries twelve counts, each held as a String with a plain getter and setter, and does no
 * checking, parsing or summing of its own. Fields start as null and keep whatever text a setter
 * last stored. A caller that shows or compares the counts must handle null and parse before doing
 * arithmetic; for example, the texts "9" and "10" compare with "10" first as Strings.
 */
package com.xc.lib_network.bean;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to build an
 * instance, and each field is filled afterwards through its setter.
 */
public class AgentStaticsBean {
    /**
     * Every field below is a String rather than a number, so a value such as "007" stays as
     * written, and Integer.parseInt turns it into 7. Calling parseInt on a field that is still
     * null throws NumberFormatException.
     */
    private String deployDeviceCount;
    private String offlineDeviceCount;
    private String refundOrderCount;
    private String signStoreCount;
    private String successOrderCount;
    /**
     * The toDay and yes prefixed fields are independent of the unprefixed totals: no code here
     * derives or checks one from another, so setters can leave them inconsistent.
     */
    private String toDayAddDeviceCount;
    private String toDayAddStoreCount;
    private String toDayRefundOrderCount;
    private String toDaySuccessOrderCount;
    private String unusedDeviceCount;
    private String yesRefundOrderCount;
    private String yesSuccessOrderCount;

    public String getDeployDeviceCount() {
        return deployDeviceCount;
    }

    public void setDeployDeviceCount(String deployDeviceCount) {
        this.deployDeviceCount = deployDeviceCount;
    }

    public String getOfflineDeviceCount() {
        return offlineDeviceCount;
    }

    public void setOfflineDeviceCount(String offlineDeviceCount) {
        this.offlineDeviceCount = offlineDeviceCount;
    }

    public String getRefundOrderCount() {
        return refundOrderCount;
    }

    public void setRefundOrderCount(String refundOrderCount) {
        this.refundOrderCount = refundOrderCount;
    }

    public String getSignStoreCount() {
        return signStoreCount;
    }

    public void setSignStoreCount(String signStoreCount) {
        this.signStoreCount = signStoreCount;
    }

    public String getSuccessOrderCount() {
        return successOrderCount;
    }

    public void setSuccessOrderCount(String successOrderCount) {
        this.successOrderCount = successOrderCount;
    }

    public String getToDayAddDeviceCount() {
        return toDayAddDeviceCount;
    }

    public void setToDayAddDeviceCount(String toDayAddDeviceCount) {
        this.toDayAddDeviceCount = toDayAddDeviceCount;
    }

    public String getToDayAddStoreCount() {
        return toDayAddStoreCount;
    }

    public void setToDayAddStoreCount(String toDayAddStoreCount) {
        this.toDayAddStoreCount = toDayAddStoreCount;
    }

    public String getToDayRefundOrderCount() {
        return toDayRefundOrderCount;
    }

    public void setToDayRefundOrderCount(String toDayRefundOrderCount) {
        this.toDayRefundOrderCount = toDayRefundOrderCount;
    }

    public String getToDaySuccessOrderCount() {
        return toDaySuccessOrderCount;
    }

    public void setToDaySuccessOrderCount(String toDaySuccessOrderCount) {
        this.toDaySuccessOrderCount = toDaySuccessOrderCount;
    }

    public String getUnusedDeviceCount() {
        return unusedDeviceCount;
    }

    public void setUnusedDeviceCount(String unusedDeviceCount) {
        this.unusedDeviceCount = unusedDeviceCount;
    }

    public String getYesRefundOrderCount() {
        return yesRefundOrderCount;
    }

    public void setYesRefundOrderCount(String yesRefundOrderCount) {
        this.yesRefundOrderCount = yesRefundOrderCount;
    }

    public String getYesSuccessOrderCount() {
        return yesSuccessOrderCount;
    }

    public void setYesSuccessOrderCount(String yesSuccessOrderCount) {
        this.yesSuccessOrderCount = yesSuccessOrderCount;
    }
}
