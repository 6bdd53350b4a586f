/* Stand-in for AndroidX Lifecycle ViewModel (served only as an Android archive), under the real names that the library copy in app/viewmodel calls: only the members it calls. */
package androidx.lifecycle;

/** ViewModel: the base of every model a ViewModelProvider.Factory creates. */
public abstract class ViewModel {
}
