/*
 * Builds and shows a cancelable confirm dialog offering a trial, then hands confirmation to
 * TrialPromptConfirm. The message text depends on trialType, and the callback keeps a reference to
 * this listener to read trialType and stage.
 */
package app.stage;

import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.ConfirmDialog;
import jp.ne.valrevex.util.andr_applet.PromptListener;

class TrialPromptListener implements PromptListener {
	final StageScene owner;

	final int trialType;
	final StageScene stage;

	/**
	 * The first argument is stored in owner and the third in stage; TrialPromptConfirm reads
	 * stage.
	 */
	TrialPromptListener(StageScene stage, int type, StageScene owner) {
		this.owner = stage;
		trialType = type;
		this.stage = owner;
	}

	@Override
	public void showTrialPrompt(String messageId) {
		AppContext subScene = AppContext2.getSubScene();
		String base = "";
		// Types 0 and 1 use the main scene's string with $n replaced by 2 for type 0 and 5 for
		// type 1. Type 2 uses the sub scene's explanation with $s replaced by the settings name.
		if (trialType == 0 || trialType == 1) {
			base = AppContext2.getMainScene().getLocalizedString("trial_clock_hunt_amp_1h");
			int n = trialType != 0 ? 5 : 2;
			base = base.replace("$n", "" + n);
		} else if (trialType == 2) {
			base = subScene.getLocalizedString("iap_one_day_trial_explanation");
			base = base.replace("$s", subScene.getString("name_settings"));
		}
		// The dialog is built with the key confirm and the composed message; it is cancelable, and
		// only confirm leads to the ad.
		ConfirmDialog d = new ConfirmDialog("confirm", "", base);
		d.setCallback(new TrialPromptConfirm(this));
		d.setCancelable(true);
		d.show(true);
	}
}
