/*
 * Title button action that casts the game host to StageScene and switches it to phase 2 with
 * setPhaseAndStopBgm.
 */
package app.stage;

import jp.ne.valrevex.util.andr_applet.ActionListener;
import jp.ne.valrevex.util.andr_applet.AppContext2;

class TitleAction implements ActionListener {
	@Override
	public void run() {
		StageScene game = (StageScene) AppContext2.getGameHost();
		game.setPhaseAndStopBgm(2);
	}
}
