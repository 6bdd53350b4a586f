/*
 * Retry button action. It marks the map as loading, then either restarts through
 * setPhaseAndStopBgm(1) or, if the previous restart is too recent, moves to phase 2 through
 * setNextPhase instead. The timestamp is static, so every RetryAction instance shares it.
 */
package app.stage;

import jp.ne.valrevex.util.andr_applet.ActionListener;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.StopWatch;

class RetryAction implements ActionListener {
	/**
	 * StopWatch time of the last retry that took the restart branch; zero until the first one.
	 */
	private static long lastRetryTime = 0;

	@Override
	public void run() {
		long now = StopWatch.now();
		StageScene game = (StageScene) AppContext2.getGameHost();
		AppContext subScene = AppContext2.getSubScene();
		// 待ち時間(分)
		double cool = subScene.getString("lang").equals("ja") ? 4 : 5;
		// Set before the branch, so both outcomes start with the map flagged as loading.
		game.setLoadingMap(true);
		// The cooldown is compared as milliseconds: 240000 for ja, 300000 otherwise. Outside ja,
		// with the last restart 200000 ms ago, 300000 is not below 200000, so the else branch runs
		// and the timestamp stays unchanged. A now below the stored time also counts as expired.
		if (now < lastRetryTime || cool * 60 * 1000 < now - lastRetryTime) {
			lastRetryTime = now;
			game.setPhaseAndStopBgm(1);
		} else {
			game.setNextPhase(2);
		}
	}
}
