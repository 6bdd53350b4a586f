/* Stand-in for the Kotlin standard library, under the renamed name that the library copies (app/viewmodel, savedstate, collections) call: only the members they call. */
package e1;

import runtime.Intrinsics;

/** kotlin.jvm.internal.Intrinsics under its other renamed name. */
public final class i_2 {
  private i_2() {}

  /** checkNotNullParameter. */
  public static void e(Object value, String paramName) {
    Intrinsics.checkParameterNotNull(value, paramName);
  }
}
