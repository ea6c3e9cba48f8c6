/*
 * Fixed int ids for binding variable names, which DataBinderMapperImpl maps back to text.
 */
package com.garrilix.walk;

public class BR {
  public static final int _all = 0;

  public static final int clickProxy = 1;

  public static final int viewModel = 2;
}
