/* Stand-in for the Kotlin standard library, under the renamed name that the library copies (app/viewmodel, savedstate, collections) call: only the members they call. */
package collections;

import java.util.Iterator;

/** Sequence: elements that are read through an iterator. */
public interface ElementSource {
  Iterator iterator();
}
