/*
 * Carries one store's details as Gson reads them from JSON. Every field is a String, including
 * prices, dates and flags, so any formatting or arithmetic is left to the callers. The class has
 * only getters, so values come from deserialisation alone and stay as read. Field names are the
 * JSON keys, spelling included.
 */
package com.xc.lib_network.bean;

/**
 * A store as the old store page shows it: money in fen, storeSate "1" to "3".
 */
public class StoreDetailBean {

    private String storeCode;
    private String storeName;
    private String storeSate;
    private String storeRegionStr;
    private String storeStreetScene;
    private String storeStreetNumber;
    private String storeStreetAddress;
    private String storeTypeStr;
    /**
     * A flag kept as text: Gson's string adapter also turns a JSON number or boolean into its
     * text, so this may hold "true" as well as a quoted value.
     */
    private String isChain;
    private String storeStartDate;
    private String storeEndDate;
    /**
     * A missing key leaves null rather than "0", so a caller that parses a price must handle null.
     */
    private String storePrice;
    private String storePriceTypeStr;
    private String storeMaxPrice;
    private String storeExpense;
    private String createTime;
    private String deployTime;
    private String shareStatus;
    private String storePersonType;
    private String storePersonName;
    private String storePhone;
    /**
     * name and phone are keys separate from storePersonName and storePhone; each getter returns
     * only its own key's value.
     */
    private String name;
    private String phone;
    private String storeImage;

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreSate() {
        return storeSate;
    }

    public String getStoreRegionStr() {
        return storeRegionStr;
    }

    public String getStoreStreetScene() {
        return storeStreetScene;
    }

    public String getStoreStreetNumber() {
        return storeStreetNumber;
    }

    public String getStoreStreetAddress() {
        return storeStreetAddress;
    }

    public String getStoreTypeStr() {
        return storeTypeStr;
    }

    public String getIsChain() {
        return isChain;
    }

    public String getStoreStartDate() {
        return storeStartDate;
    }

    public String getStoreEndDate() {
        return storeEndDate;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public String getStorePriceTypeStr() {
        return storePriceTypeStr;
    }

    public String getStoreMaxPrice() {
        return storeMaxPrice;
    }

    public String getStoreExpense() {
        return storeExpense;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeployTime() {
        return deployTime;
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public String getStorePersonType() {
        return storePersonType;
    }

    public String getStorePersonName() {
        return storePersonName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStoreImage() {
        return storeImage;
    }
}
