/*
 * Effect sprite base: sets the effect flag bit and starts with zero attack power.
 */
package jp.ne.valrevex.util.andr_applet.game;

public abstract class AbstractEffect extends GameSprite {
  public AbstractEffect(double px, double py, int sp) {
    super(px, py, sp | 0x2000); // effect sprite flag
    attackPower = 0;
  }
}
