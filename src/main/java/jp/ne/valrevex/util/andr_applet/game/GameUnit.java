package jp.ne.valrevex.util.andr_applet.game;

/** Declared by the main view; holds nothing yet. */
public class GameUnit {
}
