/*
 * Keeps one MediaPlayer for the current track, plus the track name and loop flag needed to build
 * it again. play stops any old player and records the track, then builds a new player only while
 * enabled. setEnabled and replay rebuild the player from those remembered fields. fadeOut hands
 * the old player to delayed main-thread tasks and clears the fields at once. A play right after it
 * therefore builds a fresh player while the old one fades.
 */
package jp.ne.valrevex.util.andr_applet;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The music (BGM) player: one track at a time over MediaPlayer. A track is named by a raw
 * resource: registered with load, or else looked up by its resource name. While disabled, play
 * only remembers the track, and enabling starts it.
 */
public class AbstractSound
{
	/** Volume steps of fadeOut, 100 ms apart. */
	private static final int FADE_STEPS = 10;

	private final Context context;
	/**
	 * Names registered by load. A name not found here is looked up in start as a raw resource
	 * name.
	 */
	private final Map<String, Integer> tracks = new HashMap<String, Integer>();
	private MediaPlayer player;
	/**
	 * Kept while disabled, so that setEnabled(true) can start the track. It is null after stop or
	 * fadeOut.
	 */
	private String current;
	private boolean looping;
	private boolean enabled = true;

	public AbstractSound(Context context)
	{
		this.context = context;
	}

	/** Registers a raw resource under a track name. */
	public void load(String name, int resId)
	{
		tracks.put(name, resId);
	}

	/** Plays a track from its start; a call for the track already playing is ignored. */
	public void play(String name, boolean loop)
	{
		// name must not be null, since equals is called on it. The same track, when paused or
		// disabled, is not playing, so it is stopped and set up again from its start.
		if (name.equals(current) && isPlaying())
		{
			return;
		}
		stop();
		current = name;
		looping = loop;
		if (enabled)
		{
			start();
		}
	}

	private void start()
	{
		Integer id = tracks.get(current);
		// A registered id wins; otherwise the track name is looked up as a raw resource of this
		// package.
		player = MediaPlayer.create(context, id != null ? id
				: context.getResources().getIdentifier(current, "raw", context.getPackageName()));
		// When create gives null, nothing plays and player stays null, so isPlaying reports false.
		if (player != null)
		{
			player.setLooping(looping);
			player.start();
		}
	}

	/** Plays the current track again from its start. */
	public void replay()
	{
		if (current != null)
		{
			// Copied before stop, because stop sets current to null.
			String name = current;
			stop();
			// play then finds current null and goes on. While disabled it only records the track
			// again.
			play(name, looping);
		}
	}

	/** Stops the music and forgets the track. */
	public void stop()
	{
		release();
		current = null;
	}

	private void release()
	{
		if (player != null)
		{
			player.stop();
			player.release();
			player = null;
		}
	}

	/** Lowers the volume over one second, then stops; the next track can start at once. */
	public void fadeOut()
	{
		final MediaPlayer p = player;
		// The fields are cleared before scheduling, so later stop, play or setEnabled calls never
		// touch the fading player.
		player = null;
		current = null;
		if (p == null)
		{
			return;
		}
		// A main-looper handler, so the steps run in order on the UI thread.
		Handler handler = new Handler(Looper.getMainLooper());
		for (int i = 1; i <= FADE_STEPS; i++)
		{
			// With 10 steps the volume is 0.9 at 100 ms and falls to 0.1 at 900 ms. At 1000 ms it
			// reaches 0, and that task stops and releases the player instead.
			final float volume = 1f - (float) i / FADE_STEPS;
			handler.postDelayed(new Runnable()
			{
				public void run()
				{
					if (0 < volume)
					{
						p.setVolume(volume, volume);
					}
					else
					{
						p.stop();
						p.release();
					}
				}
			}, i * 100L);
		}
	}

	public void pause()
	{
		if (isPlaying())
		{
			player.pause();
		}
	}

	public void resume()
	{
		// Does nothing while disabled, because setEnabled(false) has already released the player.
		if (player != null && enabled && !player.isPlaying())
		{
			player.start();
		}
	}

	/** Back to the start of the current track, keeping it playing or paused. */
	public void rewind()
	{
		if (player != null)
		{
			player.seekTo(0);
		}
	}

	public boolean isPlaying()
	{
		return player != null && player.isPlaying();
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/** Disabling stops the sound but keeps the track; enabling starts it again. */
	public void setEnabled(boolean b)
	{
		enabled = b;
		// Releases whether enabling or disabling, so enabling while a track plays restarts it from
		// its start.
		release();
		if (b && current != null)
		{
			start();
		}
	}

	/**
	 * The one-argument play loops, and playOnce and playSound play once; every alias below ends in
	 * play or stop.
	 */
	public void play(String name) { play(name, true); }
	public void playOnce(String name) { play(name, false); }
	public void playBgm(String name) { play(name); }
	public void playBgm(String name, boolean loop) { play(name, loop); }
	public void playSound(String name) { playOnce(name); }
	/** With fade true the music fades out. */
	public void stop(boolean fade) { if (fade) fadeOut(); else stop(); }
	public void stopBgm() { stop(); }
	public void stopMusic() { stop(); }
	public void clear() { stop(); }
	public void reset() { stop(); }
}
