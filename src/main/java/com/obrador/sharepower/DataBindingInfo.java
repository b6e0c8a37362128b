/*
 * An empty class with only a no-argument constructor and no members.
 */
package com.obrador.sharepower;

@SuppressWarnings("unused")
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
