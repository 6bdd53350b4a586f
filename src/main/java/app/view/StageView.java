package app.view;

/** Declared by the main view; holds nothing yet. */
public class StageView {
}
