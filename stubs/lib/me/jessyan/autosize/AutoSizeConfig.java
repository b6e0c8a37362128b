// Stand-in for AndroidAutoSize (not served here): keeps the configuration it is given.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    private boolean baseOnWidth = true;

    public static AutoSizeConfig getInstance() { return INSTANCE; }
    /**
     * Only stored here, while AndroidAutoSize adapts density by this base.
     */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) { this.baseOnWidth = baseOnWidth; return this; }
    public boolean isBaseOnWidth() { return baseOnWidth; }
    public UnitsManager getUnitsManager() { return unitsManager; }
}
