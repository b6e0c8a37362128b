/*
 * Holds three text values, each with a getter and setter and no other logic. Any field never set
 * stays null, and any arithmetic on the amounts needs the caller to parse them first.
 */
package com.obrador.lib_network.bean;

public class ServiceMoneyBean {

    private String realMoney;
    private String serviceMoney;
    private String serviceValue;

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getServiceValue() {
        return serviceValue;
    }

    public void setServiceValue(String serviceValue) {
        this.serviceValue = serviceValue;
    }
}
