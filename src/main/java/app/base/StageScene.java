/*
 * Builds the per-stage scene of a side-scrolling game. It holds the stage layout, the background
 * decoration and the scripted sequences around each stage, while subclasses supply buildStage. The
 * constructor reads the stage indices from the game host, then picks a background type and builds
 * a display title from them. update is meant to run once per frame: it first advances any running
 * ScenarioScene, then runs the tutorial, story or boss routine for the current phase, and finally
 * advances the shared frame counter `timer` that those routines compare against fixed frame
 * numbers. setPhase, reset, startBossFight and loadBossAfter set `timer` back to 0, which restarts
 * the sequence. buildCollisionGrid turns integer patterns into WallBlocks and an occupancy grid
 * that drawGridLines renders, and the add* helpers scatter scenery images from right to left
 * across `bounds`.
 */
package app.base;

import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.stage.StageLayer;
import app.stage.ItemCatalog;

import app.boss.BossBase;

import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.SpecialShot;

import app.story.TutorialHint;
import app.story.SceneListener;
import app.story.SceneListener2;
import app.story.ScenarioScene;

import app.item.BlockLayer;
import app.item.GradientBar;
import app.item.TintedSprite;
import app.item.WallBlock;

import app.mine.board.Player;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextBuffer;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ScrollingImage;

import org.json.JSONArray;

/**
 * Implements both scene listener interfaces so a ScenarioScene given `this` can call back onEvent,
 * setBackgroundImage and the colour hooks.
 */
public abstract class StageScene implements SceneListener, SceneListener2 {
  /**
   * MODE_INTRO and MODE_TUTORIAL both equal 1, so a phase set to MODE_INTRO is handled by update
   * and isTutorialMode exactly like the tutorial phase.
   */
  public static int MODE_INTRO = 1;
  public static int MODE_IDLE = 0;
  public static int MODE_TUTORIAL = 1;
  public static int MODE_STORY = 2;
  public static int MODE_BOSS = 3;
  protected String stageName;
  private Bitmap2 bgImage;
  protected ScenarioScene scriptPlayer;
  protected BossBase mineView;
  protected TutorialHint messageBox;
  protected boolean ready;
  protected boolean bossDefeated;
  protected boolean paused;
  protected boolean retreating;
  protected boolean showGrid;
  /**
   * Grid indexed [column][row], allocated and filled by buildCollisionGrid; drawGridLines reads it
   * and needs it non-null with at least one column.
   */
  private boolean[][] occupancy;
  /**
   * Holds one of the MODE_* values; update chooses which per-frame routine runs from it.
   */
  protected int phase;
  /**
   * Read only by updatePhaseIntro: setPhase sets it to 0, loadBossAfter sets it to 1, and the boss
   * routine moves it to 2.
   */
  protected int subPhase;
  protected int stageOffsetX;
  protected int rank;
  protected int sceneVariant;
  /**
   * Frame counter advanced by update and by handleInput; the sequence routines trigger steps when
   * it reaches exact values.
   */
  protected int timer;
  protected int stageOffsetY;
  protected int extraOffset;
  protected app.stage.StageScene game;
  protected boolean cameraFree = true;
  protected int groundLimitY = -100;
  protected int groundY = -280;
  protected int cameraMinHeight = -820;
  protected int cameraMaxHeight;
  protected int initialCameraZoom;
  /**
   * Horizontal extent {left, right}; the stage reaches from 0 into negative x, and each scenery
   * loop walks left from bounds[1] until it passes bounds[0].
   */
  protected int[] bounds;
  /**
   * Moved left by one unit per frame while `retreating` is set, starting from the view camera x
   * copied in startBossFight.
   */
  protected double cameraX;
  /**
   * List obtained from the host once, at construction; countAliveTargets scans it.
   */
  private SyncList enemies;
  protected int mineNumber;
  protected int stageArea;
  protected int stageType;
  protected int mineType;
  protected int bgType;
  protected int difficulty;
  protected String title;

  /**
   * Returns false for every stage number.
   */
  public static boolean isLocked(int relevantStage) {
    return false;
  }

  /**
   * Copied into initialCameraZoom by each new instance, so it must be set before a scene is
   * constructed to take effect.
   */
  public static int initialCamera;

  public StageScene() {
    this.game = ((app.stage.StageScene) AppContext2.getGameHost());
    // The setting defaults to 350 and is stored negated, giving -350 when it is absent.
    this.cameraMaxHeight = (-NumberUtil.toInt(this.game.getDouble("camera_max_height", 350.0D)));
    this.initialCameraZoom = initialCamera;
    this.bounds = new int[] {
        -8000, 0 };
    this.cameraX = -300.0D;

    this.enemies = this.game.getEnemies();

    // The host's stage number is split into the chapter (stageArea) and the stage within it
    // (stageType); both drive the script names, the title and the scenery.
    int stage = this.game.getStage();
    this.mineNumber = this.game.getMineNumber();
    this.stageArea = this.game.getChapterValue(stage);
    this.stageType = this.game.getStageNumber(stage);
    // If the table lookup throws, for example when either index falls outside the table, the
    // exception is swallowed and mineType keeps its default of 0.
    try {
      this.mineType = ItemCatalog.stageTable[this.mineNumber][this.stageArea];
    } catch (Exception e) {
    }
    this.difficulty = this.game.getDifficulty();
    setStageName();
    // Example: mineNumber 2 with stageArea 8 gives bgType 6. For mine numbers other than 1 and 2,
    // area 7 gives 3, a nonzero stage in area 0 or 4 gives 2, and everything else gives 1.
    switch (this.mineNumber) {
      case 1:
        this.bgType = 3;
        break;
      case 2:
        if (this.stageArea == 7)
          this.bgType = 3;
        else if (this.stageArea == 8)
          this.bgType = 6;
        else
          this.bgType = 4;
        break;
      default:
        if (this.stageArea == 7)
          this.bgType = 3;
        else if ((stage != 0) && ((this.stageArea == 0) || (this.stageArea == 4)))
          this.bgType = 2;
        else
          this.bgType = 1;
        break;
    }
    // Examples: stageType 0 gives just the "shop" string, stageArea 3 with stageType 2 gives "3 -
    // 2", and stageArea 0 gives the "tutorial" string followed by " - " and the stage type.
    TextBuffer sb = new TextBuffer();
    if (this.stageType == 0)
      sb.append(AppContext2.getSubScene().getString("shop"));
    else {
      if (this.stageArea == 0)
        sb.append(AppContext2.getSubScene().getString("tutorial"));
      else {
        sb.appendInt(this.stageArea);
      }
      sb.append(" - ");
      sb.appendInt(this.stageType);
    }
    this.title = sb.toString();
  }

  /**
   * Scales the image uniformly so that its height equals the base draw height. For example, a
   * 640x480 image on a 720-high screen gets a scale of 1.5 and is resized to 960x720.
   */
  private void fitImageToHeight(Bitmap2 targetImage) {
    if (targetImage == null) return;
    int screenHeight = this.game.getBaseDrawHeight();
    double drawScale = 1.0D / ((double) targetImage.getHeight() / screenHeight);
    targetImage.resize(
        NumberUtil.toInt(drawScale * targetImage.getWidth()),
        NumberUtil.toInt(drawScale * targetImage.getHeight()));
  }

  public int getGroundY() {
    return this.groundY;
  }

  /**
   * Counts only MineEnemy sprites with life above 0; other sprite types and dead MineEnemies are
   * skipped.
   */
  protected int countAliveTargets() {
    int count = 0;
    for (int i = this.enemies.size() - 1; 0 <= i; i--) {
      GameSprite t = (GameSprite) this.enemies.get(i);
      if ((0 >= t.getLife()) || (!(t instanceof MineEnemy))) {
        continue;
      }
      count++;
    }
    return count;
  }

  public String getTitle() {
    return this.title;
  }

  /**
   * The division is integer division done before toInt: stageType 1 gives 0, 5 and 6 both give 2.
   */
  public int getCenterRow() {
    return NumberUtil.toInt((this.stageType - 1) / 2);
  }

  /**
   * True only for stage types 3 and 5 in a chapter above 0; the tutorial chapter 0 never counts.
   */
  public boolean isSpecialMine() {
    if (0 < this.stageArea) {
      if ((this.stageType == 3) || (this.stageType == 5)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Turns off the player's mask and the mine view's setFukidashi flag; this runs when a script
   * finishes and when the scene is reset.
   */
  public void resetMineView() {
    Player m = (Player) AppContext2.getGameHost().getMine();
    m.setShowMask(false);
    if (this.mineView != null)
      this.mineView.setFukidashi(false);
  }

  /**
   * Only a fresh touch (`now`) while a script is running is forwarded, always with 0 as the third
   * argument. The return value reports whether the script used the touch, and the other parameters
   * are ignored.
   */
  public boolean hitTest(int x, int y, int d_x, int d_y, boolean now, boolean prev, boolean mine) {
    if ((this.scriptPlayer != null) && (now))
      return this.scriptPlayer.onTouchDown(x, y, 0);
    return false;
  }

  public boolean isBossMode() {
    return this.phase == MODE_BOSS;
  }

  public boolean isReady() {
    return this.ready;
  }

  public boolean isNotIdle() {
    return this.phase != MODE_IDLE;
  }

  /**
   * Fewer than three living MineEnemy sprites; with none at all the result is true.
   */
  protected boolean hasFewEnemies() {
    return countAliveTargets() < 3;
  }

  public boolean isCameraFree() {
    return this.cameraFree;
  }

  /**
   * Once bossDefeated is set this always answers false. Otherwise a boss whose life is exactly 0
   * counts as cleared, and failing that the stage is cleared when the host reports no enemies.
   */
  public boolean isStageCleared() {
    if (this.bossDefeated)
      return false;
    GameSprite boss = this.game.getBoss();
    if ((boss != null) && (0 == boss.getLife()))
      return true;
    return this.game.getEnemyNum() == 0;
  }

  public boolean isTutorialMode() {
    return this.phase == MODE_TUTORIAL;
  }

  /**
   * Empty hook that handleInput calls with the key code; subclasses may override it.
   */
  protected void applyPaintMode(int paintMode) {
  }

  /**
   * Draws in layers: a white fill and the scene image (only while one is set), then the tutorial
   * hint, then the script on top.
   */
  public void drawOverlay(DrawCanvas g) {
    if (this.bgImage != null) {
      int screenWidth = this.game.getBaseDrawWidth();
      int screenHeight = this.game.getBaseDrawHeight();

      g.setColor(Color2.WHITE);
      // Filling one pixel past the width and height covers the right and bottom edges as well.
      g.fillRect(0, 0, screenWidth + 1, screenHeight + 1);

      int centerX = screenWidth / 2;
      int bottomY = this.bgImage.getHeight() / 2;

      g.drawImage(this.bgImage, centerX, bottomY);
    }
    if (this.messageBox != null)
      this.messageBox.draw(g);
    if (this.scriptPlayer != null)
      this.scriptPlayer.draw(g);
  }

  /**
   * Debug view of the occupancy grid at 5 pixels per cell, mirrored so that column 0 sits at the
   * right edge and row 0 at the bottom. With 30 columns the width is 150, and column 0 is drawn at
   * x 145.
   */
  public void drawGridLines(DrawCanvas g) {
    int cellSize = 5;
    int totalWidth = this.occupancy.length * cellSize;
    int totalHeight = this.occupancy[0].length * cellSize;

    g.setColor(Color2.BLACK);
    g.fillRect(0, 0, totalWidth, totalHeight);

    g.setColor(Color2.DARK_GRAY);

    // Shades every fifth column starting at column 4 (4, 9, 14, ...). For example, with width 150,
    // column 4 gets x = 150 - 5 - 20 = 125.
    for (int i = 4; i < this.occupancy.length; i += cellSize) {
      int lineX = totalWidth - cellSize - i * cellSize;
      g.fillRect(lineX, 0, cellSize, totalHeight);
    }

    for (int i = 4; i < this.occupancy[0].length; i += cellSize) {
      int lineY = totalHeight - cellSize - i * cellSize;
      g.fillRect(0, lineY, totalWidth, cellSize);
    }

    g.setColor(Color2.WHITE);

    // Occupied cells are painted white over the stripes, then gray cell borders are drawn last so
    // they stay visible.
    for (int col = 0; col < this.occupancy.length; col++) {
      for (int row = 0; row < this.occupancy[col].length; row++) {
        if (!this.occupancy[col][row])
          continue;
        int cellX = totalWidth - cellSize - col * cellSize;
        int cellY = totalHeight - cellSize - row * cellSize;
        g.fillRect(cellX, cellY, cellSize, cellSize);
      }
    }

    g.setColor(Color2.GRAY);

    for (int col = 0; col < this.occupancy.length; col++) {
      int cellX = totalWidth - cellSize - col * cellSize;
      g.drawLine(cellX, 0, cellX, totalHeight);
    }

    for (int row = 0; row < this.occupancy[0].length; row++) {
      int cellY = totalHeight - cellSize - row * cellSize;
      g.drawLine(0, cellY, totalWidth, cellY);
    }
  }

  public void drawDebugGrid(DrawCanvas g) {
    if (this.showGrid)
      drawGridLines(g);
  }

  public void stepSubtitle() {
    if (this.scriptPlayer != null)
      this.scriptPlayer.updateSleepTimer();
  }

  /**
   * Because update also advances `timer`, each key press shifts the scripted sequences one frame
   * earlier.
   */
  public void handleInput(int keyCode) {
    applyPaintMode(keyCode);

    this.timer += 1;
  }

  /**
   * Boss-phase routine. subPhase 0 does nothing. subPhase 1, set by loadBossAfter, keeps the
   * damage flash running and resets the player's mine every frame. While retreating, frame 220
   * sets ready and every later frame moves the camera left.
   */
  protected void updatePhaseIntro() {
    if (this.subPhase == 1) {

      this.mineView.updateDamageFlash();

      this.game.getMyMine().resetState();

      if (this.retreating) {
        if (this.timer == 220)
          this.ready = true;
        else if (220 < this.timer)
          this.cameraX -= 1.0D;
      }
      // Once the script is gone and the mine view reports isDefeatReady: without a retreat the
      // routine moves to subPhase 2 and restarts the timer; with a retreat it falls through and
      // returns to idle at once.
      if ((this.scriptPlayer == null) && (this.mineView.isDefeatReady())) {
        if (!this.retreating) {
          this.subPhase = 2;
          this.timer = 0;
          return;
        }
      } else
        return;
    } else if ((this.subPhase != 2) || (this.timer <= 150)) {
      return;
    }
    this.phase = MODE_IDLE;
  }

  /**
   * Sequence played before a boss. Frame 1 puts both characters on the map blocks, frames 50 to
   * 100 fade the mine view in, frame 200 starts the script, frame 210 sends the mine view back to
   * its start, and every frame after that updates it against the blocks. Frames 101 to 199 only
   * wait.
   */
  protected void updateBossBefore() {
    if (this.timer == 1) {
      this.game.getMyMine().placeOnBlocks(this.game.getMap().getBlocks());
      this.mineView.placeOnBlocks(this.game.getMap().getBlocks());
    }
    if (this.timer < 50)
      return;
    if (this.timer <= 100) {
      // The fade is linear: frame 50 gives alpha 5 and frame 100 gives 255, so the clamp only
      // guards the upper end.
      int alpha = (this.timer - 49) * 5;
      alpha = 255 < alpha ? 255 : alpha;
      this.mineView.setAlpha(alpha);
    } else if (this.timer == 200) {
      // The script name combines mine and chapter, so mine 2, chapter 3 loads "boss_before2_3_".
      // Registering `this` as the animation layer lets the script's events reach onEvent.
      JSONArray json = ScenarioScene.scriptToJson("boss_before" + this.mineNumber + "_" + this.stageArea + "_", true);
      this.scriptPlayer = new ScenarioScene(json, null, null);
      this.scriptPlayer.setMessageEnabled(true);
      this.scriptPlayer.setAnimationLayer(this);
    } else if (this.timer == 210) {
      this.mineView.returnToStart();
    } else if (210 < this.timer) {
      this.mineView.update(this.game.getMap().getBlocks());
    }
    // While the script runs, the timer is pulled back from 202 each frame and update adds it back,
    // so it stays at 202 and the frame-210 step waits for the script to end.
    if ((this.timer == 202) && (this.scriptPlayer != null))
      this.timer -= 1;
  }

  /**
   * Story intro for stage type 1: the same placement and fade-in as before a boss, then the script
   * "story{mine}_{area}_0_" at frame 200, a fade-out over frames 250 to 300, and a restart of the
   * stage at frame 350.
   */
  protected void updateStoryIntro() {
    if (this.timer == 1) {
      this.game.getMyMine().placeOnBlocks(this.game.getMap().getBlocks());
      this.mineView.placeOnBlocks(this.game.getMap().getBlocks());
    }
    if (this.timer < 50)
      return;
    if (this.timer <= 100) {
      int alpha = (this.timer - 49) * 5;
      alpha = 255 < alpha ? 255 : alpha;
      this.mineView.setAlpha(alpha);
    } else if (this.timer == 200) {
      JSONArray json = ScenarioScene.scriptToJson("story" + this.mineNumber + "_" + this.stageArea + "_0_", true);
      this.scriptPlayer = new ScenarioScene(json, null, null);
      this.scriptPlayer.setMessageEnabled(true);
    } else if ((250 <= this.timer) && (this.timer <= 300)) {
      // Frame 250 gives alpha 250 and frame 300 gives 0; the clamp keeps the value from going
      // negative.
      int alpha = 255 - (this.timer - 249) * 5;
      alpha = 0 > alpha ? 0 : alpha;
      this.mineView.setAlpha(alpha);
    } else if (this.timer == 350) {
      this.game.restartStage();
    }
    // Holds `timer` at 202 for as long as the script is running, so the fade-out only starts after
    // the script has finished.
    if ((201 < this.timer) && (this.scriptPlayer != null))
      this.timer -= 1;
  }

  /**
   * The script is advanced first, so a script that finishes this frame is already null when the
   * phase routine checks for it. Finishing also drops the scene image and resets the mine view.
   */
  public void update() {
    if (this.scriptPlayer != null) {
      // The pause flag is reapplied to the script every frame, so skipping follows setPaused even
      // for a script created after the flag was set.
      this.scriptPlayer.setSkipping(this.paused);
      this.scriptPlayer.update();
      if (this.scriptPlayer.isFinished()) {
        this.scriptPlayer = null;
        this.bgImage = null;
        resetMineView();
      }
    }
    if (this.phase == MODE_TUTORIAL)
      updateTutorial();
    else if (this.phase == MODE_STORY) {
      // In the story phase, stage type 1 plays the story intro and every other stage type plays
      // the pre-boss sequence.
      if (this.stageType == 1)
        updateStoryIntro();
      else
        updateBossBefore();
    } else if (this.phase == MODE_BOSS)
      updatePhaseIntro();
    else if ((this.phase == MODE_IDLE) && (this.retreating)) {
      this.cameraX -= 1.0D;
    }

    // Incrementing last means each routine sees timer 0 on the first frame after setPhase or
    // reset.
    this.timer += 1;
  }

  /**
   * At frame 0 the routine loads "tutorial{mine}_{stageType}_", so mine 1, stage 2 gives
   * "tutorial1_2_". From frame 1 on, the end of the script sends the scene back to idle and clears
   * ready.
   */
  protected void updateTutorial() {
    if (this.timer == 0) {
      JSONArray json = ScenarioScene.scriptToJson("tutorial" + this.mineNumber + "_" + this.stageType + "_", true);
      this.scriptPlayer = new ScenarioScene(json, null, null);
      this.scriptPlayer.setAnimationLayer(this);
      this.game.setCameraPosition(true);
    }
    if (this.messageBox != null)
      this.messageBox.relocate();
    if ((0 < this.timer) && (this.scriptPlayer == null)) {
      this.ready = false;
      this.phase = MODE_IDLE;
    }
  }

  /**
   * Tags starting with "tutorial_" manage the hint box: "tutorial_clear" dismisses the current
   * hint, and any other such tag replaces it with a new hint built from the tag.
   */
  @Override
  public void onEvent(String eventTag, String characterName) {
    if (eventTag.startsWith("tutorial_")) {
      if (eventTag.equals("tutorial_clear")) {
        this.messageBox.update();
        this.messageBox = null;
      } else {
        this.messageBox = new TutorialHint(eventTag, null);
      }
    } else if (eventTag.startsWith("boss_special"))
      this.scriptPlayer = new ScenarioScene(ScenarioScene.scriptToJson(eventTag, true), null, this);
  }

  // Patterns: {} prints a blank line, {gap} moves left by gap pixels,
  // {columns, rows} or {columns, rows, lift, move} places a wall block.
  protected void buildCollisionGrid(SyncList collisionMap, int[][] blockPattern, boolean gridInitialized) {
    // World cells are 300 units wide and rows 60 units tall. The placement cursor currentX starts
    // at 600 and moves left as blocks are laid, so each block ends where the previous one began.
    int cellSize = 300;
    int rowHeight = 60;
    int initialX = 600;
    int currentX = initialX;

    // Integer division: bounds[0] of -8000 gives -26, so the grid has 26 + 4 = 30 columns and 24
    // rows.
    int mapWidth = -NumberUtil.toInt(this.bounds[0] / cellSize) + 4;
    int mapHeight = 24;
    this.occupancy = new boolean[mapWidth][mapHeight];
    for (int p = 0; p < blockPattern.length; p++) {
      int[] pattern = blockPattern[p];
      if (pattern.length == 0) {
        // gridInitialized only decides whether layout lines are printed to standard output; the
        // grid is allocated either way.
        if (gridInitialized)
          System.out.println("");
      } else if ((pattern.length == 2) || (pattern.length == 4)) {
        // The block's right edge sits at the cursor. For example, with currentX 600 and pattern
        // {2, 3}, the width is 600, x is 0 and the height is 3 rows.
        int width = pattern[0] * cellSize;
        int x = currentX - width;

        int height = pattern[1];
        int y = 0;
        boolean addEdgeEffect = true;

        if (pattern.length == 4) {
          // The third value lifts the block by that many 60-unit rows: a lift of 2 gives y = -120.
          // The fourth value of 0 or 3 turns the edge effect off.
          y = -pattern[2] * rowHeight;
          addEdgeEffect = (pattern[3] != 0) && (pattern[3] != 3);
        }

        WallBlock block = new WallBlock(x, pattern[0], y, height, this.mineType, addEdgeEffect);

        // Grid columns count leftward from the right. x 0 with width 600 starts at column 0, and x
        // -600 with width 300 gives 2 - 1 + 2 = column 3. A lift of 2 (y -120) gives row 1.
        int gridX = -NumberUtil.toInt(x / cellSize) - width / cellSize + 2;
        int gridY = y == 0 ? 0 : -NumberUtil.toInt(y / rowHeight) - 1;

        for (int xx = 0; xx < width / cellSize; xx++) {
          int cx = gridX + xx;
          for (int yy = 0; yy < height; yy++) {
            int cy = gridY + yy;
            // Cells outside the grid are skipped, so blocks past either end still become
            // WallBlocks but mark nothing.
            if ((cx < 0) || (cx >= this.occupancy.length) || (cy < 0) || (cy >= this.occupancy[0].length))
              continue;
            this.occupancy[cx][cy] = true;
          }
        }

        if (pattern.length == 4) {
          int move = pattern[3];
          // Move values up to 50 only affect the edge effect and the cursor. 51 to 999 set a
          // vertical sway of that amount, and 1000 or more set a horizontal sway of the value
          // modulo 1000, so 1200 gives 200.
          if (50 < move) {
            if (1000 <= move)
              block.setSwayXAmplitude(move % 1000);
            else {
              block.setSwayYAmplitude(move);
            }
          }
        }

        collisionMap.add(block);
        if (gridInitialized) {
          if ((pattern.length != 4) || (pattern[2] == 0) || (pattern[3] == 2))
            System.out
                .println(x + ", " + (x + width) + ", " + height + "(" + block.getHeight() + ") -> " + width);
          else {
            System.out.println(
                x + ", " + (x + width) + ", " + height + "(" + block.getHeight() + "), G-" + (pattern[2] * rowHeight) + " -> " + width);
          }
        }
        // A lifted block whose move value is neither 2 nor 3 leaves the cursor where it is, so the
        // next block is laid under the same x span.
        if (((pattern.length != 4) || (pattern[2] == 0) || ((pattern[3] == 2) || (pattern[3] == 3))))
          currentX = x;
      } else if (pattern.length == 1) {
        // A one-value pattern shifts the cursor left by that gap; a negative value shifts it
        // right, and only positive gaps are printed.
        currentX -= pattern[0];
        if ((gridInitialized) && (0 < pattern[0]))
          System.out.println(currentX + ", " + (currentX + pattern[0]) + ", -> " + pattern[0]);
      }
    }
    if (gridInitialized)
      System.out.println("");
  }

  /**
   * Ring of free-floating bullets with radius 100 and angular speed 0.03.
   */
  protected void spawnBurst(double sx, double sy, int atk, int count) {
    spawnRingBullets(sx, sy, atk, count, 100.0D, 0.03D);
  }

  /**
   * Examples: mine 1 in chapter 9 gives "boss1_2", mine 2 in chapter 8 gives "boss2_majin", and
   * any chapter below 8 leaves plain "boss{mine}".
   */
  public void updateBossName() {
    this.stageName = ("boss" + this.mineNumber);
    int chapterValue = this.game.getChapterValue(this.game.getStage());
    if (8 <= chapterValue) {
      if ((this.mineNumber == 2) && (chapterValue == 8))
        this.stageName += "_majin";
      else
        this.stageName += "_2";
    }
  }

  /**
   * Tears down whatever the current phase set up before forcing idle, then re-adds the mine view
   * to the host when it does not report isAdvanced.
   */
  public void reset() {
    this.timer = 0;
    if (this.phase == MODE_TUTORIAL)
      this.ready = false;
    else if (this.phase == MODE_BOSS) {
      this.mineView.clearFade();
    }
    this.phase = MODE_IDLE;
    if (this.scriptPlayer != null) {
      this.scriptPlayer.close();
      this.scriptPlayer = null;
    }
    if (this.messageBox != null) {
      this.messageBox.update();
      this.messageBox = null;
    }
    if (this.bgImage != null) {
      this.bgImage = null;
    }
    resetMineView();
    if ((this.mineView != null) && (!this.mineView.isAdvanced()))
      this.game.addCharacter(this.mineView);
  }

  /**
   * Called by the script. For images whose names begin with "bg_bs0", black is remapped to the
   * saved character_color1 setting, or to ItemCatalog's second default colour when that setting is
   * missing. Every image is then scaled to the screen height.
   */
  @Override
  public void setBackgroundImage(String fileName) {
    this.bgImage = new Bitmap2(fileName);
    if (fileName.startsWith("bg_bs0")) {
      int selectedColor = this.game.getInt("character_color1",
          ItemCatalog.defaultColors[1].getRGB());
      ColorMapFilter tint = new ColorMapFilter(Color2.BLACK.getRGB(), selectedColor);
      this.bgImage = SpriteUtil.applyFilter(this.bgImage, tint);
    }
    fitImageToHeight(this.bgImage);
  }

  /**
   * Clearing subPhase and timer makes the new phase's routine start from frame 0.
   */
  public void setPhase(int newPhase) {
    this.phase = newPhase;
    this.subPhase = 0;

    this.timer = 0;

    // The boss fight stands the two characters facing each other on y -280, the default groundY.
    // In chapter 11 they are 40 units apart and the player's weapon is hidden; otherwise they are
    // 400 apart.
    if (newPhase == MODE_BOSS) {
      int stageValue = this.game.getChapterValue(this.game.getStage());
      Player m = (Player) this.game.getMine();
      if (stageValue == 11) {
        m.setPosition(-3980.0D, -280.0D);
        m.setShowWeapon(false);
      } else {
        m.setPosition(-3800.0D, -280.0D);
      }
      m.setSpeedXY(0.0D, 0.0D);
      m.setFacingRight(false);
      m.resetPose();
      m.setState(0);

      BossBase b = this.game.getBoss();
      b.setPosition(stageValue == 11 ? -4020.0D : -4200.0D, -280.0D);
      b.setSpeedXY(0.0D, 0.0D);
      b.setFacingRight(true);
      b.setShooting(false);
      b.enterStaticPhase();

      this.ready = true;
      this.game.resetCamera();
    }
  }

  @Override
  public void setFadeColor(Color2 c) {
  }

  @Override
  public void setBaseColor(Color2 c) {
  }

  /**
   * Applied to the running script at once; update reapplies it every frame as well.
   */
  public void setPaused(boolean b) {
    this.paused = b;
    if (this.scriptPlayer != null)
      this.scriptPlayer.setSkipping(b);
  }

  /**
   * Bullets are spaced evenly around a random starting angle, a whole degree from 0 to 359
   * converted to radians. With 8 bullets the step is 45 degrees.
   */
  protected void spawnRingBullets(double cx, double cy, int kind, int bulletCount, double radius, double angularSpeed) {
    double step = 6.283185307179586D / bulletCount;
    double baseAngle = AppContext2.getSettings().nextInt(360) * 0.017453292519943295D;
    for (int i = bulletCount - 1; 0 <= i; i--) {
      FloatingEnemy bullet = new FloatingEnemy(cx, cy, 2, kind);
      bullet.setOrbit(baseAngle + step * i, angularSpeed, radius);
      bullet.setFreeFloating(true);
      this.game.addShot(bullet);
    }
  }

  public void setStageName() {
    this.stageName = ("stage" + this.mineNumber);
  }

  /**
   * Like spawnRingBullets, but each bullet is built around the target sprite instead of a fixed
   * point and is not set free-floating.
   */
  protected void spawnRingAroundEnemy(GameSprite target, int kind, int count, double radius, double angularSpeed) {
    double step = 6.283185307179586D / count;
    double baseAngle = AppContext2.getSettings().nextInt(360) * 0.017453292519943295D;
    for (int i = count - 1; 0 <= i; i--) {
      FloatingEnemy bullet = new FloatingEnemy(target, kind);
      bullet.setOrbit(baseAngle + step * i, angularSpeed, radius);
      this.game.addShot(bullet);
    }
  }

  /**
   * A mineType either selects one building image placed from a fixed x table or calls a helper
   * that scatters many images. The `backgrounds` list receives only the table case, while the
   * helpers add to the game map's foreground.
   */
  public void addBuildings(SyncList backgrounds) {
    double dy = 0.0D;
    int[] xs = null;
    if (this.mineType == 0) {
      xs = new int[] { -5000, -5000, -12000, -14000, -8000, -5000, -15000, -5000 };
    } else {
      int type;
      if (this.mineType == 1)
        addHouses();
      else if (this.mineType == 2)
        xs = new int[] { -6000, -6000, -6000, -9000, -19000, -3000, -14000, -5000 };
      else if (this.mineType == 3)
        addFarTrees();
      else if (this.mineType == 4)
        addTrees();
      else if (this.mineType == 5)
        addCityBlocks();
      else if (this.mineType == 6)
        xs = new int[] { -6000, -16000, -14000, -12000, -9000, -3000, -8000, -7000 };
      else if (this.mineType == 7)
        xs = new int[] { -8000, -16000, -5000, -19000, -11000, -8000, -9000, -4000 };
      else if (this.mineType == 8)
        addCollisionMarkers();
      else if (this.mineType == 9)
        xs = new int[] { -6000, -10000, -15000, -12000, -21000, -18000, -19000, -9000 };
      else if (this.mineType == 10)
        addRedTrees();
      else if (this.mineType == 11)
        addTrees2();
      else if (this.mineType == 12)
        addTrees3();
      else if (this.mineType == 13)
        xs = new int[] { -6000, -22000, -5000, -18000, -14000, -5000, -21000, -2000 };
      else if (this.mineType == 17) {
        // For mineType 17, stage type 7 gets no building. Other stage types raise it by 30 units
        // per stage type on top of 400, so stage type 3 gives dy = -490.
        type = this.stageType;
        if (type != 7) {
          xs = new int[] { -2000, -15000, -9000, -22000, -20000, -5000, -11000, -4000 };
          dy = -400 - type * 30;
        }
      } else if (this.mineType == 19)
        addForest();
      else if (this.mineType == 20) {
        xs = new int[] { -8000, -17000, -5000, -18000, -14000, -9000, -9000, -4000 };
      }
    }
    if (xs != null) {
      // The stage type indexes the table when it is in range; stage type 7 uses xs[7], and a
      // larger value such as 99 falls back to xs[0].
      int type = xs.length > this.stageType ? this.stageType : 0;

      int x = xs[type];
      ScrollingImage b = new TintedSprite(x, dy, true, new Bitmap2("building" + this.mineType + ".png"));
      // The 0.8 camera-follow factor is applied to every building, and mineTypes 13 and 20 are
      // drawn at double scale, 17 in mine 2 at triple.
      b.setFollowCamera(true, 0.8D);
      if ((this.mineType == 13) || (this.mineType == 20))
        b.setScale4(2.0D);
      else if ((this.mineType == 17) && (this.mineNumber == 2))
        b.setScale4(3.0D);
      backgrounds.add(b);
    }
  }

  protected void spawnCircle(double cx, double cy, int atk, int bulletCount) {
    spawnEffectRing(cx, cy, atk, bulletCount, 100.0D, 0.03D);
  }

  /**
   * A PrefStore created from the stage number supplies the random values. Here `groundY` holds an
   * x position: it starts at bounds[1], or 700 further left for stage type 1, and steps left 3000
   * to 11999 units before each placement until it passes bounds[0], so the last image can land
   * beyond the left bound.
   */
  protected void addCityBlocks() {
    PrefStore rand = new PrefStore(this.game.getStage());
    ClickListener filter = new ClickListener(0.6D, 0.8D, 1.0D);
    Bitmap2 baseImage = new Bitmap2("building5.png");
    Bitmap2 processedImage = SpriteUtil.applyFilter(baseImage, filter);
    StageLayer m = this.game.getGameMap();
    int groundY = this.bounds[1];
    if (this.stageType == 1)
      groundY -= 700;
    int maxSlices = this.stageType == 7 ? 2 : 4;
    while (this.bounds[0] < groundY) {
      groundY -= rand.nextInt(9000) + 3000;
      int sliceCount = rand.nextInt(maxSlices);

      // The vertical offset is a multiple of 60 below maxSlices: 0 to 180 normally, 0 or 60 on
      // stage type 7.
      int y = sliceCount * 60;
      ScrollingImage b = new ScrollingImage(groundY, y, true,
          processedImage);
      b.setFollowCamera(true, 0.8D);
      m.addForeground(b);
    }
  }

  /**
   * The first attack delay shrinks with difficulty: 390 at difficulty 0, 190 at 2, and 270
   * otherwise, plus 5 per bullet and a random 0 to 79. For example, 8 bullets at difficulty 1 wait
   * 310 to 389.
   */
  protected void spawnEffectRing(double cx, double cy, int atk, int bulletCount, double radius, double angularSpeed) {
    double step = 6.283185307179586D / bulletCount;
    PrefStore rand = AppContext2.getSettings();
    double baseAngle = rand.nextInt(360) * 0.017453292519943295D;
    int baseDelay = 270;
    if (this.difficulty == 0)
      baseDelay = 390;
    else if (this.difficulty == 2) {
      baseDelay = 190;
    }
    for (int i = bulletCount - 1; 0 <= i; i--) {
      SpecialShot bullet = new SpecialShot(cx, cy, 2, 0, atk);
      bullet.setFreeFloating(true);
      bullet.setOrbit(baseAngle + step * i, angularSpeed, radius);
      bullet.setAttackDelay(baseDelay + bulletCount * 5 + rand.nextInt(80));
      this.game.addShot(bullet);
    }
  }

  /**
   * Each placement holds x, y (always 0), scale, and two values that are each 0 or 1 and chosen at
   * random; loadLayout receives them with the two tinted tree images. Scale here is 0.40 to 0.49,
   * and the gap is 120 to 1310 units in steps of 10.
   */
  protected void addForest() {
    PrefStore rand = new PrefStore(this.game.getStage());
    SyncList treeImages = new SyncList();

    String[] treeNames = new String[] { "tree4.png", "tree5.png" };
    int colorCount = 2;
    for (int i = 0; i < colorCount; i++) {
      Bitmap2 image = new Bitmap2(treeNames[i]);

      image = ItemCatalog.tintByState(image, this.mineNumber, this.mineType);
      treeImages.add(image);
    }
    SyncList placements = new SyncList();
    int startX = this.bounds[1] + 50;

    // Placement starts 50 units right of bounds[1] and continues while x is still right of
    // bounds[0].
    while (this.bounds[0] < startX) {
      double[] placement = new double[5];
      placement[3] = rand.nextInt(2);
      placement[4] = rand.nextInt(2);
      double treeWeight = rand.nextInt(10) / 100.0D;
      double scale = treeWeight + 0.4D;
      placement[0] = startX;
      placement[1] = 0.0D;
      placement[2] = scale;

      placements.add(placement);
      int gap = rand.nextInt(120) * 10 + 120;
      startX -= gap;
    }
    BlockLayer b = new BlockLayer();
    b.loadLayout(treeImages, placements);
    this.game.getGameMap().addForeground(b);
  }

  /**
   * The target-bound form of spawnEffectRing, using the same difficulty-based delays; these
   * bullets are not set free-floating.
   */
  protected void spawnEnemyRingEffect(GameSprite target, int atk, int count, double radius, double angularSpeed) {
    double step = 6.283185307179586D / count;
    PrefStore rand = AppContext2.getSettings();
    double baseAngle = rand.nextInt(360) * 0.017453292519943295D;
    int baseDelay = 270;
    if (this.difficulty == 0)
      baseDelay = 390;
    else if (this.difficulty == 2) {
      baseDelay = 190;
    }
    for (int i = count - 1; 0 <= i; i--) {
      SpecialShot bullet = new SpecialShot(target, 0, atk);
      bullet.setOrbit(baseAngle + step * i, angularSpeed, radius);
      bullet.setAttackDelay(baseDelay + count * 5 + rand.nextInt(80));
      this.game.addShot(bullet);
    }
  }

  /**
   * Same layout scheme as addForest with filtered tree0/tree1 images: scale 0.60 to 0.79 and gaps
   * of 200 to 1290.
   */
  protected void addTrees() {
    PrefStore rand = new PrefStore(this.game.getStage());
    SyncList treeImages = new SyncList();
    ClickListener filter = new ClickListener(0.5D, 0.7D, 1.0D);

    String[] treeNames = new String[] { "tree0.png", "tree1.png" };
    int colorCount = 2;
    for (int i = 0; i < colorCount; i++) {
      Bitmap2 image = new Bitmap2(treeNames[i]);
      image = SpriteUtil.applyFilter(image, filter);
      treeImages.add(image);
    }
    SyncList placements = new SyncList();
    int startX = this.bounds[1] + 50;

    while (this.bounds[0] < startX) {
      double[] placement = new double[5];
      placement[3] = rand.nextInt(2);
      placement[4] = rand.nextInt(2);
      double treeWeight = rand.nextInt(20) / 100.0D;
      double scale = 0.6D + treeWeight;
      placement[0] = startX;
      placement[1] = 0.0D;
      placement[2] = scale;

      placements.add(placement);
      int gap = rand.nextInt(110) * 10 + 200;
      startX -= gap;
    }
    BlockLayer b = new BlockLayer();
    b.loadLayout(treeImages, placements);
    this.game.getGameMap().addForeground(b);
  }

  /**
   * Larger, denser variant: scale 0.80 to 1.09 and gaps of 160 to 1150.
   */
  protected void addTrees2() {
    PrefStore rand = new PrefStore(this.game.getStage());
    SyncList treeImages = new SyncList();
    ClickListener filter = new ClickListener(0.5D, 0.7D, 1.0D);

    String[] treeNames = new String[] { "tree0.png", "tree1.png" };
    int colorCount = 2;
    for (int i = 0; i < colorCount; i++) {
      Bitmap2 image = new Bitmap2(treeNames[i]);
      image = SpriteUtil.applyFilter(image, filter);
      treeImages.add(image);
    }
    SyncList placements = new SyncList();
    int startX = this.bounds[1] + 50;

    while (this.bounds[0] < startX) {
      double[] placement = new double[5];
      placement[3] = rand.nextInt(2);
      placement[4] = rand.nextInt(2);
      double treeWeight = rand.nextInt(30) / 100.0D;
      double scale = 0.8D + treeWeight;
      placement[0] = startX;
      placement[1] = 0.0D;
      placement[2] = scale;

      placements.add(placement);
      int gap = rand.nextInt(100) * 10 + 160;
      startX -= gap;
    }
    BlockLayer b = new BlockLayer();
    b.loadLayout(treeImages, placements);
    this.game.getGameMap().addForeground(b);
  }

  public int passThrough(int value) {
    return value;
  }

  /**
   * Tinted tree2/tree3 images with the widest scale range, 0.30 to 0.79, and gaps of 70 to 760.
   */
  protected void addTrees3() {
    PrefStore rand = new PrefStore(this.game.getStage());
    SyncList treeImages = new SyncList();

    String[] treeNames = new String[] { "tree2.png", "tree3.png" };
    int colorCount = 2;
    for (int i = 0; i < colorCount; i++) {
      Bitmap2 image = new Bitmap2(treeNames[i]);

      image = ItemCatalog.tintByState(image, this.mineNumber, this.mineType);
      treeImages.add(image);
    }
    SyncList placements = new SyncList();
    int startX = this.bounds[1] + 50;

    while (this.bounds[0] < startX) {
      double[] placement = new double[5];
      placement[3] = rand.nextInt(2);
      placement[4] = rand.nextInt(2);
      double treeWeight = rand.nextInt(50) / 100.0D;
      double scale = 0.3D + treeWeight;
      placement[0] = startX;
      placement[1] = 0.0D;
      placement[2] = scale;

      placements.add(placement);
      int gap = rand.nextInt(70) * 10 + 70;
      startX -= gap;
    }
    BlockLayer b = new BlockLayer();
    b.loadLayout(treeImages, placements);
    this.game.getGameMap().addForeground(b);
  }

  /**
   * Closes and drops the running script and the scene image, without changing phase or timer.
   */
  public void releaseMine() {
    if (this.scriptPlayer != null) {
      this.scriptPlayer.close();
      this.scriptPlayer = null;
    }
    this.bgImage = null;
  }

  /**
   * Same scheme with a different filter: scale 0.40 to 0.69 and gaps of 70 to 760.
   */
  protected void addRedTrees() {
    PrefStore rand = new PrefStore(this.game.getStage());
    SyncList treeImages = new SyncList();
    ClickListener filter = new ClickListener(1.0D, 0.6D, 0.6D);

    String[] treeNames = new String[] { "tree0.png", "tree1.png" };
    int colorCount = 2;
    for (int i = 0; i < colorCount; i++) {
      Bitmap2 image = new Bitmap2(treeNames[i]);
      image = SpriteUtil.applyFilter(image, filter);
      treeImages.add(image);
    }
    SyncList placements = new SyncList();
    int startX = this.bounds[1] + 50;

    while (this.bounds[0] < startX) {
      double[] placement = new double[5];
      placement[3] = rand.nextInt(2);
      placement[4] = rand.nextInt(2);
      double treeWeight = rand.nextInt(30) / 100.0D;
      double scale = 0.4D + treeWeight;
      placement[0] = startX;
      placement[1] = 0.0D;
      placement[2] = scale;

      placements.add(placement);
      int gap = rand.nextInt(70) * 10 + 70;
      startX -= gap;
    }
    BlockLayer b = new BlockLayer();
    b.loadLayout(treeImages, placements);
    this.game.getGameMap().addForeground(b);
  }

  public int getStageOffsetY() {
    return this.stageOffsetY;
  }

  public int getBgType() {
    return this.bgType;
  }

  /**
   * For each sprite in the collision layer that reaches down to y 0 or below, it adds GradientBars
   * every 900 units from its left edge, 50 to 149 units below its top edge. A sprite 600 wide
   * centred at 0 gets a bar at -300 and, because it is at most 900 wide, one more at its right
   * edge, 301.
   */
  protected void addCollisionMarkers() {
    StageLayer m = this.game.getGameMap();
    SyncList collisionMap = m.getLayer();
    PrefStore rand = AppContext2.getSettings();
    for (int i = collisionMap.size() - 1; 0 <= i; i--) {
      GameSprite t = (GameSprite) collisionMap.get(i);
      int drawY = t.getDrawY() + t.getHeight() / 2 + 1;
      if (0 > drawY)
        continue;
      drawY = t.getDrawY() - t.getHeight() / 2 + 50;
      int drawX = t.getDrawX() + t.getWidth() / 2 + 1;
      for (int x = t.getDrawX() - t.getWidth() / 2; x < drawX; x += 900) {
        m.addFront(new GradientBar(x, rand.nextInt(100) + drawY));
      }
      if (t.getWidth() <= 900)
        m.addFront(new GradientBar(drawX, rand.nextInt(100) + drawY));
    }
  }

  public String getStageName() {
    return this.stageName;
  }

  /**
   * A single filtered building image is placed with scale 1.00 to 2.99 and spaced by 80 to 180
   * percent of its scaled width. Stage types 1 and 7 place the first house at bounds[1] + 200
   * before stepping; other stage types step first.
   */
  protected void addHouses() {
    PrefStore rand = new PrefStore(this.game.getStage());
    SyncList imageList = new SyncList();
    ClickListener filter = new ClickListener(0.6D);
    String path = "building" + this.mineType + ".png";
    Bitmap2 image = new Bitmap2(path);
    image = SpriteUtil.applyFilter(image, filter);
    imageList.add(image);

    SyncList layout = new SyncList();
    int x = this.bounds[1] + 200;
    int baseWidth = image.getWidth();

    while (this.bounds[0] < x) {
      int scaleTier = 2;
      double scale = 1.0D + rand.nextInt(scaleTier * 100) / 100.0D;

      int offset = NumberUtil.toInt(baseWidth * scale * rand.nextRange(80, 180) / 100.0D);
      if ((this.stageType != 1) && (this.stageType != 7))
        x -= offset;
      layout.add(new double[] { x, 0.0D, scale, 0.0D,
          rand.nextInt(2) });

      if ((this.stageType != 1) && (this.stageType != 7))
        continue;
      x -= offset;
    }

    BlockLayer b = new BlockLayer();
    b.loadLayout(imageList, layout);
    this.game.getGameMap().addForeground(b);
  }

  public int getCameraMaxHeight() {
    return this.cameraMaxHeight;
  }

  /**
   * Tree images filtered with 0.3 on all three channels, at scale 0.90 to 1.29 with gaps of only
   * 10 to 700, so this is the densest row.
   */
  protected void addFarTrees() {
    PrefStore rand = new PrefStore(this.game.getStage());
    SyncList imageList = new SyncList();
    ClickListener filter = new ClickListener(0.3D, 0.3D, 0.3D);

    String[] treeNames = new String[] { "tree0.png", "tree1.png" };
    int colorCount = 2;

    for (int i = 0; i < colorCount; i++) {
      Bitmap2 image = new Bitmap2(treeNames[i]);
      image = SpriteUtil.applyFilter(image, filter);
      imageList.add(image);
    }

    SyncList placements = new SyncList();
    int startX = this.bounds[1] + 50;

    while (this.bounds[0] < startX) {
      double[] placement = new double[5];
      placement[3] = rand.nextInt(2);
      placement[4] = rand.nextInt(2);
      double treeWeight = rand.nextInt(40) / 100.0D;
      double scale = 0.9D + treeWeight;
      placement[0] = startX;
      placement[1] = 0.0D;
      placement[2] = scale;

      placements.add(placement);
      int gap = rand.nextInt(70) * 10 + 10;
      startX -= gap;
    }
    BlockLayer b = new BlockLayer();
    b.loadLayout(imageList, placements);
    this.game.getGameMap().addForeground(b);
  }

  public int getCameraMinHeight() {
    return this.cameraMinHeight;
  }

  /**
   * Mode 0 sets the player's mask to `value` and the mine view's setFukidashi flag to its
   * opposite; every other mode swaps the two.
   */
  public void setMineFlags(int mode, boolean value) {
    Player m = (Player) this.game.getMine();
    if (mode == 0) {
      m.setShowMask(value);
      if (this.mineView == null)
        return;
      this.mineView.setFukidashi(!value);
    } else {
      m.setShowMask(!value);
      if (this.mineView == null)
        return;
      this.mineView.setFukidashi(value);
    }
  }

  public int getSceneVariant() {
    return this.sceneVariant;
  }

  public void finishMine() {
    this.mineView.startLeaving();
  }

  public int getStageOffsetX() {
    return this.stageOffsetX;
  }

  /**
   * Copying the view camera's x first makes the per-frame leftward drift continue from where the
   * view is. updatePhaseIntro then marks the scene ready at frame 220.
   */
  public void startBossFight() {
    this.retreating = true;

    this.timer = 0;
    this.cameraX = this.game.getViewCamera().getX();
    this.game.setCameraScaleFixed(true);
    this.game.getMyMine().startRetreat();
    this.mineView.startExit();
  }

  public int getRank() {
    return this.rank;
  }

  public void hideMine() {
    this.mineView.startDying();
  }

  /**
   * The sum is halved with integer division before widening, so bounds {-8000, 0} give -4000.0 and
   * an odd sum loses its half.
   */
  public double getCenterX() {
    return (this.bounds[0] + this.bounds[1]) / 2;
  }

  /**
   * Loads "boss_after{mine}_{area}_" and sets subPhase 1, which the boss-phase routine needs
   * before it does anything.
   */
  public void loadBossAfter() {
    JSONArray json = ScenarioScene.scriptToJson("boss_after" + this.mineNumber + "_" + this.stageArea + "_",
        true);
    this.scriptPlayer = new ScenarioScene(json, null, null);
    this.scriptPlayer.setMessageEnabled(true);

    this.subPhase = 1;
    this.timer = 0;
  }

  public double getCameraX() {
    return this.cameraX;
  }

  /**
   * Returns the MineEnemy nearest the end of the host's list, whether or not it is still alive, or
   * null when there is none.
   */
  protected GameSprite findGoalEnemy() {
    SyncList g = this.game.getEnemies();
    for (int i = g.size() - 1; 0 <= i; i--) {
      GameSprite e = (GameSprite) g.get(i);
      if ((e instanceof MineEnemy))
        return e;
    }
    return null;
  }

  public int[] getBounds() {
    return this.bounds;
  }

  /**
   * These aliases return the same array as getBounds, so writing into the result changes the
   * scene's bounds.
   */
  public int[] getRange() { return getBounds(); }

  public int[] getRangeX() { return getBounds(); }

  public int[] getPlayRange() { return getBounds(); }

  /** The blocks buildStage() put into the map's layer, which sprites collide with. */
  public SyncList getBlocks() {
    return this.game.getGameMap().getLayer();
  }

  public SyncList getObjects() { return getBlocks(); }

  /** The stage number within the area (1..7, 99 for the clock hunt). */
  public int getNumber() {
    return this.stageType;
  }

  /** True once the script has sent the boss away (startBossFight), so the stage is to restart. */
  public boolean isRetryRequested() {
    return this.retreating;
  }

  /**
   * Returns groundLimitY, which defaults to -100.
   */
  public int getCameraLimitY() {
    return this.groundLimitY;
  }

  /**
   * Subclasses fill the block and background lists for their stage; the host to use is passed in.
   */
  public abstract void buildStage(SyncList blocks, SyncList backgrounds, GameHost host);
}
