/*
 * Truncates a double toward zero with a plain int cast, so -2.7 becomes -2.
 */
package jp.ne.valrevex.util.andr_applet;

public abstract class NumberUtil {

    public static int toInt(double value) {
        return (int) value;
    }

}
