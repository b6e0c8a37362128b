/*
 * Mutable pair of a device type's code and name with plain accessors; both fields start null, and
 * the setters accept any value.
 */
package com.xc.lib_common_ui.initialize;

/** A device type: its code and name. */
public class DeviceConvertBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
