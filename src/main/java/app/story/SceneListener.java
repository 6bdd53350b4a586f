/*
 * Lets a scenario script report each event as a name with one string value.
 */
package app.story;

/**
 * Receives the named events a scenario script raises (image_fade_in/out with the image name,
 * stage_info_event and unique_animation with the name alone).
 */
public interface SceneListener {

  void onEvent(String event, String value);
}
