/*
 * A round boss that bobs up and down around its starting height until the player is within 1100 px
 * horizontally. It then runs three phases: it raises its top half by chargeLevel, releases
 * SpinnerEnemy children every 10 time units, and lowers the top half again. Afterwards it settles
 * into state 3 and keeps bobbing. Each hit spawns a plasma effect, and a hit it survives also
 * starts a short shake that is anchored on originX.
 */
package app.enemy;

import app.effect.PlasmaEffect;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class CannonBossEnemy extends MineEnemy {
    private double chargeLevel;
    private float[] alphaSteps;
    private Color2[] flashColors;
    private Color2 outlineColor;
    private double originX;
    private double originY;
    private double bobPhase;
    /**
     * Holds the elapsed value at the last survived hit. Zero means no shake is running.
     */
    private double stunStartX;

    public CannonBossEnemy(double x, double y) {
        this(x, y, 0);
    }

    public CannonBossEnemy(double x, double y, int color) {
        super(x, y, 13, 9, color);
        this.originX = x;
        this.originY = y;
        this.piercing = true;
        this.height = 160;
        this.width = 160;
        this.hitHeight = 140;
        this.hitWidth = 140;
        this.duration = 30;
        this.recoil = 0.0d;
        Color2 color2 = ItemCatalog.tintColor(new Color2(190, 190, 190), color);
        Color2 color22 = color2.darker();
        Color2 color23 = color22.darker();
        // The three gradient stops pair with the three colors, each darker than the last.
        this.alphaSteps = new float[]{0.0f, 0.4f, 1.0f};
        this.flashColors = new Color2[]{color2, color22, color23};
        this.outlineColor = new Color2(50, 40, 40);
    }

    @Override
    protected void drawBody(DrawCanvas g) {
        // The gradient centre sits up and left of the body by a fifth of its size, which gives the
        // sphere its shading.
        RadialGradient gradient = new RadialGradient(this.lastDrawX - (this.width / 5), this.lastDrawY - (this.height / 5), this.width, this.alphaSteps, this.flashColors);
        if (this.chargeLevel == 0.0d) {
            g.setPaint(gradient);
            g.fillOval(this.lastDrawX - (this.width / 2), this.lastDrawY - (this.height / 2), this.width, this.height);
        } else {
            // the upper half is lifted by the charge level, the lower half stays in place
            g.save();
            g.translate(0.0d, -this.chargeLevel);
            g.setPaint(gradient);
            g.clipRect(this.lastDrawX - (this.width / 2), this.lastDrawY - (this.height / 2), this.width, this.height / 2);
            g.fillOval(this.lastDrawX - (this.width / 2), this.lastDrawY - (this.height / 2), this.width, this.height);
            g.resetClip();
            g.restore();
            g.clipRect(this.lastDrawX - (this.width / 2), this.lastDrawY, this.width, this.height / 2);
            g.fillOval(this.lastDrawX - (this.width / 2), this.lastDrawY - (this.height / 2), this.width, this.height);
            g.resetClip();
        }
        g.setPaint(null);
        g.setColor(this.outlineColor);
        for (int i = 0; i < 3; i++) {
            // Three dots sit at −50, 0 and +50 px. The lower row is fixed 8 px below the centre,
            // and the upper row rises with the charge.
            g.fillOval((this.lastDrawX - 50) + (i * 50) - 6, this.lastDrawY + 8, 12, 12);
            g.fillOval((this.lastDrawX - 50) + (i * 50) - 6, (this.lastDrawY - 20) - NumberUtil.toInt(this.chargeLevel), 12, 12);
        }
    }

    @Override
    public void takeDamage(int damage, GameSprite attack) {
        super.takeDamage(damage, attack);
        if (this.life > 0) {
            this.stunStartX = this.elapsed;
        }
        // The effect is raised by half the charge, which centres it in the opened gap.
        PlasmaEffect effectdark = new PlasmaEffect(this.drawX, this.drawY - (this.chargeLevel / 2.0d), 2.0);
        effectdark.setWobble(true, 4.0);
        effectdark.setDuration(40);
        effectdark.setOwner(this);
        effectdark.setRepeat(false);
        Sound.addEffect(effectdark);
    }

    @Override
    protected void onUpdateStart() {
        if (this.state == 0) {
            if (!isOffScreen()) {
                setState(1);
            }
        } else if (this.state == 1 || this.state == 3) {
            this.bobPhase += this.timeStep;
            setPosY(this.originY + (MathUtil.sin(this.bobPhase * 0.02d) * 100.0d));
            // Only state 1 can start the attack. State 3 keeps bobbing and has no way out in this
            // method.
            if (this.state == 1 && MathUtil.abs(Sound.getMine().getDrawX() - this.drawX) < 1100) {
                setState(2);
            }
        } else if (this.state == 2) {
            if (this.phase == 0) {
                // Phase 0 opens the shell by scaleByMode(2) per update until elapsed passes 60.
                this.chargeLevel += scaleByMode(2);
                if (60.0d < this.elapsed) {
                    setPhase(1);
                }
            } else if (this.phase != 1) {
                if (this.phase == 2) {
                    this.chargeLevel -= scaleByMode(2);
                    // Clamping to zero keeps the drawing and dot offsets from going negative when
                    // the boss rejoins bobbing.
                    if (this.chargeLevel <= 0.0d) {
                        this.chargeLevel = 0.0d;
                        setState(3);
                    }
                }
            } else {
                // Spawns happen when elapsed mod 10 is 1, while elapsed/10 is below maxLife. With
                // maxLife 5 they fall at 1, 11, 21, 31 and 41, which is five spinners. Phase 2
                // needs both 140 and maxLife × 10 to have passed.
                if (wrapMod(this.elapsed, 10.0d) == 1.0d && NumberUtil.toInt(this.elapsed / 10.0d) < this.maxLife) {
                    Sound.addEnemy(new SpinnerEnemy(this.drawX, this.drawY, this.flags, this.rank, this, this.flashColors[0]));
                    Sound.playSound("fire");
                }
                if (140.0d < this.elapsed && this.maxLife * 10 < this.elapsed) {
                    setPhase(2);
                }
            }
        }
        if (this.stunStartX != 0.0d) {
            // shake around the origin for a while after being hit
            int[][] EFFECT_SHAKE_OFFSETS = {new int[]{-5, -5}, new int[]{0, 7}, new int[]{-7, 0}, new int[]{5, 5}, new int[]{0, -7}, new int[]{-5, 5}, new int[]{7, 0}, new int[]{5, -5}};
            // One of the eight offsets is chosen by elapsed mod 8. X is rebuilt from originX so it
            // cannot drift, while Y is offset from the current drawY.
            int n = NumberUtil.toInt(wrapMod(this.elapsed, EFFECT_SHAKE_OFFSETS.length));
            setPosition(this.originX + EFFECT_SHAKE_OFFSETS[n][0], this.drawY + EFFECT_SHAKE_OFFSETS[n][1]);
            // After 20 time units the shake ends and X snaps back to its origin.
            if (20.0d < this.elapsed - this.stunStartX) {
                this.stunStartX = 0.0d;
                setPosX(this.originX);
            }
        }
    }
}
