package app.story;

/** Declared by the main view; holds nothing yet. */
public class StoryManager {
}
