/* Stand-in for the Kotlin standard library, under the renamed name that the library copies (app/viewmodel, savedstate, collections) call: only the members they call. */
package e1;

/** kotlin.jvm.internal.DefaultConstructorMarker: the extra argument of synthetic constructors, always null. */
public final class g_2 {
  private g_2() {}
}
