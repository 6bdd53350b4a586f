/*
 * Wraps a SavedStateRegistry for one owner. create builds a controller through the Factory, and
 * performAttach ties the registry to the owner's lifecycle while it is still INITIALIZED.
 * performRestore attaches on demand and feeds a bundle in before the owner starts. performSave
 * writes the registry state into a bundle.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateController {
   public static final SavedStateController.Factory Companion = new SavedStateController.Factory(null);
   private final SavedStateRegistryOwner owner;
   private final SavedStateRegistry registry;
   /**
    * Set only by performAttach, and it lets performRestore skip attaching once that has run.
    */
   private boolean attached;

   private SavedStateController(SavedStateRegistryOwner owner) {
      this.owner = owner;
      this.registry = new SavedStateRegistry();
   }

   /**
    * The marker is ignored and may be null, which is how Factory passes it.
    */
   public SavedStateController(SavedStateRegistryOwner owner, DefaultConstructorMarker marker) {
      this(owner);
   }

   /**
    * Static shortcut to Companion.create, so the owner null check applies here too.
    */
   public static final SavedStateController create(SavedStateRegistryOwner owner) {
      return Companion.create(owner);
   }

   public final SavedStateRegistry getRegistry() {
      return this.registry;
   }

   public final void performAttach() {
      Lifecycle lifecycle = this.owner.getLifecycle();
      // Attaching after the owner has moved past INITIALIZED throws, so callers must attach during
      // initialization.
      if(lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
      } else {
         lifecycle.addObserver(new Recreator(this.owner));
         this.registry.performAttach(lifecycle);
         this.attached = true;
      }
   }

   public final void performRestore(Bundle bundle) {
      // Attaches lazily. If the owner is already CREATED and no attach has run, performAttach
      // throws here before the state check below.
      if(!this.attached) {
         this.performAttach();
      }

      Lifecycle lifecycle = this.owner.getLifecycle();
      // Restore goes through in DESTROYED, INITIALIZED or CREATED, and throws in STARTED or
      // RESUMED.
      if(lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
         String message = "performRestore cannot be called when owner is " + lifecycle.getCurrentState();
         throw new IllegalStateException(message.toString());
      } else {
         this.registry.performRestore(bundle);
      }
   }

   public final void performSave(Bundle outBundle) {
      Intrinsics.checkNotNullParameter(outBundle, "outBundle");
      this.registry.performSave(outBundle);
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final SavedStateController create(SavedStateRegistryOwner owner) {
         // The owner null check happens only here, because the private constructor does not check.
         Intrinsics.checkNotNullParameter(owner, "owner");
         return new SavedStateController(owner, null);
      }
   }
}
