/* Stand-in for AndroidX SavedState (served only as an Android archive), under the real names that the library copy in savedstate calls: only the members it calls. */
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

/** SavedStateRegistryOwner: an owner with a lifecycle. */
public interface SavedStateRegistryOwner extends LifecycleOwner {
}
