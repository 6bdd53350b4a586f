/* Stand-in for the Kotlin standard library, under the renamed name that the library copies (app/viewmodel, savedstate, collections) call: only the members they call. */
package lists;

import java.util.Collections;
import java.util.List;

/** CollectionsKt. */
public final class Lists {
  private Lists() {}

  /** optimizeReadOnlyList: the list as a read-only list. */
  public static List toReadOnly(List list) {
    return Collections.unmodifiableList(list);
  }
}
