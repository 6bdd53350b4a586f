package jp.ne.valrevex.util.andr_applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
	private AppSettings open() {
		AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication(), "game");
		settings.open();
		return settings;
	}

	@Test
	public void keepsValuesAcrossInstancesAndRemovesThem() {
		AppSettings settings = open();
		settings.putInt("mine_number", 2);
		settings.putDouble("camera_max_height", 350.5);
		settings.putBoolean("nsava", true);
		settings.commit();

		AppSettings again = open();
		assertTrue(again.isOpen());
		assertEquals(2, again.getInt("mine_number", 0));
		assertEquals(350.5, again.getDouble("camera_max_height", 0), 0);
		assertTrue(again.getBoolean("nsava", false));

		again.remove("nsava");
		again.commit();
		assertFalse(open().getBoolean("nsava", false));
		assertEquals("x", open().getString("absent", "x"));
	}
}
