/* Stand-in for AndroidX SavedState (served only as an Android archive), under the names that the library copy in savedstate calls: only the members it calls. */
package savedstate;

import androidx.lifecycle.Lifecycle;

/** SavedStateRegistryOwner: an owner with a lifecycle. */
public interface SavedStateOwner {
  Lifecycle getLifecycle();
}
