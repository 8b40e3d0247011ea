/*
 * Stores factory extras in one insertion-ordered map that getMap returns directly, so everyone who
 * writes to it and reads from it shares the same entries. The package-private constructor limits
 * subclasses to this package, and Empty offers one shared instance.
 */
package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to a ViewModel factory, stored by key. Empty.INSTANCE holds none;
 * MutableCreationExtras lets values be put in.
 */
public abstract class CreationExtras {
    private final Map map = new LinkedHashMap();

    CreationExtras() {
    }

    /**
     * The stored values by key. It is the live map, so putting into it changes these extras.
     */
    public final Map getMap() {
        return map;
    }

    /** Identifies one extra value. */
    public interface Key {
    }

    /** Extras with no values. */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
