/*
 * Dialog callback for the trial prompt. On confirm it stores the trial type as the stage's last
 * reward id, then asks the main activity to show a rewarded ad for that type.
 */
package app.stage;

import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.util.andr_applet.DialogCallback;

class TrialPromptConfirm implements DialogCallback {
	final TrialPromptListener listener;

	TrialPromptConfirm(TrialPromptListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The id is recorded before the ad call, so it is already set when the ad flow starts.
		listener.stage.setLastRewardId(listener.trialType);
		// The cast assumes the stage's activity is MainActivity.
		MainActivity m = (MainActivity) listener.stage.getActivity();
		m.showRewardedAd(listener.trialType);
	}

	@Override
	public void cancel() {
		// 何もしない
	}
}
