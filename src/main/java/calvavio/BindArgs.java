/*
 * Reusable SQLite query holding its SQL and typed bind values, kept in a pool keyed by capacity.
 * obtain takes the smallest free instance big enough or builds a new one, the caller binds values
 * by 1-based index, bindTo replays them onto a real program, and release returns the instance to
 * the pool. close does nothing, so release is the only way back.
 */
package calvavio;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Mutable, poolable {@link SupportSQLiteQuery}. Allocated off a buffer pool.
 *
 */
public class BindArgs implements SupportSQLiteQuery, SupportSQLiteProgram {
    // capacity -> free instance
    static final TreeMap pool = new TreeMap();

    private volatile String sql;
    /**
     * Only the first bindCount slots are replayed, so a larger pooled instance can serve a smaller
     * query.
     */
    int bindCount;
    final int capacity;

    private final int[] types;
    final long[] longs;
    final double[] doubles;
    final String[] strings;
    final byte[][] blobs;

    private BindArgs(int count) {
        capacity = count;

        // indices start from 1
        count++;
        // Index 0 is unused, so a capacity of 3 gives arrays of length 4.
        types = new int[count];
        longs = new long[count];
        doubles = new double[count];
        strings = new String[count];
        blobs = new byte[count][];
    }

    /**
     * Obtain an instance from the buffer pool if one is available.
     */
    public static BindArgs obtain(String sql, int argCount) {
        BindArgs bindArgs;
        synchronized (pool) {
            // ceilingEntry picks the smallest free capacity at or above argCount, so free
            // capacities 2, 5 and 8 with argCount 4 yield the 5.
            Map.Entry e = pool.ceilingEntry(argCount);
            if (e != null) {
                // Removing the entry means a second obtain cannot get this instance while it is in
                // use.
                pool.remove(e.getKey());
                bindArgs = (BindArgs) e.getValue();
                bindArgs.init(sql, argCount);
                return bindArgs;
            }
        }

        bindArgs = new BindArgs(argCount);
        bindArgs.init(sql, argCount);
        return bindArgs;
    }

    /**
     * Must run while holding the pool lock, as release does.
     */
    private static void trimPool() {
        // trim to 10 free instances
        if (pool.size() > 15) {
            // With 16 free instances this removes the 6 largest capacities, leaving 10.
            int trimCount = pool.size() - 10;
            Iterator<Integer> iter = pool.descendingKeySet().iterator();
            while (--trimCount >= 0) {
                iter.next();
                iter.remove();
            }
        }
    }

    @Override
	public void bindLong(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    @Override
	public void bindBlob(int index, byte[] value) {
        types[index] = 5;
        blobs[index] = value;
    }

    @Override
	public void bindTo(SupportSQLiteProgram binder) {
        for (int i = 1; i <= bindCount; i++) {
            // Codes 1 to 5 are written by bindNull, bindLong, bindDouble, bindString and bindBlob and replayed through the same binder
            // method, while code 0 is skipped.
            switch (types[i]) {
            case 1:
                binder.bindNull(i);
                break;
            case 2:
                binder.bindLong(i, longs[i]);
                break;
            case 3:
                binder.bindDouble(i, doubles[i]);
                break;
            case 4:
                binder.bindString(i, strings[i]);
                break;
            case 5:
                binder.bindBlob(i, blobs[i]);
                break;
            }
        }
    }

    @Override
	public String getSql() {
        return sql;
    }

    @Override
	public void close() {
        // ignore
    }

    void init(String sql, int count) {
        this.sql = sql;
        bindCount = count;
    }

    @Override
	public void bindString(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    /**
     * Release to the buffer pool.
     */
    public void release() {
        synchronized (pool) {
            // Keys are capacities, so releasing an instance whose capacity is already in the pool
            // replaces that entry.
            pool.put(capacity, this);
            trimPool();
        }
    }

    @Override
	public void bindNull(int index) {
        types[index] = 1;
    }

    @Override
	public void bindDouble(int index, double value) {
        types[index] = 3;
        doubles[index] = value;
    }

}
