/* Stand-in for AndroidX SQLite (served only as an Android archive), under the renamed names that the library copy in calvavio calls: only the members it calls. */
package O;

/** SupportSQLiteQuery: a statement and the arguments it binds. */
public interface e_2 {
  /** bindTo. */
  void a(d_2 statement);

  /** getSql. */
  String b();
}
