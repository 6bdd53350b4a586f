package app.stage;

/** Declared by the main view; holds nothing yet. */
public class StageState {
}
