/*
 * Wraps a HashMap whose keys and values are Object, so callers cast what get returns. Keys match
 * by equals and hashCode, put replaces an earlier value for the same key, and a null key is
 * accepted as HashMap accepts it. keys copies the key set into a new array, so later changes to
 * the map leave that array as it was.
 */
package jp.ne.valrevex.util.andr_applet;

import java.util.HashMap;
import java.util.Map;

/**
 * An untyped map. Keys of any type, compared with equals; a missing key gives null.
 */
public class StringMap
{
	private final Map<Object, Object> map = new HashMap<Object, Object>();

	public void put(Object key, Object value)
	{
		map.put(key, value);
	}

	public Object get(Object key)
	{
		return map.get(key);
	}

	public Object remove(Object key)
	{
		return map.remove(key);
	}

	public boolean containsKey(Object key)
	{
		return map.containsKey(key);
	}

	/** A snapshot of the keys, in no fixed order. */
	public Object[] keys()
	{
		return map.keySet().toArray();
	}

	public int size()
	{
		return map.size();
	}

	public void clear()
	{
		map.clear();
	}
}
