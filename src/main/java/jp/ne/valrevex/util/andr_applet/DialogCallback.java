/*
 * Two-method callback through which a ConfirmDialog reports its answer.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * The answer to a ConfirmDialog: run() on yes, cancel() on no or when the dialog is cancelled.
 */
public interface DialogCallback
{
	void run();

	void cancel();
}
