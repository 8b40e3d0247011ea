/*
 * Copies every element of a SequenceSource into a collection. toCollection walks the source's
 * iterator into any destination and returns that same destination. toMutableList uses a new
 * ArrayList, and toList passes that list through Kotlin's optimizeReadOnlyList.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

abstract class SequenceConversionsKt extends SequencesKt___SequencesJvmKt {
    public static List toList(SequenceSource source) {
        return CollectionsKt.optimizeReadOnlyList(toMutableList(source));
    }

    public static final List toMutableList(SequenceSource source) {
        return (List) toCollection(source, new ArrayList());
    }

    /**
     * Elements are added in iteration order until hasNext is false; an empty source leaves the
     * destination unchanged.
     */
    public static final Collection toCollection(SequenceSource source, Collection destination) {
        Iterator it = source.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            destination.add(next);
        }
        return destination;
    }
}
