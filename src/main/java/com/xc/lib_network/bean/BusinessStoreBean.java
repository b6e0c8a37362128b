/*
 * Describes one store's values: text counts and identifiers plus a boolean isSelect flag that no
 * other field affects. The String fields start null, while isSelect starts false because it is a
 * primitive boolean. The accessors are the only way in or out, and none of them checks or links
 * values.
 */
package com.xc.lib_network.bean;

public class BusinessStoreBean {

    /**
     * The order and device counts are Strings, so summing rows needs parsing; for example, "3" +
     * "4" as Strings concatenates to "34", not 7.
     */
    private String chargeLineAllOrderCount;
    private String chargeLineAllRefundOrderCount;
    private String chargeLineCount;
    private String deployDeviceCount;
    private String offlineDeviceCount;
    private String pbAllOrderCount;
    private String pbAllRefundOrderCount;
    /**
     * storeCode and storeId are separate Strings, and nothing here keeps them in step or checks
     * that either is present.
     */
    private String storeCode;
    private String storeId;
    private String storeName;
    /**
     * Primitive, so it can never be null. Its getter is named isSelect and its setter setSelect,
     * which makes the JavaBeans property name select rather than isSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getChargeLineAllOrderCount() {
        return chargeLineAllOrderCount;
    }

    public void setChargeLineAllOrderCount(String chargeLineAllOrderCount) {
        this.chargeLineAllOrderCount = chargeLineAllOrderCount;
    }

    public String getChargeLineAllRefundOrderCount() {
        return chargeLineAllRefundOrderCount;
    }

    public void setChargeLineAllRefundOrderCount(String chargeLineAllRefundOrderCount) {
        this.chargeLineAllRefundOrderCount = chargeLineAllRefundOrderCount;
    }

    public String getChargeLineCount() {
        return chargeLineCount;
    }

    public void setChargeLineCount(String chargeLineCount) {
        this.chargeLineCount = chargeLineCount;
    }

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

    public String getPbAllOrderCount() {
        return pbAllOrderCount;
    }

    public void setPbAllOrderCount(String pbAllOrderCount) {
        this.pbAllOrderCount = pbAllOrderCount;
    }

    public String getPbAllRefundOrderCount() {
        return pbAllRefundOrderCount;
    }

    public void setPbAllRefundOrderCount(String pbAllRefundOrderCount) {
        this.pbAllRefundOrderCount = pbAllRefundOrderCount;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
