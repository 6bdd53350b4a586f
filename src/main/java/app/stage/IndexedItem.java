/*
 * Contract for objects that report an integer position through getIndex.
 */
package app.stage;

public interface IndexedItem {
	int getIndex();
}
