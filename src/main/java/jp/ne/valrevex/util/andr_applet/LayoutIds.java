/*
 * Groups six public static int values; none is final, so any code can reassign them while the app
 * runs.
 */
package jp.ne.valrevex.util.andr_applet;

public abstract class LayoutIds {
    static public int resourceIdA = 2131558564;
    static public int resourceIdB = 2131558565;
    static public int resourceIdC = 2131558766;
    static public int resourceIdD = 2131558770;
    static public int resourceIdE = 2131558860;
    static public int resourceIdF = 2131558861;
}
