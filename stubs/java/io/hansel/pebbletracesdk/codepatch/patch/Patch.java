/* Stand-in for the app-patching SDK's patch type (not served by any registry). */
package io.hansel.pebbletracesdk.codepatch.patch;

import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import java.lang.reflect.Method;

public interface Patch {
  Class<?> getClassForPatch();

  Method getMethodForPatch();

  Object apply(PatchJoinPoint joinPoint);
}
