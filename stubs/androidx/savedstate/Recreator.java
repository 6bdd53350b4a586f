/* Stand-in for AndroidX SavedState (served only as an Android archive), under the real names that the library copy in savedstate calls: only the members it calls. */
package androidx.savedstate;

import androidx.lifecycle.LifecycleObserver;

/** The lifecycle observer that re-creates an owner's registered components on restore; the stand-in re-creates nothing. */
public final class Recreator implements LifecycleObserver {
  /**
   * The owner is ignored, while the library's Recreator keeps it.
   */
  public Recreator(SavedStateRegistryOwner owner) {}
}
