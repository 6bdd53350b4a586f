/*
 * Keeps one static flag that setOption overwrites. It stays false until the first call.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * Switches of the application that hold for the whole run. The option is on while the name
 * settings are available (bought, or in their one-day trial) and chosen.
 */
public final class AppConfig
{
	private static boolean option;

	/**
	 * Private, so the class is used only through its static members.
	 */
	private AppConfig()
	{
	}

	public static void setOption(boolean on)
	{
		option = on;
	}
}
