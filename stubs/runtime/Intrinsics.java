/* Stand-in for the Kotlin standard library, under the renamed name that the library copies (app/viewmodel, savedstate, collections) call: only the members they call. */
package runtime;

/** kotlin.jvm.internal.Intrinsics. */
public final class Intrinsics {
  private Intrinsics() {}

  /** checkNotNullParameter: a null argument throws NullPointerException naming the parameter. */
  public static void checkParameterNotNull(Object value, String paramName) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
    }
  }
}
