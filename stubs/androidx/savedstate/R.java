/* Stand-in for AndroidX SavedState (served only as an Android archive), under the real names that the library copy in savedstate calls: only the members it calls. */
package androidx.savedstate;

/** The library's resources: here only the view tag key under which a view keeps its owner. */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int view_tree_saved_state_registry_owner = 0x7f08ff01;
  }
}
