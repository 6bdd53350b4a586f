package app.viewmodel;

public final class MutableExtras extends CreationExtras {
    /**
     * Creates an empty instance of [MutableExtras]
     */
    public MutableExtras() {
        // Delegates so both constructors go through the same copy path.
        this(CreationExtras.EmptyExtras.INSTANCE);
    }

    /**
     * Creates an instance of [MutableExtras] based on already existed [initialExtras]
     *
     * @param initialExtras existing [CreationExtras]
     */
    public MutableExtras(CreationExtras initialExtras) {
        // Copies the mappings into this map, so later sets here don't change initialExtras; the
        // values themselves are shared.
        this.getEntries().putAll(initialExtras.getEntries());
    }

    @Override
    public Object get(CreationExtras.ExtrasKey key) {
        return getEntries().get(key);
    }

    /**
     * Stores a value under the given key.
     *
     * @param key [ExtrasKey] to retrieve the same value
     * @param o value related to a passed key
     */
    public final void set(CreationExtras.ExtrasKey key, Object o) {
        // A duplicate key replaces the earlier value; null keys and values are accepted by the
        // map.
        getEntries().put(key, o);
    }

}
