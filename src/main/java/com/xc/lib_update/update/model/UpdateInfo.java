/*
 * Serializable payload holding a single integer version, nested as UpdateModel's data.
 */
package com.xc.lib_update.update.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private static final long serialVersionUID = -5392994583182441762L;
    public int currentVersion;
}
