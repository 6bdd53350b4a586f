/*
 * Wraps an ArrayList in Collections.synchronizedList, so each single call locks the list. A
 * sequence of calls, such as size followed by get, is not atomic as a whole.
 */
package jp.ne.valrevex.util.andr_applet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncList {
	private List items = Collections.synchronizedList(new ArrayList());

	public void insert(int index, Object item) {
		this.items.add(index, item);
	}

	public void add(Object item) {
		this.items.add(item);
	}

	public void clear() {
		this.items.clear();
	}

	public boolean contains(Object item) {
		return this.items.contains(item);
	}

	/**
	 * Returns null for an out-of-range index instead of throwing, so null can mean either a
	 * missing index or a stored null.
	 */
	public Object get(int index) {
		try {
			return this.items.get(index);
		} catch (Exception e) {
		}
		return null;
	}

	public int indexOf(Object item) {
		return this.items.indexOf(item);
	}

	/**
	 * Returns the argument when an equal element was removed, otherwise null.
	 */
	public Object remove(Object item) {
		if (this.items.remove(item)) {
			return item;
		}
		return null;
	}

	public Object removeAt(int index) {
		return this.items.remove(index);
	}

	public int size() {
		return this.items.size();
	}
}
