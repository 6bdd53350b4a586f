/*
 * A single no-argument method, so an action can be written as a lambda.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * The action of a Control, run when it is clicked.
 */
public interface ActionListener
{
	void run();
}
