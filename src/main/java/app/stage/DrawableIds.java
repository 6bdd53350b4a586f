/*
 * Holds one public, non-final static drawable resource id that any code can read or reassign.
 */
package app.stage;

public abstract class DrawableIds {
	public static int drawableResourceId = 2131230833;
}
