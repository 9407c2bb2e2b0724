package com.lorvetro.app;

/**
 * br
 */
public class BR {
  public static final int _all = 0;
}
