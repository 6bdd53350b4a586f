/*
 * Listener base whose draw, reset, move and select hooks are all empty, so a subclass overrides
 * only the ones it needs.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class GameEventListener {

  /**
   * Never assigned here; getLayer returns null until a subclass sets it.
   */
  protected SyncList layer;

  public void onDrawBackground(DrawCanvas g, int keepTime) {
  }

  public void onDrawForeground(DrawCanvas g, int keepTime) {
  }

  public void onDrawOverlay(DrawCanvas g, int keepTime) {
  }

  public void onReset() {
  }

  public void onMove(int x, int y) {
  }

  public void onSelect(int code) {
  }

  public SyncList getLayer() {
    return layer;
  }

  public void drawLayer(DrawCanvas g, int x, int y, int width, int height) {
  }

  @Override
  public void finalize() {
  }

}
