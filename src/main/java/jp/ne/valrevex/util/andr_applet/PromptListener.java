/*
 * A callback with one method, which takes the id of the message whose trial prompt is shown.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * Shows the prompt that offers a trial, for the message with the given id.
 */
public interface PromptListener
{
	void showTrialPrompt(String messageId);
}
