package com.lorvetro.app;

/**
 * br: the data-binding variable ids of the app's layouts, numbered as DataBinderMapperImpl's key
 * table and the bindings' setVariable read them.
 */
public class BR {
  public static final int _all = 0;

  public static final int isNightMode = 1;

  public static final int prefManager = 2;

  public static final int selectedRelevancy = 3;

  public static final int viewModel = 4;
}
