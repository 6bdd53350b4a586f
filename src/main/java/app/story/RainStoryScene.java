/*
 * Plays a scripted rain-and-cloud cutscene on a frame counter, with three scripts picked by
 * sceneId: the main chapter, a short wind ending and a replayed ending. onCreate builds the rain
 * and two jagged dark cloud polygons, onUpdate moves rain and fires timed cues (sounds, text
 * fades, host overlays and fades, sprite moves), and onDraw paints polygons, sprites and rain only
 * while active2 is set. Each cloud is a ShapeSprite plus a polygon drawn at an offset from it, so
 * every sprite move must be followed by recomputing that offset. Cloud frame tables are scaled in
 * place the first time their cue runs.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.TextChar;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

public class RainStoryScene extends BaseScene {
  private static final int CHAPTER_STORY = 0;
  private static final int WIND_SCENE = 1;
  private static final int ENDING_SCENE = 2;
  private int eventWidth;
  private int eventHeight;
  /**
   * Gates the main cloud sprite; mainCloudOn separately gates its dark polygon, so the two can be
   * shown apart.
   */
  private boolean mainCloudVisible;
  private boolean mainCloudOn;
  private boolean stormCloudVisible;
  private boolean stormCloudOn;
  private int mainCloudX;
  private int mainCloudY;
  private int stormCloudX;
  private int stormCloudY;
  /**
   * Vertical position of each rain drop; a drop's x is derived from its index in onDraw.
   */
  private int[] rainDropY;
  /**
   * Polygon outline: row 0 holds x values, row 1 holds y values, 90 points each; drawn relative to
   * mainCloudX/mainCloudY.
   */
  private int[][] cloudPath1;
  private int[][] cloudPath2;
  private boolean rainy;
  private boolean paused;
  private ShapeSprite mainCloud;
  private ShapeSprite stormCloud;
  /**
   * Animation frames for the main cloud sprite, each a pair of 11 x values and 11 y values; cue
   * 800 multiplies them by 9.8 in place.
   */
  private int[][][] cloudDataA = {
      {{-4, -10, -30, -23, 3, -12, -15, -2, -1, 1, 12},
          {20, 15, 22, 18, 10, 12, 11, 15, 20, 20, 20}},
      {{-4, -11, -34, -25, 0, -14, -16, -2, -1, 1, 12},
          {20, 16, 24, 19, 10, 13, 12, 15, 20, 20, 20}}
  };
  /**
   * Slot 0 is an empty placeholder until startRainPhase puts cloudDataA's first frame there.
   */
  private int[][][] cloudDataB = {new int[0][],
      {{-4, -14, -46, -34, -8, -20, -23, -8, -9, 1, 12},
          { 20, 21, 34, 26, 13, 17, 17, 16, 20, 20, 20}},
      {{-4, -14, -17, -16, -9, -17, -18, -10, -9, 1, 12},
          { 20, 21, 49, 39, 19, 24, 26, 14, 20, 20, 20}}
  };
  private int[][][] stormDataA = {
      {{27, 10, -26, -17, 6, -4, -5, -1, -14, 13, 29},
          {26, 22, 5, 11, 19, 18, 13, 22, 20, 22, 22}},
      {{27, 10, -26, -17, 6, -4, -6, -1, -14, 13, 29},
          {26, 22, 3, 9, 19, 18, 13, 22, 20, 22, 22}},
      {{27, 10, -27, -18, 6, -4, -7, -1, -14, 13, 29},
          {26, 22, 3, 9, 19, 18, 13, 22, 20, 22, 22}},
      {{27, 10, -29, -19, 6, -4, -8, -1, -15, 13, 29},
          {26, 22, 3, 9, 19, 18, 12, 22, 21, 22, 22}}
  };
  /**
   * Slot 0 is an empty placeholder that onCreate points at the last stormDataA frame, so both
   * tables share that array.
   */
  private int[][][] stormDataB = {
      new int[0][],
      {{27, 10, -25, -18, 6, -4, -8, -1, -15, 13, 29},
          {26, 22, 7, 13, 19, 18, 12, 22, 21, 22, 22}}
  };
  /**
   * Single-frame shape swapped onto the storm sprite in the wind scene; never scaled.
   */
  private int[][] windData = {
      { 2,  0, -1, -1, 0, 0, 2, -2, -4, -2,  1},
      {45, 30, -23, -9, 20, 6, 2, 21, 29, 34, 46}
  };
  private int[][][] rainData = {
      {{-4, -10, -7, -10, 3, -12, -15, -2, -1, 1, 12},
          {20, 15, 22, 19, 10, 12, 11, 15, 20, 20, 20}},
      {{-4, -10, -30, -23, 3, -12, -15, -2, -1, 1, 12},
          {20, 15, 22, 18, 10, 12, 11, 15, 20, 20, 20}}
  };
  /**
   * Master switch for onDraw; the fade-window check near the end of onUpdate clears it and set-up
   * cues set it again.
   */
  private boolean active2;
  private StageScene canvasView;
  private StoryScene host;
  /**
   * Shared with the host; cue 2700 writes slots 0 and 1, so the array needs at least two entries.
   */
  private TextChar[] messages;

  public RainStoryScene(StoryScene host, TextChar[] messages) {
    this.host = host;
    this.messages = messages;
    init();
  }

  /**
   * Multiplies both coordinate rows of every frame by rate in place, e.g. -4 at rate 9.8 gives
   * NumberUtil.toInt(-39.2). Each frame must hold two rows, and a second call scales again.
   */
  private void scaleData(int[][][] data, double rate) {
    for (int i = 0; i < data.length; i++) {
      for (int j = 0; j < data[i][0].length; j++) {
        data[i][0][j] = NumberUtil.toInt(data[i][0][j] * rate);
        data[i][1][j] = NumberUtil.toInt(data[i][1][j] * rate);
      }
    }
  }

  @Override
  protected void onCreate() {
    this.canvasView = (StageScene)this.game;
    this.drawWidth = this.canvasView.getBaseDrawWidth();
    this.drawHeight = this.canvasView.getBaseDrawHeight();
    this.eventWidth = this.canvasView.getEventGraphicsAreaWidth();
    this.eventHeight = this.canvasView.getEventGraphicsAreaHeight();
    // Shares the array instead of copying it, so the storm scaling at cue 1250 must skip
    // stormDataB[0] or that frame would be scaled twice.
    this.stormDataB[0] = this.stormDataA[this.stormDataA.length - 1];
    // Sixty drops, each starting between -30 and drawHeight so they don't fall in step.
    this.rainDropY = new int[60];
    PrefStore ps = new PrefStore();
    for (int i = 0; i < this.rainDropY.length; i++) {
      this.rainDropY[i] = ps.nextBetween(-30, this.drawHeight);
    }

    // jagged outline: corners at 0, 1, 2 and 50, jittered points in between
    this.cloudPath1 = new int[2][90];
    this.cloudPath1[0][0] = 50;
    this.cloudPath1[1][0] = 800;
    this.cloudPath1[0][1] = 800;
    this.cloudPath1[1][1] = 800;
    this.cloudPath1[0][2] = 800;
    this.cloudPath1[1][2] = -100;
    this.cloudPath1[0][50] = -70;
    this.cloudPath1[1][50] = 0;
    // Integer division truncates: (-70 - 800) / 48 = -18 and (0 - -100) / 48 = 2, so point 49
    // lands near x = 800 - 46 * 18 = -28 rather than exactly at -70.
    int dx = (this.cloudPath1[0][50] - this.cloudPath1[0][2]) / 48;
    int dy = (this.cloudPath1[1][50] - this.cloudPath1[1][2]) / 48;

    int i;
    // Points 3 to 49 step from corner 2 toward point 50, each nudged by ps.nextInt(5) to roughen
    // the edge.
    for (i = 3; i < 50; i++) {
      this.cloudPath1[0][i] = this.cloudPath1[0][2] + (i - 3) * dx + ps.nextInt(5);
      this.cloudPath1[1][i] = this.cloudPath1[1][2] + (i - 3) * dy + ps.nextInt(5);
    }

    // Second side runs from point 50 back toward point 0: (50 - -70) / 40 = 3 and (800 - 0) / 40 =
    // 20, so point 89 sits near (44, 760) before the polygon closes to (50, 800).
    dx = (this.cloudPath1[0][0] - this.cloudPath1[0][50]) / 40;
    dy = (this.cloudPath1[1][0] - this.cloudPath1[1][50]) / 40;

    for (i = 51; i < 90; i++) {
      this.cloudPath1[0][i] = this.cloudPath1[0][50] + (i - 51) * dx + ps.nextInt(5);
      this.cloudPath1[1][i] = this.cloudPath1[1][50] + (i - 51) * dy + ps.nextInt(5);
    }

    this.cloudPath2 = new int[2][90];
    this.cloudPath2[0][0] = -70;
    this.cloudPath2[1][0] = 400;
    this.cloudPath2[0][1] = -800;
    this.cloudPath2[1][1] = 400;
    this.cloudPath2[0][2] = -800;
    this.cloudPath2[1][2] = 160;
    this.cloudPath2[0][50] = 70;
    this.cloudPath2[1][50] = 0;
    // Mirror of cloudPath1: (70 - -800) / 48 = 18 and (0 - 160) / 48 truncates to -3.
    dx = (this.cloudPath2[0][50] - this.cloudPath2[0][2]) / 48;
    dy = (this.cloudPath2[1][50] - this.cloudPath2[1][2]) / 48;

    for (i = 3; i < 50; i++) {
      this.cloudPath2[0][i] = this.cloudPath2[0][2] + (i - 3) * dx + ps.nextInt(5);
      this.cloudPath2[1][i] = this.cloudPath2[1][2] + (i - 3) * dy + ps.nextInt(5);
    }

    dx = (this.cloudPath2[0][0] - this.cloudPath2[0][50]) / 40;
    dy = (this.cloudPath2[1][0] - this.cloudPath2[1][50]) / 40;

    for (i = 51; i < 90; i++) {
      this.cloudPath2[0][i] = this.cloudPath2[0][50] + (i - 51) * dx + ps.nextInt(5);
      this.cloudPath2[1][i] = this.cloudPath2[1][50] + (i - 51) * dy + ps.nextInt(5);
    }
  }

  @Override
  protected void onDraw(DrawCanvas g) {
    if (this.active2) {
      int x;
      int y;
      if (this.mainCloudOn) {
        g.saveState();
        x = this.mainCloudX;
        y = this.mainCloudY;
        // The translate is wrapped in saveState/restoreState so the offset does not carry into the
        // sprites and rain drawn afterwards.
        g.translate(x, y);
        g.setColor(Color2.DKGRAY);
        g.fillPolygon(this.cloudPath1);
        g.restoreState();
      }

      if (this.stormCloudOn) {
        g.saveState();
        x = this.stormCloudX;
        y = this.stormCloudY;
        g.translate(x, y);
        g.setColor(Color2.DKGRAY);
        g.fillPolygon(this.cloudPath2);
        g.restoreState();
      }

      // Sprites are drawn after the polygons so they paint over them.
      if (this.mainCloud != null && this.mainCloudVisible) {
        this.mainCloud.renderFrame(g);
      }

      if (this.stormCloud != null && this.stormCloudVisible) {
        this.stormCloud.renderFrame(g);
      }

      // The variable ends up as drop spacing: two screen widths divided over 60 drops, e.g.
      // drawWidth 480 gives 960 / 60 = 16.
      int rainWidthHalf = this.drawWidth;
      int rainWidth = rainWidthHalf * 2;
      rainWidthHalf = rainWidth / this.rainDropY.length;
      int startX = -this.drawWidth;
      g.setColor(Color2.BLUE);

      for (int i = this.rainDropY.length - 1; i >= 0; i--) {
        y = this.rainDropY[i];
        int rainX = startX + rainWidthHalf * i;
        // Shifting x by half of y matches the 50-across, 100-down line, so drops fall on a slant;
        // starting at -drawWidth lets left-hand drops drift into view. With spacing 16, drop 10 at
        // y 200 starts at -480 + 160 + 100 = -220.
        rainX += y / 2;
        g.drawLine(rainX, y, rainX + 50, y + 100);
      }
    }
  }

  @Override
  protected void onUpdate() {
    int y;
    // Rain moves 40 each update before the pause and overlay checks, so it keeps falling while the
    // script is held.
    for (int i = this.rainDropY.length - 1; i >= 0; i--) {
      y = this.rainDropY[i];
      y += 40;
      this.rainDropY[i] = y;
      // Wraps past the bottom keeping the overshoot, e.g. with drawHeight 800, 790 + 40 = 830
      // becomes 30.
      if (this.drawHeight < y) {
        this.rainDropY[i] = y - this.drawHeight;
      }
    }

    // Cues run only with no host overlay running and not paused; otherwise the counter is stepped
    // back at the bottom of this method.
    if (this.host == null || !this.host.isOverlayRunning()) {
      if (!this.paused) {
        int mainCloudDx;
        switch (this.sceneId) {
          case CHAPTER_STORY:
            switch (this.frameCount) {
              case 100:
                game.playSound("rain", true);
                break;
              case 400:
                this.messages[0] = new TextChar(ItemCatalog.mediumFont,
                    AppContext2.getMainScene().getString("chapter_story0_1_0"), true,
                    this.drawWidth / 2, this.drawHeight / 2);
                this.messages[0].startFade(255, 255, 255, 0, 255, 255, 255, 255, 8, 8, 8, 8);
                break;
              case 450:
                if (this.rainy) {
                  game.playSound("rain", true);
                }
                break;
              case 500:
                game.playSoundEffect("rumbling");
                break;
              case 700:
                // In the rainy phase this cue jumps the counter to 799, skipping the fade of
                // messages[0]; startRainPhase sets the counter to 401, past cue 400 that creates
                // that message.
                if (this.rainy) {
                  this.frameCount = 799;
                  break;
                }

                this.messages[0].fadeTo(255, 255, 255, 0);
                break;
              case 800:
                if (this.host != null) {
                  this.host.setFadeOut(true);
                }

                this.active2 = true;
                this.mainCloudVisible = true;
                this.mainCloudOn = true;
                this.mainCloud = new ShapeSprite(this.eventWidth / 2 + 200, this.eventHeight / 2 - 100, 0);
                this.mainCloud.setIgnoreView(true);
                this.mainCloud.setRadius(49.0D);

                // Scales whatever cloudDataA holds, which after startRainPhase is the three-frame
                // cloudDataB set, e.g. -4 becomes NumberUtil.toInt(-39.2).
                for (mainCloudDx = 0; mainCloudDx < this.cloudDataA.length; mainCloudDx++) {
                  for (int i = 0; i < this.cloudDataA[mainCloudDx][0].length; i++) {
                    this.cloudDataA[mainCloudDx][0][i] = NumberUtil.toInt(this.cloudDataA[mainCloudDx][0][i] * 9.8D);
                    this.cloudDataA[mainCloudDx][1][i] = NumberUtil.toInt(this.cloudDataA[mainCloudDx][1][i] * 9.8D);
                  }
                }

                this.mainCloud.setShape(this.cloudDataA[0]);
                this.mainCloud.setFillColor(Color2.WHITE);
                // The polygon is placed by fixed offsets from the sprite's draw position; the same
                // offsets are reapplied whenever the sprite moves.
                this.mainCloudX = this.mainCloud.getDrawX() - 100;
                this.mainCloudY = this.mainCloud.getDrawY() + 294;
                break;
              case 1000:
                if (this.host != null) {
                  this.host.setOverlay(new ScenarioScene(this.host.loadStoryMessages(new int[]{1})));
                }

                break;
              case 1100:
                if (this.host != null) {
                  this.host.setOverlay(new ScenarioScene(this.host.loadStoryMessages(new int[]{2})));
                }

                game.playSoundEffect("rumbling");
                break;
              case 1200:
                if (this.host != null) {
                  this.host.setFadeIn(true);
                }
                break;
              case 1250:
                if (this.host != null) {
                  this.host.setFadeIn(false);
                  this.host.setFadeOut(true);
                }

                this.active2 = true;
                this.mainCloudVisible = false;
                this.mainCloudOn = false;
                this.stormCloudVisible = true;
                this.stormCloudOn = true;
                this.stormCloud = new ShapeSprite(this.eventWidth / 2 - 100, this.eventHeight / 2 - 100, 0);
                this.stormCloud.setFlipped(true);
                this.stormCloud.setIgnoreView(true);
                this.stormCloud.setRadius(48.0D);

                int i;
                // Every storm frame is scaled by 9.6, e.g. 27 becomes NumberUtil.toInt(259.2).
                for (mainCloudDx = 0; mainCloudDx < this.stormDataA.length; mainCloudDx++) {
                  for (i = 0; i < this.stormDataA[mainCloudDx][0].length; i++) {
                    this.stormDataA[mainCloudDx][0][i] = NumberUtil.toInt(this.stormDataA[mainCloudDx][0][i] * 9.6D);
                    this.stormDataA[mainCloudDx][1][i] = NumberUtil.toInt(this.stormDataA[mainCloudDx][1][i] * 9.6D);
                  }
                }

                // Starts at 1 because stormDataB[0] is the last stormDataA frame, already scaled
                // by the loop above.
                for (mainCloudDx = 1; mainCloudDx < this.stormDataB.length; mainCloudDx++) {
                  for (i = 0; i < this.stormDataB[mainCloudDx][0].length; i++) {
                    this.stormDataB[mainCloudDx][0][i] = NumberUtil.toInt(this.stormDataB[mainCloudDx][0][i] * 9.6D);
                    this.stormDataB[mainCloudDx][1][i] = NumberUtil.toInt(this.stormDataB[mainCloudDx][1][i] * 9.6D);
                  }
                }

                this.stormCloud.setShape(this.stormDataA[0]);
                this.stormCloud.setFillColor(Color2.WHITE);
                // Storm polygon offset; recomputed after each storm move in cues 1600, 2200 to
                // 2400 and the ending's 270 to 300 range.
                this.stormCloudX = this.stormCloud.getDrawX() + 200;
                this.stormCloudY = this.stormCloud.getDrawY() + 164;
                break;
              case 1450:
                this.host.setOverlay(new ScenarioScene(this.host.loadStoryMessages(new int[]{3})));
                break;
              case 1550:
              case 2500:
                this.host.setFadeIn(true);
                break;
              case 1600:
                if (this.host != null) {
                  this.host.setFadeIn(false);
                  this.host.setFadeOut(true);
                }

                this.active2 = true;
                this.mainCloudVisible = true;
                this.mainCloudOn = true;
                this.stormCloudVisible = true;
                this.stormCloudOn = true;
                this.mainCloud.setPosition(this.eventWidth / 2 + 500, this.eventHeight / 2 - 270);
                this.mainCloudX = this.mainCloud.getDrawX() - 100;
                this.mainCloudY = this.mainCloud.getDrawY() + 294;
                this.stormCloud.setPosition(this.eventWidth / 2 - 400, this.eventHeight / 2 + 30);
                this.stormCloudX = this.stormCloud.getDrawX() + 200;
                this.stormCloudY = this.stormCloud.getDrawY() + 164;
                break;
              case 2150:
                this.host.startFlash();
                game.playSoundEffect("thunder");
                break;
              case 2450:
                if (this.rainy) {
                  this.switchTo(1);
                }

                break;
              case 2700:
                // The resource text holds two lines separated by a newline; texts[1] assumes the
                // second one is present.
                String[] texts = AppContext2.getMainScene().getString("chapter_story0_1_4").split("\n");
                this.messages[0] = new TextChar(ItemCatalog.mediumFont, texts[0], true, this.drawWidth / 2, this.drawHeight / 2 - 30);
                this.messages[0].startFade(255, 255, 255, 0, 255, 255, 255, 255, 8, 8, 8, 8);
                this.messages[1] = new TextChar(ItemCatalog.mediumFont, texts[1], true, this.drawWidth / 2, this.drawHeight / 2 + 30);
                this.messages[1].startFade(255, 255, 255, 0, 255, 255, 255, 255, 8, 8, 8, 8);
                break;
              case 3100:
                this.messages[0].fadeTo(255, 255, 255, 0);
                this.messages[1].fadeTo(255, 255, 255, 0);
                break;
              case 3400:
                this.close();
                break;
              default:
                // Range cues: storm animates through stormDataA then stormDataB, then the main
                // cloud animates while the storm drops 8 left and 15 down per frame, about -1608
                // and +3015 over the 201 frames.
                if (this.frameCount >= 1700 && this.frameCount <= 1950) {
                  this.stormCloud.moveAlongPath(this.stormDataA, this.frameCount - 1700, 50);
                } else if (this.frameCount >= 2000 && this.frameCount <= 2099) {
                  this.stormCloud.moveAlongPath(this.stormDataB, this.frameCount - 2000, 50);
                } else if (this.frameCount >= 2200 && this.frameCount <= 2400) {
                  this.mainCloud.moveAlongPath(this.cloudDataA, this.frameCount - 2200, 10);
                  this.stormCloud.setPosition(this.stormCloud.getDrawX() - 8, this.stormCloud.getDrawY() + 15);
                  this.stormCloudX = this.stormCloud.getDrawX() + 200;
                  this.stormCloudY = this.stormCloud.getDrawY() + 164;
                }
            }
            break;
          case WIND_SCENE:
            switch (this.frameCount) {
              case 1:
                this.stormCloudOn = false;
                this.mainCloudOn = true;
                // The wind shape's second point is then lined up with the main cloud's second
                // point by moving the storm sprite by their difference.
                this.stormCloud.setShape(this.windData);
                double dx = this.mainCloud.getPoint2X() - this.stormCloud.getPoint2X();
                double dy = this.mainCloud.getPoint2Y() - this.stormCloud.getPoint2Y();
                this.stormCloud.setPosition(this.stormCloud.getDrawX() + dx, this.stormCloud.getDrawY() + dy);
                break;
              case 400:
                this.host.setOverlay(new ScenarioScene(ScenarioScene.scriptToJson("ending0_4_", true), null, null));
                break;
              case 500:
                this.host.setFadeIn(true);
                break;
              case 700:
                this.close();
                break;
              default:
                // Both sprites and the main polygon rise 1 pixel per frame; mainCloudY must follow
                // or the polygon would detach from the sprite.
                if (this.frameCount >= 2 && this.frameCount <= 200) {
                  this.mainCloud.setPosY(this.mainCloud.getDrawY() - 1);
                  this.stormCloud.setPosY(this.stormCloud.getDrawY() - 1);
                  --this.mainCloudY;
                }
            }
            break;
          case ENDING_SCENE:
            switch (this.frameCount) {
              case 1:
                // replay the chapter set-up frames to rebuild both clouds
                this.switchTo(0);
                // Each replayed call reruns cue set-up and also advances the rain another 40. Cue
                // 800 scales cloudDataA and cue 1250 scales the storm tables, so this path relies
                // on those cues not having run before in this instance.
                this.frameCount = 800;
                this.onUpdate();
                this.frameCount = 1250;
                this.onUpdate();
                this.frameCount = 1600;
                this.onUpdate();
                // Back in the ending script at frame 1, with both clouds built and placed as at
                // cue 1600.
                this.switchTo(2);
                this.frameCount = 1;
                // rainData is scaled only here, just before its first frame becomes the main
                // cloud's shape.
                this.scaleData(this.rainData, 9.8D);
                this.mainCloud.setShape(this.rainData[0]);
                this.stormCloud.setShape(this.stormDataB[0]);
                break;
              case 220:
                game.playSoundEffect("thunder");
                break;
              default:
                if (this.frameCount >= 5 && this.frameCount <= 10) {
                  // Passes steps 2 to 7 of the 5 the path call is given for rainData.
                  this.mainCloud.moveAlongPath(this.rainData, this.frameCount - 3, 5);
                } else if (this.frameCount >= 20 && this.frameCount <= 120) {
                  this.stormCloud.moveAlongPath(this.stormDataB, this.frameCount - 20, 50);
                } else if (this.frameCount >= 270 && this.frameCount <= 300) {
                  if (this.frameCount == 270) {
                    game.playSoundEffect("sakebi");
                  }

                  this.stormCloud.setPosition(this.stormCloud.getDrawX() - 8, this.stormCloud.getDrawY() + 15);
                  this.stormCloudX = this.stormCloud.getDrawX() + 200;
                  this.stormCloudY = this.stormCloud.getDrawY() + 164;
                } else if (this.frameCount >= 350 && this.frameCount < 370) {
                  // Step counts down from 20 to 1, so the main cloud plays its rainData motion in
                  // reverse.
                  this.mainCloud.moveAlongPath(this.rainData, 20 - (this.frameCount - 350), 20);
                }
            }
        }

        // hide the clouds once the fade-in has finished inside a fade window
        if (this.active2 && this.host != null) {
          // Once a host fade-in has finished inside one of these windows, all drawing stops until
          // the next set-up cue (1250, 1600) sets active2 again.
          if (this.sceneId == CHAPTER_STORY) {
            if (!this.host.isFadingIn()
                && (1200 < this.frameCount && this.frameCount < 1250
                || 1550 < this.frameCount && this.frameCount < 1600
                || 2500 < this.frameCount && this.frameCount < 2560)) {
              this.active2 = false;
            }
          } else if (this.sceneId == WIND_SCENE && !this.host.isFadingIn() && 500 < this.frameCount && this.frameCount < 560) {
            this.active2 = false;
          }
        }
      } else {
        // Paused: the counter is stepped back so no cue advances while paused.
        --this.frameCount;
      }
    } else {
      // Overlay running: the counter is stepped back, holding the script until the overlay ends.
      --this.frameCount;
    }
  }

  /**
   * Current position of the script counter.
   */
  public int getStep() {
    return this.frameCount;
  }

  /**
   * Gives the main cloud the three-frame set (the original first frame plus cloudDataB's two) and
   * jumps to 401. Cue 800 then scales all three frames together, and cues 450 and 700 take their
   * rainy branches.
   */
  public void startRainPhase() {
    this.rainy = true;
    this.cloudDataB[0] = this.cloudDataA[0];
    this.cloudDataA = this.cloudDataB;
    this.frameCount = 401;
  }

  /**
   * Holds only the script; rain keeps falling in onUpdate.
   */
  public void setPaused(boolean pause) {
    this.paused = pause;
  }

  @Override
  public void close() {
    // Stops the rain sound started by cues 100 and 450 before the base close runs.
    game.stopSound("rain");
    super.close();
  }
}
