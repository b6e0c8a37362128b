/*
 * Holds one order's details as 41 independent String fields, each with a plain getter and setter
 * and no other logic. Values go in and come out unchanged: nothing is parsed, derived or
 * cross-checked, and every field is null until set. The fields fall into groups, such as rent-side
 * and return-side locations, several money amounts and the split rent duration parts. The class
 * keeps no link inside a group, so a caller that updates one member must update the others itself.
 */
package com.xc.lib_network.bean;

public class OrderDetailBean {

    private String activityName;
    private String businessname;
    private String continueTime;
    /**
     * depositType is a free-form String; no allowed values are enforced.
     */
    private String depositType;
    private String deviceType;
    /**
     * discountMoney, realMoney and refundMoney are unrelated strings here; any net amount must be
     * worked out by the caller after parsing, and BigDecimal keeps it exact, so "0.10" plus "0.20"
     * gives 0.30 rather than the double result 0.30000000000000004.
     */
    private String discountMoney;
    /**
     * hasMeetConditions is text, not a boolean, so a test compares strings and treats null as its
     * own case.
     */
    private String hasMeetConditions;
    /**
     * myEarnings is text and is not derived from any money field.
     */
    private String myEarnings;
    /**
     * nickName and userId are separate; setting one does not look up or change the other.
     */
    private String nickName;
    private String orderPlace;
    /**
     * orderid and tradeNo are two separate identifiers; neither is filled from the other.
     */
    private String orderid;
    /**
     * orderstate is a raw String with no fixed set of values enforced here.
     */
    private String orderstate;
    /**
     * overTimeStr, renttimeStr, rentTime and continueTime are held independently; none is
     * formatted from the others.
     */
    private String overTimeStr;
    /**
     * packageName and activityName are labels stored exactly as received, empty text included.
     */
    private String packageName;
    private String payTime;
    /**
     * priceType and storePriceType, like rentprice, unitPrice and storePrice, are separate fields
     * with no consistency check.
     */
    private String priceType;
    private String realMoney;
    private String refundMoney;
    /**
     * Rent-side fields (rentDeviceId, rentSlot, rentaddress, businessname) and return-side fields
     * (returnDeviceId, returnSlot, returnaddress, returnBusinessname) are never compared, so
     * identical or missing values on either side are stored as given.
     */
    private String rentDeviceId;
    /**
     * rentHour, rentMinute and rentSecond are three separate strings; to combine them each must be
     * parsed, and read as hours, minutes and seconds, "1", "5" and "30" give 1*3600 + 5*60 + 30 =
     * 3930 seconds.
     */
    private String rentHour;
    private String rentMinute;
    private String rentSecond;
    private String rentSlot;
    private String rentTime;
    private String rentaddress;
    private String rentprice;
    private String renttimeStr;
    private String returnBusinessname;
    private String returnDeviceId;
    private String returnSlot;
    /**
     * returnStoreId has no rent-side store id counterpart here, and storeName and returnStoreName
     * are independent names.
     */
    private String returnStoreId;
    private String returnStoreName;
    private String returnaddress;
    private String storeName;
    private String storePrice;
    private String storePriceType;
    /**
     * termianid keeps this spelling in the field and accessors; under JavaBean naming that is the
     * exposed property name, so renaming it changes what getTermianid and setTermianid expose.
     */
    private String termianid;
    private String tradeNo;
    private String unitPrice;
    private String updatetime;
    private String userId;

    public String getActivityName() {
        return activityName;
    }

    /**
     * Like every setter here, this stores the reference as given, including null or empty text,
     * with no trimming.
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getContinueTime() {
        return continueTime;
    }

    public void setContinueTime(String continueTime) {
        this.continueTime = continueTime;
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getHasMeetConditions() {
        return hasMeetConditions;
    }

    public void setHasMeetConditions(String hasMeetConditions) {
        this.hasMeetConditions = hasMeetConditions;
    }

    public String getMyEarnings() {
        return myEarnings;
    }

    public void setMyEarnings(String myEarnings) {
        this.myEarnings = myEarnings;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderPlace() {
        return orderPlace;
    }

    public void setOrderPlace(String orderPlace) {
        this.orderPlace = orderPlace;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public String getOverTimeStr() {
        return overTimeStr;
    }

    public void setOverTimeStr(String overTimeStr) {
        this.overTimeStr = overTimeStr;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRentDeviceId() {
        return rentDeviceId;
    }

    public void setRentDeviceId(String rentDeviceId) {
        this.rentDeviceId = rentDeviceId;
    }

    public String getRentHour() {
        return rentHour;
    }

    public void setRentHour(String rentHour) {
        this.rentHour = rentHour;
    }

    public String getRentMinute() {
        return rentMinute;
    }

    public void setRentMinute(String rentMinute) {
        this.rentMinute = rentMinute;
    }

    public String getRentSecond() {
        return rentSecond;
    }

    public void setRentSecond(String rentSecond) {
        this.rentSecond = rentSecond;
    }

    public String getRentSlot() {
        return rentSlot;
    }

    public void setRentSlot(String rentSlot) {
        this.rentSlot = rentSlot;
    }

    public String getRentTime() {
        return rentTime;
    }

    public void setRentTime(String rentTime) {
        this.rentTime = rentTime;
    }

    public String getRentaddress() {
        return rentaddress;
    }

    public void setRentaddress(String rentaddress) {
        this.rentaddress = rentaddress;
    }

    public String getRentprice() {
        return rentprice;
    }

    public void setRentprice(String rentprice) {
        this.rentprice = rentprice;
    }

    public String getRenttimeStr() {
        return renttimeStr;
    }

    public void setRenttimeStr(String renttimeStr) {
        this.renttimeStr = renttimeStr;
    }

    public String getReturnBusinessname() {
        return returnBusinessname;
    }

    public void setReturnBusinessname(String returnBusinessname) {
        this.returnBusinessname = returnBusinessname;
    }

    public String getReturnDeviceId() {
        return returnDeviceId;
    }

    public void setReturnDeviceId(String returnDeviceId) {
        this.returnDeviceId = returnDeviceId;
    }

    public String getReturnSlot() {
        return returnSlot;
    }

    public void setReturnSlot(String returnSlot) {
        this.returnSlot = returnSlot;
    }

    public String getReturnStoreId() {
        return returnStoreId;
    }

    public void setReturnStoreId(String returnStoreId) {
        this.returnStoreId = returnStoreId;
    }

    public String getReturnStoreName() {
        return returnStoreName;
    }

    public void setReturnStoreName(String returnStoreName) {
        this.returnStoreName = returnStoreName;
    }

    public String getReturnaddress() {
        return returnaddress;
    }

    public void setReturnaddress(String returnaddress) {
        this.returnaddress = returnaddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getTermianid() {
        return termianid;
    }

    public void setTermianid(String termianid) {
        this.termianid = termianid;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
