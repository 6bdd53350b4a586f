/*
 * Reads the default Calendar once, in the constructor. The fields keep that moment's date in the
 * device's time zone, even if the object outlives midnight.
 */
package jp.ne.valrevex.util.andr_applet;

import java.util.Calendar;

/**
 * Today's date on the device clock: the year, the month counted from 0 (as Calendar counts it)
 * and the day of the month.
 */
public class CalendarDate
{
	private final int year;
	private final int month;
	private final int day;

	public CalendarDate()
	{
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		// Calendar.MONTH runs from 0 to 11, so December is 11.
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	public int getYear()
	{
		return year;
	}

	/** 0 for January. */
	public int getMonth()
	{
		return month;
	}

	public int getDay()
	{
		return day;
	}
}
