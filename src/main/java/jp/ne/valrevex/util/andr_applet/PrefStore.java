/*
 * Wraps one java.util.Random and offers ranged ints, symmetric ints and scaled doubles. The many
 * alias names all forward to four core methods. Two instances made with the same seed give the
 * same results for the same sequence of calls.
 */
package jp.ne.valrevex.util.andr_applet;

import java.util.Random;

/**
 * A random number source (despite its name; the settings store is AppSettings). The shared one is
 * AppContext2.getSettings(); a seeded one repeats its sequence, e.g. one per stage.
 */
public class PrefStore
{
	private final Random random;

	public PrefStore()
	{
		random = new Random();
	}

	public PrefStore(long seed)
	{
		random = new Random(seed);
	}

	/** An int in [0,n). */
	public int nextInt(int n)
	{
		// n must be positive; Random throws IllegalArgumentException for 0 or less.
		return random.nextInt(n);
	}

	/** An int in [a,b]; the bounds may come in either order. */
	public int nextInt(int a, int b)
	{
		// The range holds |b - a| + 1 values counted up from the smaller bound: (5, 2) gives 2 +
		// nextInt(4), so 2 to 5, and equal bounds always give that one value.
		return Math.min(a, b) + random.nextInt(Math.abs(b - a) + 1);
	}

	/** An int in [-n,n]. */
	public int nextSignedInt(int n)
	{
		// n = 3 gives -3 + nextInt(7), so one of the seven values from -3 to 3.
		return nextInt(-n, n);
	}

	/** A double in [0,n). */
	public double nextDouble(int n)
	{
		// A uniform draw in [0,1) is scaled: n = 360 gives values from 0 up to, but not including,
		// 360, and a negative n gives values in (n, 0].
		return random.nextDouble() * n;
	}

	/**
	 * These names all forward to nextInt(n).
	 */
	public int nextBelow(int n) { return nextInt(n); }
	public int nextIndex(int n) { return nextInt(n); }
	public int nextRandom(int n) { return nextInt(n); }
	public int nextValue(int n) { return nextInt(n); }
	public int randomBelow(int n) { return nextInt(n); }
	public int randomInt(int n) { return nextInt(n); }
	public int randomUpTo(int n) { return nextInt(n); }
	public int roll(int n) { return nextInt(n); }
	public int random(int n) { return nextInt(n); }

	/**
	 * These names all forward to the two-bound nextInt.
	 */
	public int nextRange(int a, int b) { return nextInt(a, b); }
	public int nextIntRange(int a, int b) { return nextInt(a, b); }
	public int nextIntInRange(int a, int b) { return nextInt(a, b); }
	public int nextInRange(int a, int b) { return nextInt(a, b); }
	public int nextBetween(int a, int b) { return nextInt(a, b); }
	public int randomBetween(int a, int b) { return nextInt(a, b); }
	public int randomRange(int a, int b) { return nextInt(a, b); }
	public int randomInt(int a, int b) { return nextInt(a, b); }
	public int randomIntBetween(int a, int b) { return nextInt(a, b); }

	/**
	 * These names all forward to nextSignedInt.
	 */
	public int nextRange(int n) { return nextSignedInt(n); }
	public int nextSigned(int n) { return nextSignedInt(n); }
	public int nextSymmetric(int n) { return nextSignedInt(n); }
	public int nextSpread(int n) { return nextSignedInt(n); }
	public int nextOffset(int n) { return nextSignedInt(n); }
	public int randomOffset(int n) { return nextSignedInt(n); }
	public int nextPlusMinus(int n) { return nextSignedInt(n); }

	/**
	 * These names all forward to nextDouble.
	 */
	public double randomDouble(int n) { return nextDouble(n); }
	public double nextDegrees(int n) { return nextDouble(n); }
	public double randomDegrees(int n) { return nextDouble(n); }
}
