/* Stand-in for AndroidX Lifecycle ViewModel (served only as an Android archive), under the real names that the library copy in app/viewmodel calls: only the members it calls. */
package androidx.lifecycle;

import app.viewmodel.CreationExtras;

/** ViewModelProvider: here only its Factory. */
public class ViewModelProvider {
  /** ViewModelProvider.Factory: create, and create with extras. */
  public interface Factory {
    ViewModel create(Class modelClass);

    ViewModel create(Class modelClass, CreationExtras extras);

    /** The default bodies of Factory. */
    final class DefaultImpls {
      private DefaultImpls() {}

      /** Factory.create(Class): a factory that needs extras can't create a model without them. */
      public static ViewModel create(Factory factory, Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
      }
    }
  }
}
