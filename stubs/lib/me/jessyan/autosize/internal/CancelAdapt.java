// Stand-in for AndroidAutoSize (not served here): marks an activity that is left unadapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
