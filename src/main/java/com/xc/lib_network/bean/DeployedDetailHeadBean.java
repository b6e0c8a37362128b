/*
 * Holds eight order, refund and payment figures as Strings with plain getters and setters and no
 * logic; unset fields are null. No code here derives the today or yesterday values from the sum
 * ones or checks that they agree, so a caller gets back only what it set.
 */
package com.xc.lib_network.bean;

public class DeployedDetailHeadBean {

    /**
     * Parse before doing math: Integer.parseInt("12") gives 12, but a null or a decimal text like
     * "3.5" makes parseInt throw NumberFormatException. Amounts with decimals need BigDecimal
     * instead.
     */
    private String successOrder;
    private String sumRefund;
    private String sumRelPay;
    private String todayRelPay;
    private String todaySuccessOrder;
    private String yesterdayRefund;
    private String yesterdayRelPay;
    private String yesterdaySuccessOrder;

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
}
