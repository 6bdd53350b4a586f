/*
 * Builds a vertical layout in code with the request message above a Yes/No button row, taking
 * every text from AppContext2's sub-scene strings. Yes goes through review, which writes the flag
 * on the game host and commits it before the store page opens. Both buttons end in close, which
 * restarts the game by class name only when this activity is the root of its task.
 */
package jp.ne.valrevex.util.andr_applet.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;

/**
 * The review request that ReviewDialogLauncher starts. Yes sets "request_review_done", so the
 * title asks no more, and opens the game's store page; No leaves the flag, so the title asks
 * again at a later run count. Either answer goes back to the game (extra "activityClass").
 */
public class RequestReviewDialogActivity extends Activity {
	private String activityClass;
	Button yesButton;
	Button noButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This can be null when the extra is missing; close then only finishes.
		activityClass = getIntent().getStringExtra("activityClass");
		AppContext c = AppContext2.getSubScene();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 32, 32, 32);
		TextView message = new TextView(this);
		message.setText(c.getString("request_review"));
		layout.addView(message);
		LinearLayout buttons = new LinearLayout(this);
		yesButton = new Button(this);
		yesButton.setText(c.getString("yes"));
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				review();
			}
		});
		buttons.addView(yesButton);
		noButton = new Button(this);
		noButton.setText(c.getString("no"));
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
		buttons.addView(noButton);
		layout.addView(buttons);
		setContentView(layout);
	}

	/** Marks the request done and opens the store page (BaseGameView.getDownloadUrl). */
	void review() {
		GameHost host = AppContext2.getGameHost();
		host.setFlag("request_review_done", true);
		// The flag is committed before the store activity starts, so it is stored even if the user
		// never comes back to this screen.
		host.commit();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(host.getDownloadUrl())));
		close();
	}

	/** Back to the game: the activity below this one, or a new activityClass when none is left. */
	void close() {
		// isTaskRoot is true when nothing lies below this activity in its task. Without this
		// restart, finishing would leave the user outside the game.
		if (isTaskRoot() && activityClass != null) {
			Intent intent = new Intent();
			intent.setClassName(this, activityClass);
			startActivity(intent);
		}
		finish();
	}
}
