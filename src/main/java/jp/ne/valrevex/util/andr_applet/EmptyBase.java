/*
 * Declares an abstract class with no members, which cannot be instantiated directly.
 */
package jp.ne.valrevex.util.andr_applet;

@SuppressWarnings("javadoc")
public abstract class EmptyBase {
}
