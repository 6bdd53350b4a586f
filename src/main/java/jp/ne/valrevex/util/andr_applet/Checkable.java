/*
 * Contract for a two-state control with a change listener.
 */
package jp.ne.valrevex.util.andr_applet;

public interface Checkable
{

	void setChecked( boolean check);

	void setListener( ChangeListener listener);

	boolean isChecked();

}
