/* Stand-in for the app-patching SDK's unboxing helpers (not served by any registry). */
package io.hansel.pebbletracesdk.codepatch;

public final class Conversions {
  private Conversions() {}

  public static boolean booleanValue(Object o) {
    return o != null && (Boolean) o;
  }

  public static int intValue(Object o) {
    return o == null ? 0 : ((Number) o).intValue();
  }

  public static long longValue(Object o) {
    return o == null ? 0L : ((Number) o).longValue();
  }

  public static float floatValue(Object o) {
    return o == null ? 0f : ((Number) o).floatValue();
  }
}
