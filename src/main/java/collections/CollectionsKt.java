package collections;

import lists.Lists;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

abstract class CollectionsKt extends CollectionsBase {
    /**
     * Adds every element in iteration order and returns the same destination object, not a copy. A
     * null receiver or destination is rejected before any element is read.
     */
    public static final Collection toCollection(ElementSource elementSource, Collection collection) {
        Intrinsics.checkParameterNotNull(elementSource, "<this>");
        Intrinsics.checkParameterNotNull(collection, "destination");
        Iterator iterator = elementSource.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            collection.add(next);
        }
        return collection;
    }

    public static List toList(ElementSource elementSource) {
        Intrinsics.checkParameterNotNull(elementSource, "<this>");
        // The elements are first gathered in a fresh ArrayList, then that list is wrapped
        // read-only.
        return Lists.toReadOnly(toMutableList(elementSource));
    }

    public static final List toMutableList(ElementSource elementSource) {
        Intrinsics.checkParameterNotNull(elementSource, "<this>");
        return (List) toCollection(elementSource, new ArrayList());
    }
}
