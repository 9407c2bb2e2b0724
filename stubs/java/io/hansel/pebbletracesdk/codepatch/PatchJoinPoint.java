/* Stand-in for the app-patching SDK's join point (not served by any registry): the call a patch replaces. */
package io.hansel.pebbletracesdk.codepatch;

import java.lang.reflect.Method;

public final class PatchJoinPoint {
  public final Class<?> classOfMethod;
  public final Method method;
  public final Object target;
  public final Object[] arguments;

  PatchJoinPoint(PatchJoinPointBuilder b) {
    classOfMethod = b.classOfMethod;
    method = b.method;
    target = b.target;
    arguments = b.arguments;
  }

  public static class PatchJoinPointBuilder {
    Class<?> classOfMethod;
    Method method;
    Object target;
    Object[] arguments;

    public PatchJoinPointBuilder setClassOfMethod(Class<?> classOfMethod) {
      this.classOfMethod = classOfMethod;
      return this;
    }

    public PatchJoinPointBuilder setMethod(Method method) {
      this.method = method;
      return this;
    }

    public PatchJoinPointBuilder setTarget(Object target) {
      this.target = target;
      return this;
    }

    public PatchJoinPointBuilder setArguments(Object[] arguments) {
      this.arguments = arguments;
      return this;
    }

    public PatchJoinPoint toPatchJoinPoint() {
      return new PatchJoinPoint(this);
    }
  }
}
