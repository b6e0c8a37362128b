/*
 * Holds one bill detail entry as eleven text fields with plain accessors; values are stored and
 * returned unchanged, with no parsing, validation or link between fields, and every field is null
 * until its setter runs.
 */
package com.xc.lib_network.bean;

public class MyBillDetailBean {

    /**
     * rewardTime and payTime are unrelated text stamps with no ordering check between them.
     */
    private String rewardTime;
    private String deviceType;
    private String orderId;
    /**
     * orderRewardMoney and userRewardMoney are independent strings; neither is computed from the
     * other or from a percent field, so a caller needing a total must parse each first.
     */
    private String orderRewardMoney;
    /**
     * orderRewardPercent and rewardPercent are separate values; this class does not say which
     * applies or whether either text includes a percent sign.
     */
    private String orderRewardPercent;
    private String payTime;
    private String rewardPercent;
    private String shareProfitId;
    private String type;
    private String userId;
    private String userRewardMoney;

    public String getRewardTime() {
        return rewardTime;
    }

    public void setRewardTime(String rewardTime) {
        this.rewardTime = rewardTime;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderRewardMoney() {
        return orderRewardMoney;
    }

    public void setOrderRewardMoney(String orderRewardMoney) {
        this.orderRewardMoney = orderRewardMoney;
    }

    public String getOrderRewardPercent() {
        return orderRewardPercent;
    }

    public void setOrderRewardPercent(String orderRewardPercent) {
        this.orderRewardPercent = orderRewardPercent;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRewardPercent() {
        return rewardPercent;
    }

    public void setRewardPercent(String rewardPercent) {
        this.rewardPercent = rewardPercent;
    }

    public String getShareProfitId() {
        return shareProfitId;
    }

    public void setShareProfitId(String shareProfitId) {
        this.shareProfitId = shareProfitId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserRewardMoney() {
        return userRewardMoney;
    }

    public void setUserRewardMoney(String userRewardMoney) {
        this.userRewardMoney = userRewardMoney;
    }
}
