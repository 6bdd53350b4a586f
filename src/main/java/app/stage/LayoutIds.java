/*
 * Holds one public, non-final static layout resource id that any code can read or reassign.
 */
package app.stage;

public abstract class LayoutIds {
	public static int layoutResourceId = 2131427356;
}
