/*
 * Carries one store record as a flat set of independent text fields plus one boolean selection
 * flag, with a getter and setter per field and no other behaviour. Nothing is derived or
 * validated: every String starts null, setters store whatever they receive, including null or
 * empty text, and getters hand back that same reference. Paired values such as a code and its
 * text, a start and end date, or a price and a maximum are held separately, so updating one leaves
 * its partner unchanged and keeping them consistent falls to the caller.
 */
package com.xc.lib_network.bean;

public class MerchatStoreBean {

    /**
     * createTime and updateTime are both plain text that nothing here orders or fills in, so
     * comparing them needs parsing first; string comparison is only correct when both share one
     * fixed-width format.
     */
    private String createTime;
    private String createUser;
    /**
     * Kept as a String rather than a boolean, so a deletion test has to compare text, and null is
     * a separate case from any flag value.
     */
    private String delFlag;
    private String deployTime;
    private String deviceTypeStr;
    private String isChain;
    /**
     * Separate from storeName below; setting one never changes the other.
     */
    private String name;
    /**
     * Independent of storePhone; neither setter touches the other field.
     */
    private String phone;
    private String shareStatus;
    private String storeAddress;
    private String storeBindState;
    private String storeCode;
    /**
     * storeEndDate and storeStartDate are not checked against each other, so an end before the
     * start is stored as given.
     */
    private String storeEndDate;
    private String storeExpense;
    private String storeId;
    private String storeImage;
    /**
     * Coordinates are text, so they need parsing before any distance or map use:
     * Double.parseDouble throws NumberFormatException for malformed or empty text and
     * NullPointerException for null. No range check keeps latitude within -90 to 90.
     */
    private String storeLatitude;
    private String storeLevel;
    private String storeLongitude;
    /**
     * storeMaxPrice is never compared with storePrice, so a maximum below the price is accepted;
     * parse both before comparing, because as strings "9" sorts after "10".
     */
    private String storeMaxPrice;
    private String storeName;
    /**
     * storePerson, storePersonName and storePersonStr are unrelated slots as far as this class
     * goes; none is computed from another.
     */
    private String storePerson;
    private String storePersonName;
    private String storePersonStr;
    private String storePhone;
    private String storePrice;
    /**
     * storePriceType and storePriceTypeStr are set separately, so changing one through its setter
     * leaves the other as it was.
     */
    private String storePriceType;
    private String storePriceTypeStr;
    /**
     * Region code and region text follow the same rule: each setter writes only its own field.
     */
    private String storeRegionCode;
    private String storeRegionStr;
    private String storeReward;
    /**
     * storeSate keeps this spelling in the field and both accessors; renaming it changes the
     * JavaBean property name exposed by getStoreSate and setStoreSate.
     */
    private String storeSate;
    private String storeStartDate;
    /**
     * Type code and type text are likewise independent fields.
     */
    private String storeTypeCode;
    private String storeTypeStr;
    private String updateTime;
    private String updateUser;
    private String userId;
    private String userType;
    /**
     * The only non-String field; it starts false, and no other member of the class reads or
     * changes it.
     */
    private boolean isSelect=false;

    /**
     * Named isSelect rather than getSelect, which under JavaBean rules exposes a boolean property
     * called select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Overwrites the flag regardless of its previous value, so toggling means passing !isSelect().
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(String deployTime) {
        this.deployTime = deployTime;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    public String getIsChain() {
        return isChain;
    }

    public void setIsChain(String isChain) {
        this.isChain = isChain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreBindState() {
        return storeBindState;
    }

    public void setStoreBindState(String storeBindState) {
        this.storeBindState = storeBindState;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreEndDate() {
        return storeEndDate;
    }

    public void setStoreEndDate(String storeEndDate) {
        this.storeEndDate = storeEndDate;
    }

    public String getStoreExpense() {
        return storeExpense;
    }

    public void setStoreExpense(String storeExpense) {
        this.storeExpense = storeExpense;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreLatitude() {
        return storeLatitude;
    }

    public void setStoreLatitude(String storeLatitude) {
        this.storeLatitude = storeLatitude;
    }

    public String getStoreLevel() {
        return storeLevel;
    }

    public void setStoreLevel(String storeLevel) {
        this.storeLevel = storeLevel;
    }

    public String getStoreLongitude() {
        return storeLongitude;
    }

    public void setStoreLongitude(String storeLongitude) {
        this.storeLongitude = storeLongitude;
    }

    public String getStoreMaxPrice() {
        return storeMaxPrice;
    }

    public void setStoreMaxPrice(String storeMaxPrice) {
        this.storeMaxPrice = storeMaxPrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePerson() {
        return storePerson;
    }

    public void setStorePerson(String storePerson) {
        this.storePerson = storePerson;
    }

    public String getStorePersonName() {
        return storePersonName;
    }

    public void setStorePersonName(String storePersonName) {
        this.storePersonName = storePersonName;
    }

    public String getStorePersonStr() {
        return storePersonStr;
    }

    public void setStorePersonStr(String storePersonStr) {
        this.storePersonStr = storePersonStr;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getStorePriceType() {
        return storePriceType;
    }

    public void setStorePriceType(String storePriceType) {
        this.storePriceType = storePriceType;
    }

    public String getStorePriceTypeStr() {
        return storePriceTypeStr;
    }

    public void setStorePriceTypeStr(String storePriceTypeStr) {
        this.storePriceTypeStr = storePriceTypeStr;
    }

    public String getStoreRegionCode() {
        return storeRegionCode;
    }

    public void setStoreRegionCode(String storeRegionCode) {
        this.storeRegionCode = storeRegionCode;
    }

    public String getStoreRegionStr() {
        return storeRegionStr;
    }

    public void setStoreRegionStr(String storeRegionStr) {
        this.storeRegionStr = storeRegionStr;
    }

    public String getStoreReward() {
        return storeReward;
    }

    public void setStoreReward(String storeReward) {
        this.storeReward = storeReward;
    }

    public String getStoreSate() {
        return storeSate;
    }

    public void setStoreSate(String storeSate) {
        this.storeSate = storeSate;
    }

    public String getStoreStartDate() {
        return storeStartDate;
    }

    public void setStoreStartDate(String storeStartDate) {
        this.storeStartDate = storeStartDate;
    }

    public String getStoreTypeCode() {
        return storeTypeCode;
    }

    public void setStoreTypeCode(String storeTypeCode) {
        this.storeTypeCode = storeTypeCode;
    }

    public String getStoreTypeStr() {
        return storeTypeStr;
    }

    public void setStoreTypeStr(String storeTypeStr) {
        this.storeTypeStr = storeTypeStr;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
