/*
 * onCreate reads the intent extras and builds the form. send packs the request and runs it on a
 * UrlFetchTask, whose onPostExecute passes the answer to onAnswer. onAnswer either stores the
 * loaded data and closes, or shows a status line. One SharedPreferences file, named by gameId,
 * fills in the user id field and supplies the settings to save. A save also writes the typed id
 * back to that file. encode and applyData are the two ends of the type-letter data format.
 */
package jp.ne.valrevex.util.andr_applet.game;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Fetcher;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.UrlFetchTask;

/**
 * The save/load dialog that SaveLoadDialogLauncher starts. Save sends the game's settings (the
 * preferences named by the extra "gameId", purchases left out) to the game's server (extra
 * "adminUserUrl", through Fetcher) under the user id in the field; load fetches them back for that
 * id and leaves them in AppContext2's "loadedData", which SettingsScene polls and hands to
 * GameHost.applyLoadedData.
 * <p>
 * The server gets a form POST of mode (save or load), game_id, user_id and, to save, data. It
 * answers -99 when the data is kept, the data when it is loaded, or another negative error code.
 * The data is a JSON object of key to a type letter (i, l, b, s) followed by the value.
 */
public class SaveLoadDialogActivity extends Activity {
	/** The game's setting that holds the user id (GameHost.requestUserId sets it). */
	public static final String USER_ID_KEY = "user_id";

	private String activityClass;
	private String adminUserUrl;
	private String gameId;
	private boolean isSave;
	private boolean isPlatformLimited;
	private SharedPreferences prefs;
	EditText userIdField;
	Button okButton;
	Button closeButton;
	TextView statusView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		activityClass = intent.getStringExtra("activityClass");
		adminUserUrl = intent.getStringExtra("adminUserUrl");
		gameId = intent.getStringExtra("gameId");
		// The default is false, so an intent without this extra opens the load form.
		isSave = intent.getBooleanExtra("isSave", false);
		isPlatformLimited = intent.getBooleanExtra("isPlatformLimited", false);
		// Without the extra, the request goes to the host's register-user URL.
		if (adminUserUrl == null) {
			adminUserUrl = AppContext2.getGameHost().getRegisterUserUrl();
		}
		prefs = getSharedPreferences(gameId, MODE_PRIVATE);

		AppContext c = AppContext2.getSubScene();
		setTitle(c.getString(isSave ? "save" : "load"));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 32, 32, 32);
		TextView explanation = new TextView(this);
		explanation.setText(c.getString("explanation_save_load"));
		layout.addView(explanation);
		if (isPlatformLimited) {
			TextView limited = new TextView(this);
			limited.setText(c.getString("platform_limited_save_load"));
			layout.addView(limited);
		}
		TextView label = new TextView(this);
		label.setText(c.getString("user_id"));
		layout.addView(label);
		userIdField = new EditText(this);
		userIdField.setSingleLine(true);
		// The field starts with the stored user id, or is empty when none has been saved.
		userIdField.setText(prefs.getString(USER_ID_KEY, ""));
		layout.addView(userIdField);
		statusView = new TextView(this);
		layout.addView(statusView);
		LinearLayout buttons = new LinearLayout(this);
		okButton = new Button(this);
		okButton.setText(c.getString(isSave ? "save" : "load"));
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		buttons.addView(okButton);
		closeButton = new Button(this);
		closeButton.setText(c.getString("close"));
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
		buttons.addView(closeButton);
		layout.addView(buttons);
		setContentView(layout);
	}

	/** Sends the save or load request on a background task; the answer comes to onAnswer. */
	void send() {
		String userId = userIdField.getText().toString();
		StringMap params = new StringMap();
		params.put("mode", isSave ? "save" : "load");
		params.put("game_id", gameId);
		params.put("user_id", userId);
		if (isSave) {
			// The id is committed first, so prefs.getAll() below includes it and the uploaded data
			// carries the id as well, unless isSaveKey skips that key.
			prefs.edit().putString(USER_ID_KEY, userId).commit();
			params.put("data", encode(prefs.getAll()));
		}
		Fetcher fetcher = new Fetcher();
		fetcher.setUrl(adminUserUrl);
		fetcher.setEncoding("UTF-8");
		// Disabling the button stops a second tap from sending a duplicate request while one is
		// pending; onAnswer enables it again.
		okButton.setEnabled(false);
		new UrlFetchTask(fetcher, params) {
			@Override
			protected void onPostExecute(String result) {
				onAnswer(result);
			}
		}.execute();
	}

	/** null: no answer (-10); -99: saved; another negative number: an error; else the loaded data. */
	void onAnswer(String result) {
		okButton.setEnabled(true);
		// -10 stands for a null result and is shown through Fetcher's error title and message like
		// any server code.
		int code = -10;
		if (null != result) {
			// Only a leading minus marks a code; any other answer is treated as data and closes
			// the dialog.
			if (!result.startsWith("-")) {
				AppContext2.putString("loadedData", result);
				close();
				return;
			}
			// An answer that starts with a minus but is not a whole number makes parseInt throw
			// here.
			code = Integer.parseInt(result);
		}
		if (-99 == code) {
			statusView.setText(AppContext2.getSubScene().getString("thank_you"));
			// After -99 the button is hidden, which leaves only Close.
			okButton.setVisibility(View.GONE);
		} else {
			statusView.setText(Fetcher.errorTitle(code) + "\n" + Fetcher.errorMessage(code));
		}
	}

	/** Back to the game: the activity below this one, or a new activityClass when none is left. */
	void close() {
		if (isTaskRoot() && activityClass != null) {
			Intent intent = new Intent();
			intent.setClassName(this, activityClass);
			startActivity(intent);
		}
		finish();
	}

	/** The settings as the data text; purchases (GameHost.isSaveKey) stay on this device. */
	static String encode(Map<String, ?> all) {
		JSONObject data = new JSONObject();
		GameHost<?> host = AppContext2.getGameHost();
		try {
			for (Map.Entry<String, ?> e : all.entrySet()) {
				Object v = e.getValue();
				if (host.isSaveKey(e.getKey())) {
					continue;
				}
				// For example, Integer 3 becomes "i3", Boolean true becomes "btrue" and the String
				// abc becomes "sabc". Any other type, such as Float 1.5, falls to "s1.5" and comes
				// back from applyData as a string.
				String type = v instanceof Integer ? "i" : v instanceof Long ? "l" : v instanceof Boolean ? "b" : "s";
				data.put(e.getKey(), type + v);
			}
		} catch (JSONException e) {
			// The checked JSONException is rethrown unchecked, so callers need no try block.
			throw new IllegalArgumentException(e);
		}
		return data.toString();
	}

	/**
	 * Writes loaded data (as encode made it) into the host's settings and commits; purchases
	 * (GameHost.isSaveKey) are not touched. For GameHost.applyLoadedData.
	 */
	public static void applyData(GameHost<?> host, String loadedData) {
		try {
			JSONObject data = new JSONObject(loadedData);
			for (Iterator<String> keys = data.keys(); keys.hasNext();) {
				String key = keys.next();
				String v = data.getString(key);
				if (host.isSaveKey(key)) {
					continue;
				}
				// The first character is the type letter, and the rest is the value text.
				String value = v.substring(1);
				// For example, "i42" calls setSettingInt(key, 42) and "btrue" calls
				// setSettingBoolean(key, true). "s" and any unknown letter store the rest as a
				// string.
				switch (v.charAt(0)) {
				case 'i':
					host.setSettingInt(key, Integer.parseInt(value));
					break;
				case 'l':
					host.setSettingLong(key, Long.parseLong(value));
					break;
				case 'b':
					host.setSettingBoolean(key, Boolean.parseBoolean(value));
					break;
				default:
					host.setSettingString(key, value);
					break;
				}
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		// One commit after all keys writes the loaded settings together.
		host.commitSettings();
	}
}
