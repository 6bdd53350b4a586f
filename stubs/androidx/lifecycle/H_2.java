/* Stand-in for AndroidX Lifecycle ViewModel (served only as an Android archive), under the renamed names that the library copy in app/viewmodel calls: only the members it calls. */
package androidx.lifecycle;

import app.viewmodel.CreationExtras;

/** ViewModelProvider: here only its Factory. */
public class H_2 {
  /** ViewModelProvider.Factory: a (create) and b (create with extras). */
  public interface b_2 {
    G_2 a(Class modelClass);

    G_2 b(Class modelClass, CreationExtras extras);
  }
}
