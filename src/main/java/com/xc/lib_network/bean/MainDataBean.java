/*
 * Holds seven earnings, balance and device count values as Strings with plain getters and setters
 * and no other logic; any field not set stays null.
 */
package com.xc.lib_network.bean;

public class MainDataBean {

    /**
     * dayEarn, monthEarn and totalEarn are set independently, so nothing here guarantees that one
     * is not larger than another.
     */
    private String dayEarn;
    private String monthEarn;
    /**
     * Online and offline counts are stored separately and never totalled here. A caller wanting
     * the sum parses both after checking neither is null; for example, "8" and "2" give 10.
     */
    private String offlineDeviceCount;
    private String onLineDeviceCount;
    private String totalEarn;
    private String usableMoney;
    private String withdrawMoney;

    public String getDayEarn() {
        return dayEarn;
    }

    public void setDayEarn(String dayEarn) {
        this.dayEarn = dayEarn;
    }

    public String getMonthEarn() {
        return monthEarn;
    }

    public void setMonthEarn(String monthEarn) {
        this.monthEarn = monthEarn;
    }

    public String getOfflineDeviceCount() {
        return offlineDeviceCount;
    }

    public void setOfflineDeviceCount(String offlineDeviceCount) {
        this.offlineDeviceCount = offlineDeviceCount;
    }

    public String getOnLineDeviceCount() {
        return onLineDeviceCount;
    }

    public void setOnLineDeviceCount(String onLineDeviceCount) {
        this.onLineDeviceCount = onLineDeviceCount;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(String totalEarn) {
        this.totalEarn = totalEarn;
    }

    public String getUsableMoney() {
        return usableMoney;
    }

    public void setUsableMoney(String usableMoney) {
        this.usableMoney = usableMoney;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }
}
