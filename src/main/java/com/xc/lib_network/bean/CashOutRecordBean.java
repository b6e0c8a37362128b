/*
 * Read-only row holder. Every field is a private String with only a getter, so values arrive only
 * through something that writes fields directly, such as a JSON parser, and any field absent from
 * the input stays null.
 */
package com.xc.lib_network.bean;

/**
 * One row of the withdrawal records: type "1" a withdrawal, else an adjustment; money in fen.
 */
public class CashOutRecordBean {

    private String type;
    private String accountInfo;
    private String applyDate;
    /**
     * Amounts are text, so callers parse money, serviceMoney and realMoney before any arithmetic.
     */
    private String money;
    private String serviceMoney;
    private String realMoney;
    private String remarks;
    private String payType;
    private String state;
    private String billType;

    public String getType() {
        return type;
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getMoney() {
        return money;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPayType() {
        return payType;
    }

    public String getState() {
        return state;
    }

    public String getBillType() {
        return billType;
    }
}
