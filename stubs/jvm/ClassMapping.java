/* Stand-in for the Kotlin standard library, under the renamed name that the library copies (app/viewmodel, savedstate, collections) call: only the members they call. */
package jvm;

import reflect.ClassReference;

/** JvmClassMappingKt. */
public final class ClassMapping {
  private ClassMapping() {}

  /** KClass.java: the Java class behind the reference. */
  public static Class toJavaClass(ClassReference clazz) {
    return clazz.getJClass();
  }
}
