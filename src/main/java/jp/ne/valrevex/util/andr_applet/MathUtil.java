/*
 * Static helpers for angles, distances, frame-timer comparisons, rounding and shuffling a
 * SyncList. Most of them pass straight through to java.lang.Math, and the long tail of aliases at
 * the end only forwards to the methods above it. The timer tests share EPSILON, so a timer that is
 * advanced in fractional steps still matches whole frame numbers.
 */
package jp.ne.valrevex.util.andr_applet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static math helpers. Angles are radians. Frame timers advance by a time step that may be
 * fractional, so the timer tests compare with a small tolerance.
 */
public abstract class MathUtil
{
	/** Tolerance of the timer comparisons. */
	public static final double EPSILON = 0.0001;

	public static double sin(double a)
	{
		return Math.sin(a);
	}

	public static double cos(double a)
	{
		return Math.cos(a);
	}

	public static double sqrt(double v)
	{
		return Math.sqrt(v);
	}

	public static double atan2(double y, double x)
	{
		return Math.atan2(y, x);
	}

	/** The angle of the line from (x1,y1) to (x2,y2). */
	public static double angle(double x1, double y1, double x2, double y2)
	{
		// atan2 takes y first; from (0,0) to (0,1) the result is pi/2.
		return Math.atan2(y2 - y1, x2 - x1);
	}

	/** a wrapped into (-pi, pi]. */
	public static double normalizeAngle(double a)
	{
		// The Java remainder keeps the sign of a, so the value lies in (-2pi, 2pi) before the two
		// corrections: 3pi/2 becomes -pi/2, and -pi becomes pi.
		a %= 2 * Math.PI;
		if (a > Math.PI)
		{
			a -= 2 * Math.PI;
		}
		else if (a <= -Math.PI)
		{
			a += 2 * Math.PI;
		}
		return a;
	}

	/** The turn from a to b, b - a, wrapped into (-pi, pi]. */
	public static double angleDiff(double a, double b)
	{
		// Going from 170 degrees to -170 degrees (in radians) gives a turn of 20 degrees rather
		// than -340.
		return normalizeAngle(b - a);
	}

	public static double distanceSq(double x1, double y1, double x2, double y2)
	{
		// The squared form skips the square root when lengths only need to be compared.
		return (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
	}

	public static double distance(double x1, double y1, double x2, double y2)
	{
		return Math.sqrt(distanceSq(x1, y1, x2, y2));
	}

	/** True when timer t is at n. */
	public static boolean isEqual(double t, double n)
	{
		// With steps of 0.1, ten steps add up to 0.9999999999999999, which still counts as 1.
		return Math.abs(t - n) < EPSILON;
	}

	/** True when timer t has reached n. */
	public static boolean isAtLeast(double t, double n)
	{
		// Values just below n count as reached: 4.99995 passes for n = 5.
		return t > n - EPSILON;
	}

	/** True while timer t has not passed n. */
	public static boolean isWithin(double t, double n)
	{
		// This mirrors isAtLeast: 5.00005 still counts as within n = 5.
		return t < n + EPSILON;
	}

	/** t rounded to the nearest whole step, dropping the error of fractional steps. */
	public static double snap(double t)
	{
		// Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
		return Math.round(t);
	}

	/** Java remainder of t by n (keeps the sign of t). */
	public static double mod(double t, int n)
	{
		// -7.5 mod 4 gives -3.5, not 0.5.
		return t % n;
	}

	public static boolean isMultiple(int v, int n)
	{
		// An n of zero throws ArithmeticException; negative values work, so -6 is a multiple of 3.
		return v % n == 0;
	}

	public static double floor(double v)
	{
		return Math.floor(v);
	}

	public static int abs(int v)
	{
		return Math.abs(v);
	}

	public static double abs(double v)
	{
		return Math.abs(v);
	}

	public static int max(int a, int b)
	{
		return Math.max(a, b);
	}

	/** The larger value: a lower limit applied to a position. */
	public static int clampValue(int a, int b)
	{
		// clampValue(-5, 0) gives 0, and clampValue(7, 0) gives 7.
		return Math.max(a, b);
	}

	public static int round(double v)
	{
		return (int) Math.round(v);
	}

	public static String intToString(int v)
	{
		return String.valueOf(v);
	}

	/** A new list with the items of the given one in random order. */
	public static SyncList shuffle(SyncList list)
	{
		// The items are copied into an ArrayList for Collections.shuffle; the given list is only
		// read.
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < list.size(); i++)
		{
			items.add(list.get(i));
		}
		Collections.shuffle(items);
		SyncList result = new SyncList();
		for (Object item : items)
		{
			result.add(item);
		}
		return result;
	}

	/**
	 * angleOf with two arguments takes y first, like atan2, while the four-argument forms take two
	 * points.
	 */
	public static double angleOf(double y, double x) { return atan2(y, x); }
	public static double angleOf(double x1, double y1, double x2, double y2) { return angle(x1, y1, x2, y2); }
	public static double angleTo(double x1, double y1, double x2, double y2) { return angle(x1, y1, x2, y2); }
	public static double angleBetween(double x1, double y1, double x2, double y2) { return angle(x1, y1, x2, y2); }
	public static double angleBetweenPoints(double x1, double y1, double x2, double y2) { return angle(x1, y1, x2, y2); }
	public static double getAngle(double x1, double y1, double x2, double y2) { return angle(x1, y1, x2, y2); }
	public static double angleDelta(double a, double b) { return angleDiff(a, b); }
	public static double normalize(double a) { return normalizeAngle(a); }
	public static double distanceBetween(double x1, double y1, double x2, double y2) { return distance(x1, y1, x2, y2); }
	public static boolean nearlyEqual(double t, double n) { return isEqual(t, n); }
	public static boolean nearlyEquals(double t, double n) { return isEqual(t, n); }
	public static boolean isNear(double t, double n) { return isEqual(t, n); }
	public static boolean near(double t, double n) { return isEqual(t, n); }
	public static boolean timeReached(double t, double n) { return isEqual(t, n); }
	public static boolean reached(double t, double n) { return isEqual(t, n); }
	public static boolean isAt(double t, double n) { return isEqual(t, n); }
	public static boolean isAtTime(double t, double n) { return isEqual(t, n); }
	public static boolean approxEquals(double t, double n) { return isEqual(t, n); }
	public static boolean isAtMost(double t, double n) { return isEqual(t, n); }
	/**
	 * remainder and intervalTick keep the sign of t, as mod does.
	 */
	public static double remainder(double t, int n) { return mod(t, n); }
	public static double intervalTick(double t, int n) { return mod(t, n); }
	public static int absInt(int v) { return abs(v); }
	public static double magnitude(double v) { return abs(v); }
	public static boolean exceeds(double t, double n) { return isAtLeast(t, n); }
	public static boolean hasElapsed(double t, double n) { return isAtLeast(t, n); }
	public static String formatFraction(int v) { return intToString(v); }
}
