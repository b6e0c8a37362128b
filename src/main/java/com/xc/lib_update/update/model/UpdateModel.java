/*
 * Serializable response envelope: an integer code, a message string and an UpdateInfo payload in
 * data.
 */
package com.xc.lib_update.update.model;

import java.io.Serializable;

public class UpdateModel implements Serializable {
    private static final long serialVersionUID = -5161684897150460361L;
    public int ecode;
    public String emsg;
    public UpdateInfo data;
}
