/*
 * Fixed int ids for bindable variable names; binding classes match them in setVariable to choose a
 * setter, and the mapper's name table reuses ids 0 to 9.
 */
package com.garrilix.jxll;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int callback = 2;

  public static final int click = 3;

  public static final int controller = 4;

  public static final int errorDescription = 5;

  public static final int item = 6;

  public static final int resource = 7;

  public static final int type = 8;

  public static final int vm = 9;

  public static final int data = 10;

  public static final int model = 16;
}
