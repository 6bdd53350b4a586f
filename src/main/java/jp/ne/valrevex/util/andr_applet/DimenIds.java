/*
 * Exposes one public static int that is not final, so any code can read or reassign it.
 */
package jp.ne.valrevex.util.andr_applet;

public abstract class DimenIds {
    static public int resourceIdA = 2131165294;
}
