/* Stand-in for AndroidX SavedState (served only as an Android archive), under the names that the library copy in savedstate calls: only the members it calls. */
package savedstate;

/** The view tag key (R.id.view_tree_saved_state_registry_owner) under which a view keeps its owner. */
public final class TagIds {
  private TagIds() {}

  public static final int savedStateOwner = 0x7f08ff01;
}
