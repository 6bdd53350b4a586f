/* Stand-in for AndroidX Lifecycle ViewModel (served only as an Android archive), under the renamed names that the library copy in app/viewmodel calls: only the members it calls. */
package androidx.lifecycle;

/** ViewModel: the base of every model an H_2.b_2 factory creates. */
public abstract class G_2 {
}
