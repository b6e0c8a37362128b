/*
 * Integer ids for bindable variable names; the mapper's InnerBrLookup pairs each id with its name.
 */
package com.obrador.sharepower;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int convert = 2;

  public static final int item = 3;

  public static final int viewmodel = 4;
}
