package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {

    /**
     * Keys of the extra information used to retrieve values from [CreationExtras].
     */
    public interface ExtrasKey {}

    /**
     * Map-like key value storage.
     */
    private final Map map = new LinkedHashMap<>();

    /**
     * Returns a value stored with a given [key] or `null`.
     *
     * @param key Key to retrieve the value.
     * @return A value corresponded to the key or `null` if no value found.
     */
    public abstract Object get(ExtrasKey key);

    /**
     * An entry point to the stored entries
     */
    public final Map getEntries() {
        // Returns the live map, not a copy, so writes through it change this instance.
        return map;
    }

    /**
     * Empty [CreationExtras]. Returns `null` for every key.
     */
    public static final class EmptyExtras extends CreationExtras {
        public static final EmptyExtras INSTANCE = new EmptyExtras();

        /**
         * The private constructor keeps INSTANCE the only EmptyExtras.
         */
        private EmptyExtras() {}

        @Override
        public Object get(ExtrasKey key) {
            return null;
        }
    }

}
