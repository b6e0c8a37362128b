/*
 * Holds two text values, applyCount and auditCount, behind plain accessors; both start null and
 * need parsing, for example with Integer.parseInt, before any arithmetic.
 */
package com.xc.lib_network.bean;

public class PersonnalApplyBean {

    private String applyCount;
    private String auditCount;

    public String getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }

    public String getAuditCount() {
        return auditCount;
    }

    public void setAuditCount(String auditCount) {
        this.auditCount = auditCount;
    }
}
