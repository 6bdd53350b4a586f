/*
 * Stage-select button action with its own cooldown. If the last such move is old enough, it goes
 * to phase 4 through setPhaseAndStopBgm; otherwise it goes to phase 10 through setNextPhase. Its
 * static timestamp is separate from the retry button's.
 */
package app.stage;

import jp.ne.valrevex.util.andr_applet.ActionListener;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.StopWatch;

class StageSelectAction implements ActionListener {
	private static long lastStageSelectTime = 0;

	@Override
	public void run() {
		long now = StopWatch.now();
		StageScene game = (StageScene) AppContext2.getGameHost();
		AppContext subScene = AppContext2.getSubScene();
		// 待ち時間(分)
		double cool = subScene.getString("lang").equals("ja") ? 4 : 6;
		// Cooldown is 240000 ms for ja and 360000 ms otherwise. With 400000 ms since the last move
		// outside ja, 360000 is below 400000, so the timestamp is updated and phase 4 is set.
		if (now < lastStageSelectTime
			|| cool * 60 * 1000 < now - lastStageSelectTime
		) {
			lastStageSelectTime = now;
			game.setPhaseAndStopBgm(4);
		} else {
			game.setNextPhase(10);
		}
	}
}
