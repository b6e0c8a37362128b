/*
 * Holds electricQuantity, slot, statusCode and terminalId as plain text, with a getter and setter
 * each and no other logic; every field starts null and any string, empty included, is stored as
 * given.
 */
package com.xc.lib_network.bean;

public class MarkSlotBean {
    private String electricQuantity;
    private String slot;
    /**
     * A status code kept as a String has to be parsed before any numeric comparison.
     */
    private String statusCode;
    private String terminalId;

    public String getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(String electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
