/*
 * Runs an ice boss as a state machine. Type 0 is the main boss; types 1 and 2 are tinted copies
 * that it summons, which add their shots to the main boss and then fade away. onStageEnd picks a
 * random attack state, onPhaseSwitch sets that attack's parameters, and onUpdateHook steps the
 * attack through numbered phases until it calls onStageEnd again. Phases advance when elapsed
 * passes a threshold or when alpha reaches 0 or 255. While shooting, transformShape draws body and
 * core bitmaps instead of the polygon shape, and findSpawnPoint picks teleport and copy positions
 * inside limits set in the constructor.
 */
package app.boss;

import app.enemy.Game;
import app.enemy.Sound;
import app.item.ThumbnailSprite;
import app.shot.IceShard;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.Point2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;

public class BossEnemy extends BossBase {
    /**
     * wrapPeriod is the tick period for aimed shots in states 14 and 15 and for copy spawns in
     * state 16.
     */
    private int healthPoints, wrapPeriod;
    /**
     * Parameter of the rose-curve orbit used in states 14 and 15.
     */
    private double angle4;
    /**
     * Centre of the orbit, taken from drawX/drawY when the orbit starts; setShooting(false) also
     * moves the boss back here.
     */
    private double originX;
    private double originY;
    /**
     * Eleven vertices of the polygon passed to setShape: the first row holds the X values and the
     * second row the Y values.
     */
    private int[][] attackPattern = {
            {
                    //X座標
                    -2, -1, -5, -5, 0, 0, 0, -3, -5, 1, 2,
            },
            {
                    //Y座標
                    20, 11, 4, 2, 4, -8, -13, 2, 4, 12, 20,
            }
    };
    private int type;
    private Bitmap2 bodyImage;
    private Bitmap2 coreImage;
    /**
     * Spawn limits for findSpawnPoint. With a 400 pixel tall body, minY is 200 - 1550 = -1350 and
     * maxY is -200 - 200 = -400.
     */
    private int minY;
    private int maxY;
    private int minX;
    private int maxX;
    /**
     * Teleports left in state 10, decremented each time the boss finishes fading back in.
     */
    private int shotCount;
    /**
     * Ticks between aimed bursts in state 13.
     */
    private int attackInterval;
    /**
     * Orbit radius, also used as the spawn margin for copies, so an orbit of up to 200 pixels
     * around a copy's spawn point stays inside minX..maxX and minY..maxY.
     */
    private int radius4;
    /**
     * Width and height as they stand after setScale2, restored by setShooting(false) after
     * shooting sets both to 160.
     */
    private int initialX;
    private int initialY;
    private double phase4;
    /**
     * Boss that receives a copy's shards; it is null for the main boss.
     */
    private BossEnemy parent;
    /**
     * Ticks the boss waits after an attack before choosing the next one.
     */
    private int retreatDistance;
    /**
     * Position of the draw point inside the body bitmap.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Alpha change per fade step. The integer 255 / chargeRate, 12 with the value 20, is the wait
     * in state 14.
     */
    private int chargeRate;

    public BossEnemy(double x, double y, boolean gear) {
        this(x, y, gear, 0, null);
    }

    /**
     * Copies (type 1 or 2) start shooting at (x, y) in state 15 or 17 with 2 or 1 life. They skip
     * the main boss's chase behaviour.
     */
    public BossEnemy(double x, double y, boolean gear, int type, BossEnemy boss) {
        super(x, y, 117, AppContext2.getMainScene().loadImage("character27"), (type == 0) ? 44 : 3, 0, (type == 0) ? 64 : 0, gear);

        this.type = type;
        parent = boss;
        if (type == 1) {
            setMaxLife(2);
            life = maxLife;
        } else if (type == 2) {
            setMaxLife(1);
            life = maxLife;
        }
        knockbackEnabled = false;
        chargeReady = (type == 0);
        showSprite = true;
        ignoreView = true;
        wobbling = true;
        canAttack = (type == 0);
        setScale2(2.3);
        initialX = width;
        initialY = height;
        defaultScale = 28;
        setScale((type == 0) ? 2 : 1);
        shotSpeed = 24;
        radius4 = 200;
        returnPattern = -12;
        // Shooting moves the boss to altX/altY, 800 pixels above its start point.
        altX = startX;
        altY = startY - 800;
        retreatDistance = 40;
        // Difficulty 0 gives shotSpeed 20 and a 60-tick wait, difficulty 2 gives 27 and 30, and
        // any other difficulty keeps 24 and 40.
        if (difficulty == 0) {
            shotSpeed -= 4;
            retreatDistance += 20;
        } else if (difficulty == 2) {
            shotSpeed += 3;
            retreatDistance -= 10;
        }
        shadowOffsetX = -2;
        fillColor = ItemCatalog.skyBlue;
        setShape(shape = attackPattern);
        subSprite = new ThumbnailSprite(0, 0, ImageManager.getInstance().split("gem.png", 0, 0, 200, 324)[0][9]);
        bodySprite = new Bitmap2("hat_noble_man.png");
        drawables.add(bodySprite);
        offsetX = 186;
        offsetY = 190;
        chargeRate = 20;
        ColorMapFilter mapFilter = new ColorMapFilter(2, 2, 2);
        bodyImage = new Bitmap2("boss_fubuki.png");
        // Copies draw body and core images recoloured through the same filter.
        if (type != 0) {
            bodyImage = SpriteUtil.applyFilter(bodyImage, mapFilter);
        }
        drawables.add(bodyImage);
        coreImage = new Bitmap2("water_core.png");
        if (type != 0) {
            coreImage = SpriteUtil.applyFilter(coreImage, mapFilter);
        }
        drawables.add(coreImage);
        sprite = new Bitmap2("cane.png").scaled(1.2);
        drawables.add(sprite);
        minY = bodyImage.getHeight() / 2 - 1550;
        maxY = -200 - (bodyImage.getHeight() / 2);
        // bounds[0] and bounds[1] act as left and right limits. With bounds 0 and 2000 and a 300
        // pixel wide body, minX is 450 and maxX is 1550.
        int[] bounds = Sound.getStageInfo().getBounds();
        minX = bounds[0] + 300 + (bodyImage.getWidth() / 2);
        maxX = bounds[1] - 300 - (bodyImage.getWidth() / 2);
        // setShooting(true) moves a copy to altX/altY, so setPosition must follow it to put the
        // copy back at the requested point before its state is set.
        if (type != 0) {
            hitStep = 0;
            duration = 40;
            effectType = 6;
            setShooting(true);
            setPosition(x, y);
            if (type == 1) {
                setState(15);
            } else if (type == 2) {
                setState(17);
            }
        }
        healthPoints = 10;
    }

    /**
     * Adds 400 to a random value, gives the sum a random sign and offsets it from
     * Game.getCenterX(). The X is redrawn until it lies strictly between minX + margin and maxX -
     * margin. Y is drawn between minY + margin and maxY - margin.
     */
    private Point2 findSpawnPoint(int margin) {
        PrefStore prefStore = AppContext2.getSettings();
        int playerDistance;
        do {
            playerDistance = prefStore.nextInt((Sound.getDrawWidth() / 2) - 200) + 400;
            playerDistance *= ((prefStore.nextInt(2) == 0) ? 1 : -1);
            playerDistance += Game.getCenterX();
        } while (minX + margin >= playerDistance || playerDistance >= maxX - margin);
        int spawnY = prefStore.nextIntRange(minY + margin, maxY - margin);
        return new Point2(playerDistance, spawnY);
    }

    /**
     * Emergency mode raises the scale and shot speed and shortens the wait after attacks.
     * Difficulty 0 ends at 22 and 50, difficulty 2 at 29 and 20, and other difficulties at 26 and
     * 30.
     */
    @Override
    protected void showEmergency() {
        super.showEmergency();
        setScale(3);
        shotSpeed = 26;
        retreatDistance = 30;
        if (difficulty == 0) {
            shotSpeed -= 4;
            retreatDistance += 20;
        } else if (difficulty == 2) {
            shotSpeed += 3;
            retreatDistance -= 10;
        }
    }

    /**
     * While shooting, the body is drawn offset by offsetX/offsetY from the draw point and the core
     * is centred on it.
     */
    @Override
    protected void transformShape(DrawCanvas g, int[] xPoints, int[] yPoints, int x, int y, double angle, boolean inverted) {
        int drawX;
        double xPos;
        if (shooting) {
            // In state 10 the sprite shakes sideways while fading, with the sign taken from
            // wrapMod(elapsed, 2). The amplitude is 4 * elapsed in phase 0 and 4 * (12.75 -
            // elapsed) in phase 2, so at elapsed 10 it is 40 in phase 0 and 11 in phase 2.
            if (state == 10) {
                if (phase == 0) {
                    xPos = 4 * elapsed * ((wrapMod(elapsed, 2) == 0) ? 1 : -1);
                } else if (phase == 2) {
                    xPos = 4 * (255.0 / chargeRate - elapsed) * ((wrapMod(elapsed, 2) == 0) ? 1 : -1);
                } else {
                    xPos = 0;
                }
            } else {
                xPos = 0;
            }
            // Translation is applied only when there is a shake, so save and restore stay paired.
            if (xPos != 0) {
                g.save();
                g.translate(xPos, 0);
            }
            // A defeated boss is drawn facing the other way.
            boolean inverted2 = (life <= 0) ? !flipped : flipped;
            Bitmap2 bodyImage2 = bodyImage;
            drawX = lastDrawX;
            if (inverted2) {
                // When the body is mirrored, its anchor is measured from the right edge, at width
                // - offsetX.
                g.drawBitmapFlipped(bodyImage2, drawX - (bodyImage2.getWidth() - offsetX), lastDrawY - offsetY, true, false);
            } else {
                g.drawBitmap(bodyImage2, drawX - offsetX, lastDrawY - offsetY);
            }
            Bitmap2 bodyImage3 = coreImage;
            g.drawBitmapFlipped(bodyImage3, lastDrawX - bodyImage3.getWidth() / 2, lastDrawY - coreImage.getHeight() / 2, inverted2, false);
            if (xPos != 0) {
                g.restore();
                return;
            }
            return;
        }
        super.transformShape(g, xPoints, yPoints, x, y, angle, inverted);
    }

    /**
     * Rolls below 2, 4, 6, 8 and 10 give states 11, 12, 13, 14 and 16, and rolls of 10 or more
     * give teleport state 10. The roll is repeated while the pick equals the current state, so the
     * same attack is never chosen twice in a row.
     */
    @Override
    public void onStageEnd() {
        int nextState;
        do {
            PrefStore prefStore = AppContext2.getSettings();
            int roll = prefStore.nextInt(14);
            if (roll < 2) {
                nextState = 11;
            } else if (roll < 4) {
                nextState = 12;
            } else if (roll < 6) {
                nextState = 13;
            } else if (roll < 8) {
                nextState = 14;
            } else if (roll < 10) {
                nextState = 16;
            } else {
                nextState = 10;
            }
        } while (state == nextState);
        setState(nextState);
    }

    @Override
    protected void onUpdateHook() {
        super.onUpdateHook();
        // Facing is frozen during teleports and set only once, at the end of phase 1 while the
        // boss is invisible.
        if (state != 10) {
            updateDirection(true);
        }
        // Teleport: fade out, jump to a spawn point, wait 30 ticks, fade in, pause 20 ticks, then
        // repeat while shotCount stays above zero. With shotCount 3 the boss appears three times
        // before onStageEnd.
        if (state == 10) {
            if (phase == 0) {
                alpha -= scaleByMode(chargeRate);
                if (alpha <= 0) {
                    alpha = 0;
                    Point2 point2 = findSpawnPoint(0);
                    setPosition(point2.getX(), point2.getY());
                    setPhase(1);
                }
            } else if (phase == 1) {
                if (30 < elapsed) {
                    updateDirection(true);
                    setPhase(2);
                }
            } else if (phase == 2) {
                alpha += scaleByMode(chargeRate);
                if (255 <= alpha) {
                    alpha = 255;
                    shotCount--;
                    disabled = false;
                    setPhase(3);
                }
            } else if (phase == 3) {
                if (20 < elapsed) {
                    if (shotCount > 0) {
                        disabled = true;
                        setPhase(0);
                    } else {
                        onStageEnd();
                    }
                }
            }
        } else if (state == 11) {
            if (phase % 2 != 0) {
                //奇数
                if (30 < elapsed) {
                    setPhase(phase + 1);
                }
            } else {
                // Fires on ticks where wrapMod(elapsed, 10) is 9. num counts these shots and sets
                // the angle to num * 60 degrees minus 90, so successive shards fan out 60 degrees
                // apart.
                if (wrapMod(elapsed, 10) == 9) {
                    int num = NumberUtil.toInt((elapsed + 0.4) / 10.0);
                    // A volley ends on the tick num reaches 3, or 5 in emergency mode, and that
                    // tick fires nothing. Ending phase 4 ends the whole attack.
                    if (num == (emergencyStarted ? 5 : 3)) {
                        if (phase == 4) {
                            onStageEnd();
                        } else {
                            setPhase(phase + 1);
                        }
                    } else {
                        addChild(new IceShard(
                                drawX,
                                drawY,
                                num * 60 * (Math.PI / 180) + (Math.PI * -0.5),
                                shotSpeed - 5,
                                1,
                                0.2,
                                rank,
                                this
                        ));
                        Sound.play("pikin");
                    }
                }
            }
        } else if (state == 12) {
            if (phase == 0) {
                if (wrapMod(elapsed, 20) == 0) {
                    for (int i = 5; i >= 0; i--) {
                        addChild(new IceShard(
                                drawX,
                                drawY,
                                Math.PI * i / 3,
                                shotSpeed,
                                0,
                                0.3,
                                rank,
                                this
                        ));
                    }
                    Sound.play("pikin");
                }
                if (60 < elapsed) {
                    setPhase(1);
                }
            } else if (phase == 1) {
                if (retreatDistance < elapsed) {
                    onStageEnd();
                }
            }
        } else if (state == 13) {
            // Phases 0 to 2 each fire one burst: a shard aimed at the player, plus two shards each
            // turned by nextDouble(20) degrees. Each shard gets nextInt(20) / 10.0 of extra speed.
            if (phase <= 2) {
                if (wrapMod(elapsed, attackInterval) == attackInterval - 1) {
                    double drawAngle = angleToPlayer();
                    PrefStore prefStore = AppContext2.getSettings();
                    addChild(new IceShard(
                            drawX,
                            drawY,
                            drawAngle,
                            shotSpeed + prefStore.nextInt(20) / 10.0,
                            0,
                            0.3,
                            rank,
                            this
                    ));
                    double spreadAngle = drawAngle + (Math.PI / 180 * prefStore.nextDouble(20));
                    addChild(new IceShard(
                            drawX,
                            drawY,
                            spreadAngle,
                            shotSpeed + prefStore.nextInt(20) / 10.0,
                            0,
                            0.2,
                            rank,
                            this
                    ));
                    spreadAngle = drawAngle + (Math.PI / 180 * prefStore.nextDouble(20));
                    addChild(new IceShard(
                            drawX,
                            drawY,
                            spreadAngle,
                            shotSpeed + prefStore.nextInt(20) / 10.0,
                            0,
                            0.2,
                            rank,
                            this
                    ));
                    Sound.play("pikin");
                    // The gap is re-rolled after each burst.
                    attackInterval = prefStore.nextIntRange(20, 80);
                    setPhase(phase + 1);
                }
            } else if (phase == 3) {
                if (retreatDistance < elapsed) {
                    onStageEnd();
                }
            }
        } else if (state == 14) {
            // After 50 ticks, summons 1, 2 or 3 type-1 copies depending on difficulty. It then
            // waits 255 / chargeRate ticks and orbits for 240 ticks, firing aimed shards.
            if (phase == 0) {
                if (50 < elapsed) {
                    int count;
                    if (difficulty == 0) {
                        count = 1;
                    } else if (difficulty == 2) {
                        count = 3;
                    } else {
                        count = 2;
                    }
                    for (int i = count - 1; i >= 0; i--) {
                        Point2 point2 = findSpawnPoint(radius4);
                        BossEnemy gear2 = new BossEnemy(point2.getX(), point2.getY(), false, 1, this);
                        Sound.addSprite(gear2);
                    }
                    Sound.play("darkness");
                    setPhase(1);
                }
            } else if (phase == 1) {
                if (255 / chargeRate < elapsed) {
                    // The orbit centre is captured once, so the curve is traced around where the
                    // boss stood when the wait ended.
                    originX = drawX;
                    originY = drawY;
                    setPhase(2);
                }
            } else if (phase == 2) {
                // Traces the rose r = radius4 * sin(6 * angle), using sin(angle) for x and
                // cos(angle) for y. At 15 degrees sin(90 degrees) is 1, so the first point is
                // about (51.8, 193.2) from the centre.
                angle4 += divideByMode(0.01);
                setPosition(originX + (radius4 * MathUtil.sin(angle4 * 6) * MathUtil.sin(angle4)),
                        originY + (radius4 * MathUtil.sin(angle4 * 6) * MathUtil.cos(angle4)));
                // phase4 starts at a random value (see onPhaseSwitch), so copies and the boss fire
                // out of step. With wrapPeriod 80, a shot fires where wrapMod(phase4, 80) is 79.
                phase4 += timeStep;
                if (wrapMod(phase4, wrapPeriod) == wrapPeriod - 1) {
                    addChild(new IceShard(
                            drawX,
                            drawY,
                            angleToPlayer(),
                            shotSpeed,
                            0,
                            0.3,
                            rank,
                            this
                    ));
                    Sound.play("pikin");
                }
                if (240 <= elapsed) {
                    setPhase(3);
                }
            } else if (phase == 3) {
                if (retreatDistance < elapsed) {
                    onStageEnd();
                }
            }
        } else if (state == 15) {
            // Type-1 copy: fades in, orbits like state 14 for 300 ticks, then fades out by
            // chargeRate per tick and destroys itself.
            if (phase == 0) {
                alpha += scaleByMode(chargeRate);
                if (255 <= alpha) {
                    alpha = 255;
                    originX = drawX;
                    originY = drawY;
                    disabled = false;
                    setPhase(1);
                }
            } else if (phase == 1) {
                angle4 += (divideByMode(0.01));
                setPosition(originX + (radius4 * MathUtil.sin(angle4 * 6) * MathUtil.sin(angle4)), originY + (radius4 * MathUtil.sin(angle4 * 6) * MathUtil.cos(angle4)));
                phase4 += timeStep;
                if (wrapMod(phase4, wrapPeriod) == wrapPeriod - 1) {
                    // Shards are added to the parent boss and name it as their owner.
                    parent.addChild(new IceShard(
                            drawX,
                            drawY,
                            angleToPlayer(),
                            shotSpeed,
                            0,
                            0.2,
                            rank,
                            parent
                    ));
                    Sound.play("pikin");
                }
                if (300 <= elapsed) {
                    disabled = true;
                    setPhase(2);
                }
            } else if (phase == 2) {
                alpha -= chargeRate;
                if (alpha <= 0) {
                    alpha = 0;
                    destroy();
                }
            }
        } else if (state == 16) {
            // After an 80-tick wind-up, spawns a type-2 copy every wrapPeriod ticks until elapsed
            // passes 240.
            if (phase == 0) {
                if (MathUtil.reached(elapsed, 1)) {
                    Sound.play("darkness");
                } else if (80 < elapsed) {
                    setPhase(1);
                }
            } else if (phase == 1) {
                if (wrapMod(elapsed, wrapPeriod) == wrapPeriod - 1) {
                    Point2 point2 = findSpawnPoint(radius4);
                    BossEnemy gear3 = new BossEnemy(point2.getX(), point2.getY(), false, 2, this);
                    Sound.addSprite(gear3);
                } else if (240 < elapsed) {
                    setPhase(2);
                }
            } else if (phase == 2) {
                if (retreatDistance < elapsed) {
                    onStageEnd();
                }
            }
        } else if (state == 17) {
            // Type-2 copy: fades in, fires one aimed shard through the parent at elapsed 40, and
            // after 80 ticks fades out and destroys itself.
            if (phase == 0) {
                alpha += scaleByMode(chargeRate);
                if (255 <= alpha) {
                    alpha = 255;
                    originX = drawX;
                    originY = drawY;
                    disabled = false;
                    setPhase(1);
                }
            } else if (phase == 1) {
                if (MathUtil.reached(elapsed, 40)) {
                    parent.addChild(new IceShard(
                            drawX,
                            drawY,
                            angleToPlayer(),
                            shotSpeed,
                            0,
                            0.3,
                            rank,
                            parent
                    ));
                    Sound.play("pikin");
                } else if (80 < elapsed) {
                    disabled = true;
                    setPhase(2);
                }
            } else if (phase == 2) {
                alpha -= chargeRate;
                if (alpha <= 0) {
                    alpha = 0;
                    destroy();
                }
            }
        }
    }

    @Override
    protected void onPhaseSwitch(int phase) {
        // disabled is cleared and movement stopped on every switch. Values 10, 15 and 17 set
        // disabled again because they begin with a fade.
        disabled = false;
        setSpeedXY(0, 0);
        PrefStore prefStore = AppContext2.getSettings();
        if (phase == 10) {
            disabled = true;
            shotCount = prefStore.nextInt(4) + 2;
        } else if (phase == 13) {
            attackInterval = prefStore.nextIntRange(20, 80);
        } else if (phase == 14 || phase == 15) {
            wrapPeriod = 80;
            phase4 = prefStore.nextInt(100);
            // The start angle is one of six 30-degree steps plus 15 degrees, where sin(6 * angle)
            // is plus or minus 1, so the orbit starts at full radius.
            angle4 = (prefStore.nextInt(6) * Math.PI / 6.0) + 15.0 * Math.PI / 180;
            if (phase == 15) {
                alpha = 0;
                disabled = true;
            }
        } else if (phase == 16) {
            // Copy spawn period is 40 ticks, or 100 on difficulty 0 and 20 on difficulty 2.
            wrapPeriod = 40;
            if (difficulty == 0) {
                wrapPeriod = 100;
            } else if (difficulty == 2) {
                wrapPeriod = 20;
            }
        } else if (phase == 17) {
            alpha = 0;
            disabled = true;
        }
    }

    @Override
    protected void draw(DrawCanvas g) {
        if (type == 0) {
            super.draw(g);
        } else {
            // Copies draw only the age-based fade, not the full boss drawing.
            drawFade(g, age);
        }
    }

    @Override
    protected void onUpdate() {
        if (type == 0) {
            super.onUpdate();
        } else {
            // Copies run only updateBase and skip BossBase's own update.
            updateBase();
        }
    }

    @Override
    protected void drawShadow(DrawCanvas g, int[] xPoints, int[] yPoints, double angle) {
        // No shadow is drawn while the boss is drawn as bitmaps.
        if (!shooting) {
            super.drawShadow(g, xPoints, yPoints, angle);
        }
    }

    @Override
    public void setShooting(boolean shooting) {
        super.setShooting(shooting);
        if (life > 0) {
            stopped = shooting;
        } else {
            stopped = false;
        }
        showSprite = !shooting;
        if (shooting) {
            recoil = spawnRecoil = 0;
            width = height = 160;
            hitWidth = hitHeight = 90;
            setSpeedY(0);
            if (life <= 0) {
                return;
            }
            setPosition(altX, altY);
        } else {
            recoil = spawnRecoil = 0.1;
            width = initialX;
            height = initialY;
            if (life <= 0) {
                return;
            }
            setPosition(originX, originY);
        }
    }

    @Override
    protected boolean canChain() {
        return false;
    }
}
