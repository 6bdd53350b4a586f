/* Stand-in for the Kotlin standard library, under the renamed name that the library copies (app/viewmodel, savedstate, collections) call: only the members they call. */
package collections;

/** The base of the collection helpers (SequencesKt___SequencesJvmKt): nothing of it is called. */
abstract class CollectionsBase {
}
