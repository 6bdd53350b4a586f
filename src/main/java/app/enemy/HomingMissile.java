/*
 * Spawns a pair of enemies on opposite sides of the player's aim target, which fade in and then
 * close in on it. The constructor with hasPartner true builds and registers a partner. Only that
 * leader starts the pair from state 0, placing itself and launching the partner at the opposite
 * angle. In state 2 the shared distance shrinks each update. A target that is animating, an
 * overlap or damage sends it to state 3, which backs off until elapsed exceeds 60 and then returns
 * to state 2. chase always steers toward the target plus distance·(cos angle10, sin angle10).
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/** An enemy that appears in a pair on opposite sides of the player's target and closes in on it. **/
public class HomingMissile extends MineEnemy {
  private double angle10;
  private double distance;
  
  private HomingMissile partner;
  private boolean autoRepair;

  public HomingMissile(double x) {
    this(x, 0);
  }

  private void chase(GameSprite sprite) {
    double targetX = sprite.getPosX() + distance * MathUtil.cos(angle10);
    double targetY = sprite.getPosY() + distance * MathUtil.sin(angle10);
    double speed = divideByMode(defaultScale);
    if (distanceSqTo(targetX, targetY) < speed * speed) {
      setPosition(targetX, targetY);
      setSpeedXY(0, 0);
    } else {
      setSpeed(angleTo(targetX, targetY), speed);
    }
  }
  
  @Override
  protected void drawBody(DrawCanvas g) {
    int[][] pos = new int[2][11];
    pos[0][6] = lastDrawX;
    pos[1][6] = lastDrawY;
    
    applyColor(g, fillColor);
    
    // blinks while attacking
    int blink = state == 3 && age % 8 < 4 ? 40 : 0;
    if (onLeft) {
      g.drawFrame(lastDrawX - width / 2 - 10, lastDrawY - (height + 20) / 2, width * 7 / 3, height + 20, 40 - blink, 140 + blink);
      g.drawFrame(lastDrawX - width / 2 - 10, lastDrawY - (height + 20) / 2 + 10, width * 7 / 3 - 40, height, 180, 150 + blink);
    } else {
      g.drawFrame(lastDrawX - width / 2 - width * 7 / 6 - 10, lastDrawY - (height + 20) / 2, width * 7 / 3, height + 20, 0, 150 + blink);
      g.drawFrame(lastDrawX - width / 2 - width * 7 / 6 + 50, lastDrawY - (height + 20) / 2 + 10, width * 7 / 3 - 60, height, 210 - blink, 160 + blink);
    }
    drawCircle(g, pos[0], pos[1], scale2);
  }

  public HomingMissile(double x, int color) {
    this(x, color, true);
    
  }

  public HomingMissile(double x, int color, boolean hasPartner) {
    super(x, 0, 9, 4, color);
    scaleArray[105] = 3;
    scaleArray[208] = 10;
    recoil = 0;
    stopped = true;
    disabled = true;
    autoRepair = false;
    invulnerable = true;
    // The leader and the partner are drawn facing opposite ways, because onLeft follows
    // hasPartner.
    onLeft = hasPartner;
    
    alpha = 0;
    defaultScale = 30;
    // A square body of twice the rounded scale2·5. With scale2 3, for example, it is 30 units.
    hitHeight = hitWidth = width = height = NumberUtil.toInt(scale2 * 5) * 2;

    mine = Sound.getMyMine();
    if (hasPartner) {
      // Built with hasPartner false, so the partner adds no partner of its own.
      partner = new HomingMissile(x, color, false);
      Sound.addSprite(partner);
    }
    setStarted(true);
  }
  
  public void launch(double distance2, double angle) {
    distance = distance2;
    angle10 = angle;
    
    GameSprite target = mine.getAimTarget();
    setPosition(target.getPosX() + distance * MathUtil.cos(angle10), target.getPosY() + distance * MathUtil.sin(angle10));
    setState(1);
  }

  @Override
  public void advanceFrame() {
    if (partner != null) {
      Sound.removeSprite(partner);
      partner.destroy();
    }
    super.advanceFrame();
  }

  @Override
  public void onOverlap(GameSprite rival) {
    if (0 < life) {
      setState(3);
    }
  }
  
  @Override
  public void takeDamage(int attack, GameSprite enemy) {
    super.takeDamage(attack, enemy);
    if (0 < life) {
      setState(3);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    setSpeedXY(0, 0);
  }
  
  @Override
  protected void onUpdateStart() {
    GameSprite target = mine.getAimTarget();
    switch (state) {
    case 0: // waiting until the player comes near
      // A partner waits here for launch, which moves it straight to state 1.
      if (partner == null) break;
      distance = MathUtil.abs((drawX - mine.getDrawX()));
      if (distance < 600) {
        // Randomizes its height around the player first, so the angle from the player and the
        // mirrored partner position vary from one pair to the next.
        setPosY(mine.getDrawY() + AppContext2.getSettings().nextOffset(100));
        angle10 = mine.angleToSprite(this);
        setPosition(mine.getPosX() + distance * MathUtil.cos(angle10), mine.getPosY() + distance * MathUtil.sin(angle10));
        partner.launch(distance, angle10 + Math.PI);
        setState(1);
      }
      break;
    
    case 1: // fading in
      chase(target);
      // Alpha grows with age rather than being added to. With a per-age step of 16, age 16 gives
      // 256, which is clamped to 255 and activates the enemy.
      alpha = NumberUtil.toInt(age * divideByMode(16));
      if (255 <= alpha) {
        alpha = 255;
        disabled = false;
        setState(2);
      }
      break;
    
    case 2: // closing in
      // Shrinks the offset radius each update, clamped at 0, so both halves converge on the
      // target.
      distance -=  divideByMode(4);
      if (distance < 0) {
        distance = 0;
      }
      chase(target);
      updateDirection(false);
      if (target.isAnimating()) {
        setState(3);
      }
      break;
      
    case 3: // backing off
      distance += divideByMode(4);
      chase(target);
      updateDirection(false);
      // Backs away until elapsed exceeds 60, then resumes closing in.
      if (1 * 60 < elapsed) {
        setState(2);
      }
      break;
    }
  }
  
}
