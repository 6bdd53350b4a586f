/* Stand-in for AndroidX SavedState (served only as an Android archive), under the real names that the library copy in savedstate calls: only the members it calls. */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/** Holds the saved state of an owner's components: restored from a bundle and written back to one. */
public final class SavedStateRegistry {
  private static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
  private Bundle restoredState;

  public void performAttach(Lifecycle lifecycle) {}

  /** Keeps the components' state found in the saved bundle. */
  public void performRestore(Bundle savedState) {
    restoredState = savedState == null ? null : savedState.getBundle(SAVED_COMPONENTS_KEY);
  }

  /** Writes the components' state into the out bundle. */
  public void performSave(Bundle outBundle) {
    // Only the restored state is written back; the library also writes each registered provider's
    // state.
    if (restoredState != null) {
      outBundle.putBundle(SAVED_COMPONENTS_KEY, new Bundle(restoredState));
    }
  }
}
