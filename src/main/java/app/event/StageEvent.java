package app.event;

/**
 * An event of the running stage. The main view keeps one per stage and drops it when the stage
 * starts again; nothing else is held in it yet.
 */
public class StageEvent {
}
