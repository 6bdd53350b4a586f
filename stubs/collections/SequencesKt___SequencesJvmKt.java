/* Stand-in for the Kotlin standard library's SequencesKt___SequencesJvmKt, under its real name: the real class is package-private in kotlin.sequences, so the library copy in collections can't extend it. */
package collections;

/** The base of the sequence helpers: nothing of it is called. */
abstract class SequencesKt___SequencesJvmKt {
}
