package com.lorvetro.core.utility;

public class CoreUtilities {

  /**
   * Returns obj2 whenever obj1 is null, so two nulls give null.
   */
  public static Object firstNonNull(Object obj1, Object obj2) {
    return obj1 != null ? obj1 : obj2;
  }

}
