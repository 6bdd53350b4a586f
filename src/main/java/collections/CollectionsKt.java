/*
 * Converts a Kotlin Sequence into collections. toCollection drains the sequence's iterator into a
 * caller-supplied destination and returns that same destination. toMutableList passes a fresh
 * ArrayList through toCollection, and toList hands that list to optimizeReadOnlyList.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

abstract class CollectionsKt extends SequencesKt___SequencesJvmKt {
    public static final Collection toCollection(Sequence elementSource, Collection collection) {
        Intrinsics.checkNotNullParameter(elementSource, "<this>");
        Intrinsics.checkNotNullParameter(collection, "destination");
        // The receiver and destination are null-checked first, so a null argument fails before any
        // element is read. An empty sequence returns the destination unchanged.
        Iterator iterator = elementSource.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            collection.add(next);
        }
        return collection;
    }

    public static List toList(Sequence elementSource) {
        Intrinsics.checkNotNullParameter(elementSource, "<this>");
        return kotlin.collections.CollectionsKt.optimizeReadOnlyList(toMutableList(elementSource));
    }

    public static final List toMutableList(Sequence elementSource) {
        Intrinsics.checkNotNullParameter(elementSource, "<this>");
        return (List) toCollection(elementSource, new ArrayList());
    }
}
