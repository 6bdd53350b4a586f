package app.board;

/** Declared by the main view; holds nothing yet. */
public class BoardManager {
}
