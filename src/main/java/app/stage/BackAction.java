/*
 * When run, fetches the current game host, casts it to StageScene and sends it back to stage
 * select; any other host type makes the cast throw ClassCastException.
 */
package app.stage;

import jp.ne.valrevex.util.andr_applet.ActionListener;
import jp.ne.valrevex.util.andr_applet.AppContext2;

/**
 * Button action of the back buttons shown over a stage (the item try-on): the stage ends and the
 * stage select returns.
 */
class BackAction implements ActionListener {
	@Override
	public void run() {
		StageScene game = (StageScene) AppContext2.getGameHost();
		game.returnToStageSelect();
	}
}
