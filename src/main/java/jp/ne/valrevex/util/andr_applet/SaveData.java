package jp.ne.valrevex.util.andr_applet;

/** The game's wrapper over the billing client, held in AppContext2; the store gives it its members. */
public class SaveData {
}
