/* Stand-in for AndroidX SQLite (served only as an Android archive), under the real names that the library copy in calvavio calls: only the members it calls. */
package androidx.sqlite.db;

/** SupportSQLiteQuery: a statement and the arguments it binds. */
public interface SupportSQLiteQuery {
  void bindTo(SupportSQLiteProgram statement);

  String getSql();
}
