package com.garrilix.answer;

public class BR {
  /**
   * Ids passed to setVariable and notifyPropertyChanged. 0 stands for every property.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int homeResult = 2;

  public static final int item = 3;

  public static final int message = 4;

  public static final int proxy = 5;

  public static final int rankClick = 6;

  public static final int response = 7;

  public static final int tabClick = 8;

  public static final int type = 9;

  public static final int viewModel = 10;
}
