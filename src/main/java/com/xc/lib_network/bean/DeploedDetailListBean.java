/*
 * Holds one device row: dates, identifiers, state text and a set of order, refund and payment
 * figures, all as Strings, plus a list of InstalledDeviceListVosBean entries. Every value is
 * stored and returned through plain accessors with no parsing or checks, and each field stays null
 * until its setter runs. The eight figures share their names with DeployedDetailHeadBean, but no
 * code here links or sums one into the other.
 */
package com.xc.lib_network.bean;

import java.util.List;

public class DeploedDetailListBean {
    /**
     * deployDate and deployDateStr are two independent Strings, and setting one does not update
     * the other. A caller that changes a date must set both to keep them in step.
     */
    private String deployDate;
    private String deployDateStr;
    private String deviceId;
    private String deviceType;
    private String relation;
    /**
     * state is free text and is not limited to any set of values by this class.
     */
    private String state;
    /**
     * The eight figures from successOrder on are text. To add rows together a caller parses each
     * one; for example, BigDecimal "1.20" plus "0.80" gives 2.00, whereas String + would give
     * "1.200.80".
     */
    private String successOrder;
    private String sumRefund;
    private String sumRelPay;
    private String todayRelPay;
    private String todaySuccessOrder;
    private String yesterdayRefund;
    private String yesterdayRelPay;
    private String yesterdaySuccessOrder;
    private List<InstalledDeviceListVosBean> installedDeviceListVos;

    public String getDeployDate() {
        return deployDate;
    }

    public void setDeployDate(String deployDate) {
        this.deployDate = deployDate;
    }

    public String getDeployDateStr() {
        return deployDateStr;
    }

    public void setDeployDateStr(String deployDateStr) {
        this.deployDateStr = deployDateStr;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSuccessOrder() {
        return successOrder;
    }

    public void setSuccessOrder(String successOrder) {
        this.successOrder = successOrder;
    }

    public String getSumRefund() {
        return sumRefund;
    }

    public void setSumRefund(String sumRefund) {
        this.sumRefund = sumRefund;
    }

    public String getSumRelPay() {
        return sumRelPay;
    }

    public void setSumRelPay(String sumRelPay) {
        this.sumRelPay = sumRelPay;
    }

    public String getTodayRelPay() {
        return todayRelPay;
    }

    public void setTodayRelPay(String todayRelPay) {
        this.todayRelPay = todayRelPay;
    }

    public String getTodaySuccessOrder() {
        return todaySuccessOrder;
    }

    public void setTodaySuccessOrder(String todaySuccessOrder) {
        this.todaySuccessOrder = todaySuccessOrder;
    }

    public String getYesterdayRefund() {
        return yesterdayRefund;
    }

    public void setYesterdayRefund(String yesterdayRefund) {
        this.yesterdayRefund = yesterdayRefund;
    }

    public String getYesterdayRelPay() {
        return yesterdayRelPay;
    }

    public void setYesterdayRelPay(String yesterdayRelPay) {
        this.yesterdayRelPay = yesterdayRelPay;
    }

    public String getYesterdaySuccessOrder() {
        return yesterdaySuccessOrder;
    }

    public void setYesterdaySuccessOrder(String yesterdaySuccessOrder) {
        this.yesterdaySuccessOrder = yesterdaySuccessOrder;
    }

    /**
     * Returns the stored list reference itself, so callers share it with this bean. Returns null
     * until setInstalledDeviceListVos runs.
     */
    public List<InstalledDeviceListVosBean> getInstalledDeviceListVos() {
        return installedDeviceListVos;
    }

    public void setInstalledDeviceListVos(List<InstalledDeviceListVosBean> installedDeviceListVos) {
        this.installedDeviceListVos = installedDeviceListVos;
    }

    public static class InstalledDeviceListVosBean {
    }
}
