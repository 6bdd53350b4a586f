/*
 * Button action that, when run, casts the current game host to StageScene and calls
 * returnToStageSelect on it.
 */
package app.stage;

import jp.ne.valrevex.util.andr_applet.ActionListener;
import jp.ne.valrevex.util.andr_applet.AppContext2;

class GameAction implements ActionListener {

	@Override
	public void run() {
		StageScene game = (StageScene) AppContext2.getGameHost();
		game.returnToStageSelect();
	}
}
