/*
 * Holds four order totals, two for charge lines and two for pb, as Strings with plain accessors
 * and no logic. A caller that works out a ratio must parse each pair; for example, 5 refunds over
 * 50 orders gives 0.1. It must also guard against null or a zero order count.
 */
package com.xc.lib_network.bean;

public class BusinessHeadBean {

    private String chargeLineAllOrderCount;
    private String chargeLineAllRefundOrderCount;
    private String pbAllOrderCount;
    private String pbAllRefundOrderCount;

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
}
