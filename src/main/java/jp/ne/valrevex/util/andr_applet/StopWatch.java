package jp.ne.valrevex.util.andr_applet;

public class StopWatch
{
	/**
	 * elapsed grows only in accumulate; getElapsed never includes the segment still running.
	 */
	private long elapsed;
	private long segmentStart;
	private boolean running;

	/**
	 * Returns the current time in milliseconds.
	 *
	 * @return current time in milliseconds
	 */
	public static long now()
	{
		return System.currentTimeMillis();
	}

	public long getElapsed()
	{
		return elapsed;
	}

	/**
	 * Restarts the current segment from now (keeps accumulated time).
	 */
	public void restartSegment()
	{
		if (running)
		{
			segmentStart = System.currentTimeMillis();
		}
	}

	/**
	 * Resets accumulated time to zero.
	 */
	public void reset()
	{
		// running and segmentStart are left unchanged.
		elapsed = 0;
	}

	/**
	 * If running, adds the current segment duration to the accumulated total.
	 */
	public void accumulate()
	{
		if (running)
		{
			long now =System.currentTimeMillis();
			long dur = now-segmentStart;
			// Zero or negative durations, such as after the clock is set back, are dropped, but
			// segmentStart still moves on.
			if (0<dur)
			{
				elapsed += dur;
			}
			segmentStart = now;
		}
	}

	/**
	 * Starts the stopwatch, beginning a new segment.
	 */
	public void start()
	{
		running = true;
		segmentStart = System.currentTimeMillis();
	}

	/**
	 * Stops the stopwatch without accumulating the current segment.
	 */
	public void stop()
	{
		// Time since the last accumulate is lost; call accumulate first to keep it.
		running = false;
		return;
	}

}
