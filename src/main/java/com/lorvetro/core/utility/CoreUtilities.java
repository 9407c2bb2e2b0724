package com.lorvetro.core.utility;

public class CoreUtilities {

  /**
   * Returns second whenever first is null, so two nulls give null.
   */
  public static Object firstNonNull(Object first, Object second) {
    return first != null ? first : second;
  }

}
