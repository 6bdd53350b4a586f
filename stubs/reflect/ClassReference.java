/* Stand-in for the Kotlin standard library, under the renamed name that the library copies (app/viewmodel, savedstate, collections) call: only the members they call. */
package reflect;

/** KClass (kotlin.jvm.internal.ClassReference): a Kotlin class reference over a Java class. */
public final class ClassReference {
  private final Class jClass;

  public ClassReference(Class jClass) {
    this.jClass = jClass;
  }

  public Class getJClass() {
    return jClass;
  }
}
