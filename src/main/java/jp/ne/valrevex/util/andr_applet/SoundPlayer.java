/*
 * Plays short sounds through one SoundPool that allows at most eight streams at once. load maps a
 * name to the pool's sample id. play looks that id up and records the returned stream id under the
 * same name, which is how stop and stopAll find the stream later. Only the latest stream per name
 * is remembered: a later play of the same name replaces the entry, and a looping play first stops
 * the previous stream of that name. The enabled flag gates play only.
 */
package jp.ne.valrevex.util.andr_applet;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * The sound-effect player over SoundPool. Sounds are registered by name with load; a looping
 * sound keeps playing until stop(name) or stopAll.
 */
public class SoundPlayer
{
	private static final int MAX_STREAMS = 8;

	private final Context context;
	private final SoundPool pool = new SoundPool.Builder().setMaxStreams(MAX_STREAMS).build();
	private final Map<String, Integer> sounds = new HashMap<String, Integer>();
	private final Map<String, Integer> streams = new HashMap<String, Integer>();
	private boolean enabled = true;

	public SoundPlayer(Context context)
	{
		this.context = context;
	}

	/** Loads a raw resource under a sound name. */
	public void load(String name, int resId)
	{
		sounds.put(name, pool.load(context, resId, 1));
	}

	/** Plays a loaded sound, once or looping; unknown names and a disabled player play nothing. */
	public void play(String name, boolean loop)
	{
		Integer id = sounds.get(name);
		if (enabled && id != null)
		{
			if (loop)
			{
				stop(name);
			}
			// A loop count of -1 repeats until the stream is stopped and 0 plays once; both
			// volumes are 1, the priority is 1 and the rate is 1.
			streams.put(name, pool.play(id, 1f, 1f, 1, loop ? -1 : 0, 1f));
		}
	}

	public void play(String name)
	{
		play(name, false);
	}

	/** Stops the latest stream of the sound. */
	public void stop(String name)
	{
		Integer stream = streams.remove(name);
		if (stream != null)
		{
			pool.stop(stream);
		}
	}

	public void stopAll()
	{
		for (Integer stream : streams.values())
		{
			pool.stop(stream);
		}
		streams.clear();
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/** Disabling also stops what is playing. */
	public void setEnabled(boolean b)
	{
		enabled = b;
		if (!b)
		{
			stopAll();
		}
	}
}
