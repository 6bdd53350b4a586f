package savedstate;

import android.view.View;

import e1.i_2;

public abstract class ViewTreeOwners {
   /**
    * Stores owner under TagIds.savedStateOwner, replacing any owner set on this view before.
    */
   public static final void set(View view, SavedStateOwner owner) {
      i_2.e(view, "<this>");
      view.setTag(TagIds.savedStateOwner, owner);
   }
}
