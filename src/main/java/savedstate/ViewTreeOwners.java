package savedstate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewTreeOwners {
   /**
    * Stores owner under TagIds.savedStateOwner, replacing any owner set on this view before.
    */
   public static final void set(View view, SavedStateOwner owner) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setTag(TagIds.savedStateOwner, owner);
   }
}
