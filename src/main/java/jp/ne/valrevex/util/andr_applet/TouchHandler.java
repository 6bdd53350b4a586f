package jp.ne.valrevex.util.andr_applet;

/**
 * The touch handler held by AppContext2. No caller uses members of it.
 */
public class TouchHandler
{
}
