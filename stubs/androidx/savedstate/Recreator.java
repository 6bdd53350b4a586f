/* Stand-in for AndroidX SavedState (served only as an Android archive), under the names that the library copy in savedstate calls: only the members it calls. */
package androidx.savedstate;

import androidx.lifecycle.LifecycleObserver;

import savedstate.SavedStateOwner;

/** The lifecycle observer that re-creates an owner's registered components on restore; the stand-in re-creates nothing. */
public final class Recreator implements LifecycleObserver {
  public Recreator(SavedStateOwner owner) {}
}
