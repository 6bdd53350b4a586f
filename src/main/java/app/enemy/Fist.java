/*
 * A fist that a RockGuarder holds beside itself, throws at the player's aim target and then pulls
 * back. State 0 keeps it at the owner's facing-mirrored offset until the cooldown passes and a
 * target is within 500 units. State 1 flies it to the target's position as it was at the moment of
 * the throw. State 2 brings it back at half speed. A collision during flight rolls back the last
 * move and starts the return early, and the fist dies as soon as its owner's life reaches 0.
 */
package app.enemy;

import app.mine.board.Player;
import app.shot.AbstractMine;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class Fist extends AbstractMine {
  private double targetX;
  private double targetY;
  private boolean facingRight;
  /**
   * Compared against elapsed, and set to 300 after each throw.
   */
  private int cooldown;
  private double offsetX;
  private double offsetY;
  private Bitmap2 image;
  private RockGuarder player;
  private Player mineRef;

  public Fist(double x, double y, int level, GameSprite parent, double dx, double dy) {
    super(x, y, 0, 0, 404, 4, level, parent);
    life = 10000;
    offsetX = dx;
    offsetY = dy;
    player = (RockGuarder) parent;
    keepAlive = true;
    canRetarget = false;
    autoTarget = false;
    isInvincible = false;
    armed = false;
    stopped = true;
    defaultScale = 28;
    effectType = 6;
    mineRef = ((StageScene) AppContext2.getGameHost()).getMyMine();
    image = ItemCatalog.tintImage(new Bitmap2("fist.png"), level);
    hitHeight = height = image.getHeight();
    hitWidth = width = image.getWidth();
    burstSoundName = null;
  }
  
  @Override
  public int resolveCollisions(SyncList sprites) {
    // The position before this step's move is posX minus speedX. Both it and the saved speed are
    // captured before the superclass moves or changes them.
    double sx = savedX;
    double sy = savedY;
    double px = posX - speedX;
    double py = posY - speedY;
    int hitX = super.resolveCollisions(sprites);
    // On a hit, the fist goes back to where it was before the step, so it does not sink into what
    // it struck. A flying fist then switches to returning.
    if (hitX != -1) {
      setPosition(px, py);
      setSpeedXY(sx, sy);
      if (state == 1) {
        setState(2);
      }
    }
    return hitX;
  }

  @Override
  protected void onUpdateStart() {
    if (player.getLife() == 0) {
      die();
      return;
    }
    switch (state) {
    case 0: // held beside the owner
      facingRight = player.isFacingRight();
      setPosition(player.getDrawX() + (facingRight ? 1 : -1) * offsetX, player.getDrawY() + offsetY);
      // Throws only when the target is closer than 500, compared in squared distance (250000) to
      // avoid a square root.
      if (cooldown < elapsed) {
        GameSprite target = mineRef.getAimTarget();
        if (distanceSq(target) < 500 * 500) {
          cooldown = 5 * 60;
          targetX = target.getPosX();
          targetY = target.getPosY();
          setSpeed(angleToSprite(target), defaultScale);
          facingRight = 0 < speedX;
          AppContext2.getGameHost().playSound("big_bash");
          setState(1);
        }
      }
      break;
    case 1: // flying to the target
      if (distanceSqTo(targetX, targetY) < defaultScale * defaultScale) {
        setPosition(targetX, targetY);
        setState(2);
      }
      break;
    case 2: // returning to the owner
      targetX = player.getDrawX() + (player.isFacingRight() ? 1 : -1) * offsetX;
      targetY = player.getDrawY() + offsetY;
      // With defaultScale 28 the threshold is 14·14 = 196. The return speed is also 14, so a fist
      // that arrives within one return step rests in state 0.
      if (distanceSqTo(targetX, targetY) < defaultScale / 2 * defaultScale / 2) {
        setState(0);
      } else {
        setSpeed(angleTo(targetX, targetY), defaultScale / 2);
      }
      break;
    }
  }

  @Override
  protected void draw(DrawCanvas g) {
    g.drawImage(image, lastDrawX, lastDrawY, facingRight, false);
  }

  /**
   * Only a flag of exactly 1 clears stopped, and any other value stops the fist.
   */
  protected void setActive(int flag) {
    stopped = flag != 1;
  }
}
