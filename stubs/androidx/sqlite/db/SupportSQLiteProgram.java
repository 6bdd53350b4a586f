/* Stand-in for AndroidX SQLite (served only as an Android archive), under the real names that the library copy in calvavio calls: only the members it calls. */
package androidx.sqlite.db;

import java.io.Closeable;

/** SupportSQLiteProgram: binds the arguments of a statement, indices from 1. */
public interface SupportSQLiteProgram extends Closeable {
  void bindNull(int index);

  void bindLong(int index, long value);

  void bindDouble(int index, double value);

  void bindString(int index, String value);

  void bindBlob(int index, byte[] value);
}
