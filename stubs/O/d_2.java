/* Stand-in for AndroidX SQLite (served only as an Android archive), under the renamed names that the library copy in calvavio calls: only the members it calls. */
package O;

import java.io.Closeable;

/** SupportSQLiteProgram: binds the arguments of a statement, indices from 1. */
public interface d_2 extends Closeable {
  /** bindNull. */
  void t(int index);

  /** bindLong. */
  void J(int index, long value);

  /** bindDouble. */
  void v(int index, double value);

  /** bindString. */
  void m(int index, String value);

  /** bindBlob. */
  void P(int index, byte[] value);
}
