// Stand-in for AndroidAutoSize (not served here): the subunits that can be adapted.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
