/*
 * Holds two text values, deviceLixian and equipmentDevice, behind plain accessors; both start null
 * and need parsing before any arithmetic.
 */
package com.xc.lib_network.bean;

public class MyTaskNumBean {
    private String deviceLixian;
    private String equipmentDevice;

    public String getDeviceLixian() {
        return deviceLixian;
    }

    public void setDeviceLixian(String deviceLixian) {
        this.deviceLixian = deviceLixian;
    }

    public String getEquipmentDevice() {
        return equipmentDevice;
    }

    public void setEquipmentDevice(String equipmentDevice) {
        this.equipmentDevice = equipmentDevice;
    }
}
