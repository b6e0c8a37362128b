/*
 * Holds a set of money amounts and status texts together with a list of ListBean entries, each
 * carrying six account-related Strings. All values are Strings kept exactly as set, so amounts are
 * never rounded, parsed or checked against each other, and a field never set is null. The outer
 * bean and its entries are filled and read only through plain setters and getters.
 */
package com.xc.lib_network.bean;

import java.util.List;

public class CashOutIndexBean {

    /**
     * The amount fields are Strings, and nothing here keeps them consistent with one another. For
     * exact money arithmetic a caller can parse them with new BigDecimal; for example, "10.50"
     * minus "0.25" gives 10.25. Note that "0.5" and "0.50" are not equal as Strings, and new
     * BigDecimal(null) throws NullPointerException.
     */
    private String freezeMoney;
    private String lastEpDate;
    private String relationType;
    private String serviceValue;
    private String totalMoney;
    private String unChargeOff;
    private String usableMoney;
    private String withdrawAuditMoney;
    private String withdrawMoney;
    private List<ListBean> list;

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public String getLastEpDate() {
        return lastEpDate;
    }

    public void setLastEpDate(String lastEpDate) {
        this.lastEpDate = lastEpDate;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getServiceValue() {
        return serviceValue;
    }

    public void setServiceValue(String serviceValue) {
        this.serviceValue = serviceValue;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUnChargeOff() {
        return unChargeOff;
    }

    public void setUnChargeOff(String unChargeOff) {
        this.unChargeOff = unChargeOff;
    }

    public String getUsableMoney() {
        return usableMoney;
    }

    public void setUsableMoney(String usableMoney) {
        this.usableMoney = usableMoney;
    }

    public String getWithdrawAuditMoney() {
        return withdrawAuditMoney;
    }

    public void setWithdrawAuditMoney(String withdrawAuditMoney) {
        this.withdrawAuditMoney = withdrawAuditMoney;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    /**
     * Returns the stored list reference, not a copy, so edits through it change this bean. Returns
     * null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries are created without an outer CashOutIndexBean. Each entry's
     * six Strings are independent and unchecked.
     */
    public static class ListBean {
        private String nickName;
        private String openId;
        private String payAccountId;
        private String payHead;
        private String payType;
        /**
         * phone is stored as given, with no format check.
         */
        private String phone;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getPayAccountId() {
            return payAccountId;
        }

        public void setPayAccountId(String payAccountId) {
            this.payAccountId = payAccountId;
        }

        public String getPayHead() {
            return payHead;
        }

        public void setPayHead(String payHead) {
            this.payHead = payHead;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
