/* Stand-in for AndroidX Lifecycle ViewModel (served only as an Android archive), under the renamed names that the library copy in app/viewmodel calls: only the members it calls. */
package androidx.lifecycle;

/** The default bodies of ViewModelProvider.Factory. */
public final class I_2 {
  private I_2() {}

  /** Factory.create(Class): a factory that needs extras can't create a model without them. */
  public static G_2 a(H_2.b_2 factory, Class modelClass) {
    throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
  }
}
