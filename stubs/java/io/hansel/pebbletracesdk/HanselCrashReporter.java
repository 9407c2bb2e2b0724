/* Stand-in for the app-patching SDK's entry point (not served by any registry): no patch is ever delivered. */
package io.hansel.pebbletracesdk;

import io.hansel.pebbletracesdk.codepatch.patch.Patch;

public final class HanselCrashReporter {
  private HanselCrashReporter() {}

  /** The patch for a method of a class, or null when none has been delivered (always, here). */
  public static Patch getPatch(Class<?> owner, String method, Class<?>... parameterTypes) {
    return null;
  }
}
