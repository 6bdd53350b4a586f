/*
 * Turns a numbered run of text entries into a JSON command list and runs the story commands for a
 * stage scene. scriptToJson reads entries scriptName0, scriptName1 and onward until one is empty.
 * It turns "$init:" and "$action:" lines into effect commands and every other line into a
 * message-plus-wait pair, then ends with fade_out and finish. That array goes to the ScriptWindow
 * constructor, and onCustomCommand handles the commands that touch the background listener, the
 * animation layer and the stage info. onCreate fetches the game stage and its stage info, which
 * the message, boss and window_default_y commands use.
 */
package app.story;

import app.base2.ScriptHost;
import app.base2.ScriptWindow;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextBuffer;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScenarioScene extends ScriptWindow {

	/**
	 * Receives the bg, fade_in and fade_out commands; it stays null when built with the SyncList
	 * constructor, so those commands then change nothing.
	 */
	private SceneListener2 background2;
	/**
	 * Target of the image and event commands; while null, those commands return false and do
	 * nothing.
	 */
	private SceneListener animationLayer;
	/**
	 * False by default, so message commands update no mine flags until setMessageEnabled(true) is
	 * called.
	 */
	private boolean messageEnabled;

	/**
	 * Two distinct StageScene types: gameStage is the game host and stageInfo is the stage info it
	 * hands out; both are set only in onCreate.
	 */
	private StageScene gameStage;
	private app.base.StageScene stageInfo;

	public ScenarioScene(SyncList list) {
		super(list);
	}

	/**
	 * Builds the JSON text by hand and parses it once at the end; any exception, including a parse
	 * failure of the built text, prints a stack trace and returns null. Example: with s0 =
	 * "$init:bg=room&play_bgm=x" and s1 = "Hi", the result is fade_out, bg room, play_bgm x,
	 * fade_in, open_window, message s1, wait, close_window, fade_out, finish.
	 */
	public static JSONArray scriptToJson(String scriptName, boolean hasBoss) {
		try {

			TextBuffer sb = new TextBuffer("[");

			AppContext context = AppContext2.getMainScene();

			int index = 0;
			// Ensures open_window is emitted once, before the first message, and that a matching
			// close_window is added at the end.
			boolean isOpened = false;
			while (true) {

				String key = scriptName + index;
				String str = context.getText(key);

				// An empty entry ends the script, so the numbered keys must run without gaps from
				// 0.
				if (str.equals("")) {
					break;
				}

				if (str.startsWith("$init:") || str.startsWith("$action:")) {
					boolean isOnInit = str.startsWith("$init:");
					// An $init block is bracketed by a fade_out before it and a colourless fade_in
					// after it, so its setup happens while the screen is faded.
					if (isOnInit) {
						sb.append("{\"command\":\"fade_out\"},");
					}
					String[] commands = str.substring(isOnInit ? "$init:".length() : "$action:".length()).split("&");

					for (int i = 0; i < commands.length; i++) {
						// Each command is either type or type=value; with more than one '=' the
						// value stays empty.
						String[] values = commands[i].split("=");
						String type = values[0];
						String fileName = "";
						if (values.length == 2) {
							fileName = values[1];
						}
						// Commands that carry a value open an object here and leave it unclosed;
						// the shared closing append after the chain finishes it. Commands emitted
						// whole use continue to skip that step, as do unknown types, which are
						// dropped.
						if (type.equals("fade_in")) {
							if (fileName.equals("")) {
								// An absent colour defaults to black, written as "0,0,0" so that
								// onCustomCommand can split it.
								fileName = "0,0,0";
							}
							sb.append("{\"command\":\"fade_in\",\"fade_color\":\"");
							sb.append(fileName);
						} else if (type.equals("fade_out")) {
							if (fileName.equals("")) {
								fileName = "0,0,0";
							}
							sb.append("{\"command\":\"fade_out\",\"fade_color\":\"");
							sb.append(fileName);
						} else if (type.equals("bg")) {
							sb.append("{\"command\":\"bg\",\"file_name\":\"");
							sb.append(fileName);
						} else if (type.equals("shake_screen")) {
							sb.append("{\"command\":\"shake_screen\",\"type\":\"");
							if (fileName.equals("")) {
								fileName = "vd";
							}
							sb.append(fileName);
						} else if (type.equals("play_bgm_loop")) {
							// The loop variant reuses the play_bgm command and adds loop as the
							// string "true".
							sb.append("{\"command\":\"play_bgm\",\"name\":\"");
							sb.append(fileName);
							sb.append("\", \"loop\":\"true");
						} else if (type.equals("play_bgm")) {
							sb.append("{\"command\":\"play_bgm\",\"name\":\"");
							sb.append(fileName);
						} else if (type.equals("stop_bgm")) {
							sb.append("{\"command\":\"stop_bgm\"},");
							continue;
						} else if (type.equals("play_sound_loop")) {
							sb.append("{\"command\":\"play_sound\",\"name\":\"");
							sb.append(fileName);
							sb.append("\", \"loop\":\"true");
						} else if (type.equals("play_sound")) {
							sb.append("{\"command\":\"play_sound\",\"name\":\"");
							sb.append(fileName);
						} else if (type.equals("stop_sound")) {
							sb.append("{\"command\":\"stop_sound\",\"name\":\"");
							sb.append(fileName);
						} else if (type.equals("open_window")) {
							sb.append("{\"command\":\"open_window\"},");
							continue;
						} else if (type.equals("close_window")) {
							sb.append("{\"command\":\"close_window\"},");
							continue;
						} else if (type.equals("remove_window")) {
							sb.append("{\"command\":\"remove_window\"},");
							continue;
						} else if (type.equals("wait")) {
							sb.append("{\"command\":\"wait\"},");
							continue;
						} else if (type.equals("sleep")) {
							sb.append("{\"command\":\"sleep\",\"sec\":\"");
							sb.append(fileName);
						} else if (type.equals("image_fade_in")) {
							sb.append("{\"command\":\"image_fade_in\",\"name\":\"");
							sb.append(fileName);
						} else if (type.equals("image_fade_out")) {
							sb.append("{\"command\":\"image_fade_out\",\"name\":\"");
							sb.append(fileName);
						} else if (type.equals("stage_info_event")) {
							sb.append("{\"command\":\"stage_info_event\",\"name\":\"");
							sb.append(fileName);
						} else if (type.equals("unique_animation")) {
							sb.append("{\"command\":\"unique_animation\",\"name\":\"");
							sb.append(fileName);
						} else if (type.equals("window_y")) {
							// window_y is renamed to the window_position command.
							sb.append("{\"command\":\"window_position\",\"y\":\"");
							sb.append(fileName);
						} else if (type.equals("window_default_y")) {
							sb.append("{\"command\":\"window_default_y\"},");
							continue;
						} else if (type.equals("boss_disappear")) {
							sb.append("{\"command\":\"close_window\"},");
							sb.append("{\"command\":\"boss_disappear\"},");
							sb.append("{\"command\":\"sleep\",\"sec\":\"9\"},");
							sb.append("{\"command\":\"open_window\"},");
							continue;
						} else if (type.equals("boss_disappear_final")) {
							sb.append("{\"command\":\"close_window\"},");
							sb.append("{\"command\":\"boss_disappear_final\"},");
							continue;
						} else if (type.equals("boss_fall_down")) {
							sb.append("{\"command\":\"close_window\"},");
							sb.append("{\"command\":\"boss_fall_down\"},");
							continue;
						} else {
							continue;
						}
						sb.append("\"},");
					}
					if (isOnInit) {
						sb.append("{\"command\":\"fade_in\"},");
					}
				} else {
					if (!isOpened) {
						sb.append("{\"command\":\"open_window\"},");
						isOpened = true;
					}
					// Only the key goes into the JSON; the text is looked up again when the
					// message command runs.
					sb.append("{\"command\":\"message\",\"key\":\"");
					sb.append(key);
					sb.append("\"},{\"command\":\"wait\"},");
				}
				index++;
			}
			if (isOpened) {
				sb.append("{\"command\":\"close_window\"},");
			}
			// With a boss, the music is stopped before the closing fade.
			if (hasBoss) {
				sb.append("{\"command\":\"stop_bgm\"},");
			}
			sb.append("{\"command\":\"fade_out\"},");
			sb.append("{\"command\":\"finish\"}");
			sb.append("]");
			return new JSONArray(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public ScenarioScene(JSONArray commands, ScriptHost host, SceneListener2 background) {
		super(commands, host);
		background2 = background;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		// Assumes the game host is an app.stage.StageScene; the cast fails otherwise.
		gameStage = (StageScene) AppContext2.getGameHost();
		setWindowImage(gameStage.getMessageBackgroundImage());
		stageInfo = gameStage.getStageInfo();
	}

	@Override
	protected boolean onCustomCommand(String command, JSONObject json) {
		// Only bg returns true; every other branch, handled or not, falls through to return false.
		if (command.equals("message")) {
			if (messageEnabled) {
				try {
					String key = json.getString("key");
					// Only the first line of the text is checked. When it is exactly
					// $message(characterN), the mine flag becomes 0 if N equals the stage's mine
					// number and 1 otherwise; for example, mine number 2 with $message(character3)
					// gives 1. Lookup and parse failures are swallowed.
					String message = AppContext2.getMainScene().getText(key).split("\n")[0];
					if (message.matches("^\\$message\\(character[0-9]+\\)$")) {
						int mineNumber = ((StageScene) AppContext2.getGameHost()).getMineNumber();
						stageInfo.setMineFlags(!message.matches("^\\$message\\(character" + mineNumber + "\\)") ? 1 : 0, true);
					}
				} catch (Exception e) {
				}
			}
		} else if (command.equals("bg")) {
			if (background2 != null) {
				try {
					String fileName = json.getString("file_name");
					background2.setBackgroundImage(fileName);
				} catch (Exception e) {
				}
			}
			return true;
		} else if (command.equals("fade_in")) {
			if (background2 != null) {
				// Without fade_color, as in the fade_in that closes an $init block, the base
				// colour is black. A malformed value leaves unparsed channels at 0: "255,128" sets
				// red and green, then throws on blue, which stays 0.
				if (json.isNull("fade_color")) {
					background2.setBaseColor(Color2.BLACK);
				} else {
					int[] col = new int[3];
					try {
						String[] fadeColor = json.getString("fade_color").split(",");
						col[0] = StringUtil.toInt(fadeColor[0]);
						col[1] = StringUtil.toInt(fadeColor[1]);
						col[2] = StringUtil.toInt(fadeColor[2]);
					} catch (Exception e) {
					}
					background2.setBaseColor(new Color2(col[0], col[1], col[2]));
				}
			}
		} else if (command.equals("fade_out")) {
			if (background2 != null) {
				// Same parsing as fade_in, but this sets the fade colour instead of the base
				// colour.
				if (json.isNull("fade_color")) {
					background2.setFadeColor(Color2.BLACK);
				} else {
					int[] col = new int[3];
					try {
						String[] fadeColor = json.getString("fade_color").split(",");
						col[0] = StringUtil.toInt(fadeColor[0]);
						col[1] = StringUtil.toInt(fadeColor[1]);
						col[2] = StringUtil.toInt(fadeColor[2]);
					} catch (Exception e) {
					}
					background2.setFadeColor(new Color2(col[0], col[1], col[2]));
				}
			}
		} else if (command.equals("image_fade_in")) {
			if (animationLayer == null) {
				return false;
			}
			try {
				String fileName = json.getString("name");
				// Image fades pass the command name as the event and the file as its argument,
				// unlike the two event commands below, which pass the name itself with no
				// argument.
				animationLayer.onEvent(command, fileName);
			} catch (Exception e) {
			}
		} else if (command.equals("image_fade_out")) {
			if (animationLayer == null) {
				return false;
			}
			try {
				String fileName = json.getString("name");
				animationLayer.onEvent(command, fileName);
			} catch (Exception e) {
			}
		} else if (command.equals("boss_disappear")) {
			// The boss commands call stageInfo without a null check, so they rely on onCreate
			// having run.
			stageInfo.finishMine();
		} else if (command.equals("boss_disappear_final")) {
			stageInfo.startBossFight();
		} else if (command.equals("boss_fall_down")) {
			stageInfo.hideMine();
		} else if (command.equals("stage_info_event")) {
			if (animationLayer == null) {
				return false;
			}
			try {
				String fileName = json.getString("name");
				animationLayer.onEvent(fileName, null);
			} catch (Exception e) {
			}
		} else if (command.equals("unique_animation")) {
			if (animationLayer == null) {
				return false;
			}
			try {
				String fileName = json.getString("name");
				animationLayer.onEvent(fileName, null);
			} catch (Exception e) {
			}
		} else if (command.equals("window_default_y")) {
			// Moves the window to the stage's message area while keeping the text's offset from
			// it: positionY 500, windowY 450 and a new area Y of 400 give positionY 450.
			int dif = positionY - windowY;
			windowY = gameStage.getMessageAreaY();
			positionY = windowY + dif;
		}
		return false;
	}

	public void setAnimationLayer(SceneListener animationLayer) {
		this.animationLayer = animationLayer;
	}

	public void setMessageEnabled(boolean messageEnabled) {
		this.messageEnabled = messageEnabled;
	}
}
