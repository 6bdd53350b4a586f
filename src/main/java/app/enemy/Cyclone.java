/*
 * Spawns a pair of wind-shooting enemies on opposite sides of the player's aim target, and makes
 * them hover at a fixed offset from it. The constructor called with hasPartner true builds a
 * second Cyclone and registers it with Sound. Only that leader leaves state 0 by itself. Once the
 * player is near, it places itself and calls launch on the partner with the opposite angle. Both
 * then fade in (state 1), and then follow and shoot (state 2). Both use chase, which steers toward
 * the target plus distance·(cos angle11, sin angle11).
 */
package app.enemy;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/** A monster that fly to shoot my mine. **/
public class Cyclone extends MineEnemy {
  /**
   * Incremented on every construction, and its parity sets clockwise. A leader and the partner it
   * builds straight afterwards therefore always get opposite values.
   */
  private static int count;

  private Player owner;
  /**
   * Polar offset from the aim target, in radians. It is set by launch or by state 0 and read by
   * chase.
   */
  private double angle11;
  private double distance;
  
  private Bitmap2 image;
  private double wobblePhase;
  private boolean clockwise;
  private Cyclone partner;

  public Cyclone(double posX) {
    this(posX, 0);
  }

  /**
   * Steers toward a point offset from the sprite by distance at angle11. For example, distance 700
   * and angle 0 aim 700 units to the sprite's right. Within one step it snaps to that point and
   * stops, so it does not jitter around it. The vertical wobble comes from sin(wobblePhase) scaled
   * by 20.
   */
  private void chase(GameSprite sprite) {
    double targetX = sprite.getPosX() + distance * MathUtil.cos(angle11);
    double targetY = sprite.getPosY() + distance * MathUtil.sin(angle11);
    double speed = divideByMode(defaultScale);
    if (distanceSqTo(targetX, targetY) < speed * speed) {
      setPosition(targetX, targetY + MathUtil.sin(wobblePhase * 0.1) * 20);
      setSpeedXY(0, 0);
    } else {
      double y = drawY + MathUtil.sin(wobblePhase * 0.07) * 20;
      setPosY(y);
      setSpeed(angleTo(targetX, targetY), speed);
    }
    
  }
  
  @Override
  protected void drawBody(DrawCanvas g) {
    applyAlpha(g);
    g.drawImage(image, lastDrawX, lastDrawY, onLeft, false);
    drawFace(g, lastDrawX, lastDrawY, 1.5, 0.8, scale2);
  }

  public Cyclone(double x, int color) {
    this(x, color, true);
    
  }

  public Cyclone(double x, int color, boolean hasPartner) {
    super(x, 0, 32, 5, color);
    recoil = 0;
    stopped = true;
    disabled = true;
    invulnerable = true;
    alpha = 0;
    bulletSpeed = 30;
    
    // Frames per firing cycle: 330 at difficulty 0, 190 at 2, and 240 otherwise. A shorter cycle
    // means more frequent volleys.
    cycleLength = 240;
    if (difficulty == 0) cycleLength = 330;
    else if (difficulty == 2) cycleLength = 190;
    
    defaultScale = 30;
    clockwise = ++count % 2 == 0;

    owner = Sound.getMyMine();
    // Faces left when it starts to the left of the aim target.
    onLeft = drawX < owner.getAimTarget().getDrawX();

    scaleArray[105] = 3;
    scaleArray[108] = 0.1;
    scaleArray[109] = 0.1;
    scaleArray[110] = 0.1;
    scaleArray[208] = 10;
    
    wobblePhase = AppContext2.getSettings().nextInt(100);
    image = ItemCatalog.tintImage(new Bitmap2("cyclone.png"), color);
    // Enlarges the tinted image by 3/2 using integer arithmetic. A 40×40 frame would become 60×60,
    // with a 50×50 hit box below.
    image.setSize(image.getWidth() * 3 / 2, image.getHeight() * 3 / 2);
    alpha = 0;
    image.setFrame(0);
    this.drawables.add(image);
    
    width = image.getWidth();
    height = image.getHeight();
    hitWidth = width - 10;
    hitHeight = height - 10;

    boolean shouldAddChild = hasPartner;
    if (shouldAddChild) {
      // The partner gets hasPartner false, so it creates no partner of its own and the
      // construction stops after one level.
      partner = new Cyclone(x, color, false);
      Sound.addSprite(partner);
    }
    setStarted(true);
  }
  
  public void launch(double distance2, double angle) {
    distance = distance2;
    angle11 = angle;
    
    GameSprite target = owner.getAimTarget();
    setPosition(target.getPosX() + distance * MathUtil.cos(angle11), target.getPosY() + distance * MathUtil.sin(angle11));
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
  protected void onStart() {
    super.onStart();

    setSpeedXY(0, 0);
  }
  
  @Override
  protected void onUpdateStart() {
    wobblePhase += timeStep;
    GameSprite target = owner.getAimTarget();
    switch (state) {
    case 0: // waiting until the player comes near
      // A partner stays here until its leader calls launch, which moves it straight to state 1.
      if (partner == null) break;
      distance = MathUtil.abs((drawX - owner.getDrawX()));
      if (distance < 500) {
        distance = 700;
        final int aroundLevel = 30;
        // degrees to radians
        angle11 = AppContext2.getSettings().nextOffset(aroundLevel) * 0.017453292519943295;
        if (clockwise) {
          angle11 += Math.PI;
        }
        setPosition(owner.getPosX() + distance * MathUtil.cos(angle11), owner.getPosY() + distance * MathUtil.sin(angle11));
        // The partner is placed at the same radius, diametrically opposite, so the player is
        // flanked.
        partner.launch(distance, angle11 + Math.PI);
        setState(1);
      }
      break;
    
    case 1: // fading in
      chase(target);
      alpha += scaleByMode(16);
      if (255 <= alpha) {
        alpha = 255;
        disabled = false;
        setState(2);
      }
      break;
    
    case 2: // following and shooting
      chase(target);
      updateDirection(false);
      // Position inside the current cycle. With cycleLength 240, the shots fall near 239, 228 and
      // 216, a three-shot volley at the end of each cycle, and only while on screen.
      double localAge = wrapMod(elapsed, cycleLength);
      if (!isOffScreen()) {
        if (MathUtil.isNear(localAge, cycleLength - 1) || MathUtil.isNear(localAge, cycleLength - 12) ||
            MathUtil.isNear(localAge, cycleLength - 24)) {
          updateDirection(true);
          Sound.addSprite(new app.shot.Cyclone(drawX, drawY, angleToSprite(target), bulletSpeed, 1, rank, this));
          Sound.playSound("wind");
        }
      }
      break;
    }
  }

}
