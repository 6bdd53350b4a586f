package app.stage;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PointF;
import android.view.MotionEvent;
import app.actors.DamageItem;
import app.actors.IntFlagPair;
import app.actors.ItemBase;
import app.base.ChapterStage;
import app.base2.BaseScene;
import app.board.BoardManager;
import app.boss.BossBase;
import app.effect.Effect;
import app.effect.TimedEffect;
import app.effect.TurretEnemy;
import app.enemy.MineEnemy;
import app.enemy.PoisonCloud;
import app.event.StageEvent;
import app.game.ui.ImageCell;
import app.game.ui.ItemCarousel;
import app.game.ui.ItemRow;
import app.game.ui.CountBadge;
import app.game.ui.ItemCard;
import app.game.ui.ResourceGauge;
import app.game.ui.MineGauge;
import app.game.ui.ProgressBadge;
import app.item.Sprite;
import app.item.WallBlock;
import app.mine.board.Player;
import app.shot.AbstractMine;
import app.shot.Turret;
import app.stage3.BossRunStage;
import app.stage3.BossStage2;
import app.stage3.BossStage;
import app.stage3.BossStageA;
import app.stage3.BossStageScene;
import app.stage3.CaveStage;
import app.stage3.ClockHuntStage2;
import app.stage3.ClockHuntStage;
import app.stage3.EnemyLayoutStageA;
import app.stage3.EnemyLayoutStageB;
import app.stage3.EnemyWaveStage;
import app.stage3.FinalStage;
import app.stage3.ForestStage;
import app.stage3.ShaftStage;
import app.stage3.FortressStage;
import app.stage3.HuntStage2;
import app.stage3.HuntStage;
import app.stage3.IntroStage;
import app.stage3.LayoutStage;
import app.stage3.LevelLayoutA;
import app.stage3.LevelLayoutB;
import app.stage3.LevelLayoutC;
import app.stage3.LightStage;
import app.stage3.LongRunStage;
import app.stage3.LongStage;
import app.stage3.MineStageOne;
import app.stage3.MineWaveStage;
import app.stage3.OpeningStage;
import app.stage3.PlatformStage;
import app.stage3.RandomSpawnStage;
import app.stage3.RandomWaveStage;
import app.stage3.ScriptedStage;
import app.stage3.ScrollStage2;
import app.stage3.ScrollStage;
import app.stage3.ScrollStageAlpha;
import app.stage3.ScrollStageBeta;
import app.stage3.ScrollStageDelta;
import app.stage3.ScrollStageGamma;
import app.stage3.SkyStage;
import app.stage3.SpawnerStage;
import app.stage3.Stage1;
import app.stage3.Stage2;
import app.stage3.Stage3;
import app.stage3.Stage4;
import app.stage3.StageA0;
import app.stage3.StageA;
import app.stage3.StageB0;
import app.stage3.StageB;
import app.stage3.StageBoss;
import app.stage3.StageCaves;
import app.stage3.StageCity;
import app.stage3.StageFiveLayout;
import app.stage3.StageForest;
import app.stage3.StageFourLayout;
import app.stage3.StageLayout01;
import app.stage3.StageLayout02;
import app.stage3.StageLayoutA2;
import app.stage3.StageLayoutB2;
import app.stage3.StageLayoutA;
import app.stage3.StageLayoutB;
import app.stage3.StageLayoutC2;
import app.stage3.StageLayoutC;
import app.stage3.StageLayoutD;
import app.stage3.StageLayoutE;
import app.stage3.StageLayoutF;
import app.stage3.StageLayoutFour;
import app.stage3.StageLayoutOne;
import app.stage3.StageLayoutThree;
import app.stage3.StageLayoutTwo;
import app.stage3.StageLevelA;
import app.stage3.StageLevelB;
import app.stage3.StageOne;
import app.stage3.StageOneLayout;
import app.stage3.StageOneLevel;
import app.stage3.StageOneScene;
import app.stage3.StageRandom;
import app.stage3.StageThree;
import app.stage3.StageThreeLayout;
import app.stage3.StageThreeLevel;
import app.stage3.StageThreeScene;
import app.stage3.StageTwo;
import app.stage3.StageTwoLayout;
import app.stage3.StageTwoLevel;
import app.stage3.StageTwoScene;
import app.stage3.StageVolcano;
import app.stage3.StageZ;
import app.stage3.TimedSpawnStage;
import app.stage3.TimedStage2;
import app.stage3.TimedStage;
import app.stage3.TrackStage;
import app.stage3.TurretStage;
import app.stage3.TutorialStage;
import app.stage3.WaveStage;
import app.story.ClockStoryScene2;
import app.story.ClockStoryScene;
import app.story.EndingScene;
import app.talk.TalkLayout;
import app.story.ShopScene;
import app.story.StageMapScene;
import app.story.StoryManager;
import app.story.StoryMessage;
import app.story.StoryScene2;
import app.story.StoryScene;
import app.view.StageView;
import java.util.List;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.util.andr_applet.AppConfig;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.CalendarDate;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ConfirmDialog;
import jp.ne.valrevex.util.andr_applet.DialogCallback;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.TextWidget;
import jp.ne.valrevex.util.andr_applet.Layout;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NetworkUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.Panel;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.StopWatch;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextBuffer;
import jp.ne.valrevex.util.andr_applet.TextIntListener;
import jp.ne.valrevex.util.andr_applet.TextRow;
import jp.ne.valrevex.util.andr_applet.TextUtils;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.Camera;
import jp.ne.valrevex.util.andr_applet.game.Counter;
import jp.ne.valrevex.util.andr_applet.game.GameButton;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameUnit;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.ActionListener;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;

/**
 * Player is the host's type argument, so the inherited player field holds the object that
 * createShip builds. EventListener contributes onEvent, which hands the release of scenes to the
 * cleanup handler.
 */
public class StageScene extends GameHost<Player> implements EventListener
{
    private GameButton retryButton;
    private GameButton nextButton;
    private GameButton titleButton;
    private GameButton menuButton;
    private GameButton soundButton;
    private GameButton helpButton;
    private TextRow textRow;
    private Color2 color;
    private GameButton panel;
    private GameButton subPanel;
    private GameButton pauseButton;
    private boolean isStarted;
    private ResourceGauge lifeGauge;
    private boolean isCleared;
    private ResourceGauge energyGauge;
    private boolean isFailed;
    private ResourceGauge timeGauge;
    private boolean isPaused;
    private ItemCarousel itemCarousel;
    private boolean isReady;
    private ItemRow itemRow;
    private boolean isShaking;
    private ItemRow subItemRow;
    private boolean isBossShown;
    private ImageCell imageCell;
    private boolean isResultShown;
    private StageView stageView;
    private boolean isSoundOn;
    private BaseScene baseScene;
    private boolean isHelpShown;
    private StageMenu stageMenu;
    private boolean isEnding;
    private StringMap stringMap;
    private int stageIndex;
    private int score;
    private int highScore;
    private int counter;
    private int subCounter;
    private int waitTime;
    private int level;
    private int lives;
    private int combo;
    private int maxCombo;
    private int bonus;
    private int itemCount;
    private int selectedIndex;
    private int cursorX;
    private int cursorY;
    private int elapsedTime;
    private Bitmap2 bitmap;
    private Bitmap2 backBitmap;
    private Bitmap2 frontBitmap;
    private double scrollX;
    private double scrollY;
    private String message;
    private GameUnit gameUnit;
    private StoryManager storyManager;
    private StageState stageState;
    private BoardManager boardManager;
    private BossBase boss;
    private GameButton backButton;
    private int waitCount;

    /**
     * Sets up an 800 by 500 base drawing area running at 60 frames per second, with mouse-over on
     * buttons and no focus-lost overlay. The scene offers Japanese, English, Portuguese, Turkish
     * and Korean text.
     */
    public StageScene(Activity activity){
        super(activity, 800, 500);
        setRunFps(60);
        setButtonMouseOverEnabled(true);
        setShowFocusLost(false);
        setViewType(1);
        setSupportedLangs(new String[]{"ja", "en", "pt", "tr", "ko"});
        // Connectivity is read once, here: the pause button is offered only when NetworkUtil
        // reports no connection at construction time, and nothing in this class changes that
        // setting later.
        setUsePauseButton(!isOnline());
        // Both switches are static on BaseScene, so they affect every scene built after this one
        // as well as this one.
        BaseScene.setRelayoutOnSwitch(true);
        BaseScene.setUseBaseSize(true);
        fixedAspect = true;
        showFrameRate = false;
        // frameSkip 10 and waitCount 90 are handed to the host as fixed values; no method shown
        // here changes them again.
        frameSkip = 10;
        waitCount = 90;
    }

    /**
     * A thin wrapper around NetworkUtil.isConnected; the constructor uses it to decide whether the
     * pause button is shown.
     */
    public boolean isOnline() {
        return NetworkUtil.isConnected();
    }
  /**
   * The level for the current stage id. initStage releases the outgoing level's mine and then
   * replaces it; nearly every per-frame method reads it, so it must be non-null before play
   * starts.
   */
  private app.base.StageScene mapData;
  /**
   * After initStage this is the same Player object as player and myMine. drawStatus reads its
   * bottom edge, and the main-weapon listener reads its sub weapon.
   */
  private Player bgmPlayer;
  private boolean bgmStarted;
  /**
   * The clock-hunt reward dialog created by onStageClear on the second frame of a clear; initStage
   * hides it and drops the reference so that it cannot outlive its stage.
   */
  private ConfirmDialog clockHuntDialog;
  /**
   * The score counter drawn by drawStatus. addPoints sets it, updateFrame ticks it each frame, and
   * initStage resets it.
   */
  private Counter counterDisplay;
  /**
   * When true, computeScale returns the current drawScale unchanged instead of deriving it from
   * the camera height. initStage clears it for every new stage.
   */
  private boolean cameraScaleFixed;
  /**
   * When true, drawScene paints nothing. setLoadingMap sets it, and changePhase clears it when
   * play starts.
   */
  private boolean finished;
  /**
   * Re-entrance guard for enterStage(int): it is set at the start and cleared at the end, so a
   * nested call made while the stage is being entered returns at once.
   */
  private boolean bonusActive;
  /**
   * While true, updateStage returns before doing anything. initStage sets it back to false.
   */
  private boolean chapterIntro;
  private StageEvent stageEvent;
  /*-----ui-----*/
  private ItemCarousel mainWeaponList;
  private ItemCarousel subWeaponList;
  /**
   * Rebuilt by initStage and by setLanguage, each time from the 72 by 72 cell of the charge sheet
   * indexed by mineNumber, so its picture follows the selected character.
   */
  private ResourceGauge chargeButton;
  /**
   * The option row. buildEquipmentLists fills it with at most two badges, and updateStage enables
   * the timed badges while their effect runs on the player.
   */
  private ItemRow badge;
  /**
   * A colour painted over the whole screen by paintForeground when non-null. setCover sets it;
   * initStage and the map-leave phase clear it.
   */
  private Color2 coverScreen;
  /**
   * The result screen. showSettingsDialog creates it on demand; initStage and changePhase close it
   * and null the field.
   */
  private ResultScene eventScreen;
  /**
   * The story or ending scene pushed by startClearEvent after a clear. stopTransition closes it
   * when it finishes.
   */
  private BaseScene clearEvent;
  /**
   * The camera sub-phase set by setSubPhase.
   */
  private int cursorIndex;
  /**
   * The selected character, 0 to 2. It picks sprite-sheet cells, save keys, music names, the
   * chapter count and the first part of the stage id.
   */
  private int mineNumber;

  /**
   * Rebuilds all per-stage state for the current stageId and mineNumber. The order matters.
   * Screens and the dialog of the previous stage close first, then the new stage data and player
   * are created. Static counters and scene objects are cleared before the player is placed at the
   * new stage's start.
   */
  private final void initStage() {
    // Lets computeScale follow the camera again in the new stage, whatever the previous stage set
    // through setCameraScaleFixed.
    cameraScaleFixed = false;
    coverScreen = null;
    // Screens belonging to the previous stage are closed before the level is replaced, so none of
    // them keeps drawing or receiving events during the new stage.
    if (eventScreen != null) {
      eventScreen.close();
      eventScreen = null;
    }
    if (clearEvent != null) {
      clearEvent.close();
      clearEvent = null;
    }

    // The outgoing level gets its releaseMine call before mapData is overwritten. On the very
    // first call mapData is null and this step is skipped.
    if (mapData != null) {
      mapData.releaseMine();
    }
    // The clock-hunt dialog is hidden as well as dropped, so a dialog left open at the end of the
    // last clear does not stay on screen.
    if (clockHuntDialog != null) {
      clockHuntDialog.setVisible(false);
      clockHuntDialog = null;
    }
    // Create the stage for the current stage id; an unknown id keeps the previous one
    switch (stageId) {
      // Ids below 10000 belong to character 0: the chapter is id / 100 and the stage is id % 100.
      // For example, 203 is chapter 2, stage 3, and 299 is that chapter's stage 99.
      case 0:
        mapData = new ChapterStage();
        break;
      case 1:
        mapData = new TimedStage2();
        break;
      case 2:
        mapData = new LightStage();
        break;
      case 3:
        mapData = new IntroStage();
        break;
      case 5:
        mapData = new PlatformStage();
        break;
      case 6:
        mapData = new TutorialStage();
        break;
      case 101:
        mapData = new TurretStage();
        break;
      case 102:
        mapData = new ScrollStage();
        break;
      case 103:
        mapData = new ShaftStage();
        break;
      case 104:
        mapData = new StageLayoutB2();
        break;
      case 105:
        mapData = new StageLayoutD();
        break;
      case 106:
        mapData = new StageLayoutF();
        break;
      case 107:
        mapData = new OpeningStage();
        break;
      case 199:
        mapData = new EnemyWaveStage();
        break;
      case 201:
        mapData = new StageZ();
        break;
      case 202:
        mapData = new StageA();
        break;
      case 203:
        mapData = new StageB();
        break;
      case 204:
        mapData = new StageLayout01();
        break;
      case 205:
        mapData = new StageLevelB();
        break;
      case 206:
        mapData = new StageTwoLayout();
        break;
      case 207:
        mapData = new StageFourLayout();
        break;
      case 299:
        // Stage 99 of a chapter is the one isStageUnlocked accepts. drawStatus shows money for it,
        // the finish button is shown there, and its clear offers the reward dialog.
        mapData = new ClockHuntStage();
        break;
      case 301:
        mapData = new BossRunStage();
        break;
      case 302:
        mapData = new StageLayoutB();
        break;
      case 303:
        mapData = new ForestStage();
        break;
      case 304:
        mapData = new SkyStage();
        break;
      case 305:
        mapData = new StageLayoutTwo();
        break;
      case 306:
        mapData = new StageLayoutFour();
        break;
      case 307:
        mapData = new BossStageA();
        break;
      case 399:
        mapData = new WaveStage();
        break;
      case 401:
        mapData = new LongStage();
        break;
      case 402:
        mapData = new TrackStage();
        break;
      case 403:
        mapData = new FinalStage();
        break;
      case 404:
        mapData = new StageVolcano();
        break;
      case 405:
        mapData = new StageCaves();
        break;
      case 406:
        mapData = new StageForest();
        break;
      case 407:
        mapData = new StageBoss();
        break;
      case 499:
        mapData = new StageRandom();
        break;
      case 501:
        mapData = new StageCity();
        break;
      case 502:
        mapData = new Stage2();
        break;
      case 503:
        mapData = new Stage4();
        break;
      case 504:
        mapData = new LevelLayoutB();
        break;
      case 505:
        mapData = new ScrollStageAlpha();
        break;
      case 506:
        mapData = new ScrollStageGamma();
        break;
      case 507:
        mapData = new TimedStage();
        break;
      case 599:
        mapData = new ClockHuntStage2();
        break;
      case 601:
        mapData = new FortressStage();
        break;
      case 602:
        mapData = new StageLayoutA2();
        break;
      case 603:
        mapData = new StageLayoutC2();
        break;
      case 604:
        mapData = new StageLayoutE();
        break;
      case 605:
        mapData = new EnemyLayoutStageA();
        break;
      case 606:
        mapData = new EnemyLayoutStageB();
        break;
      case 607:
        mapData = new TimedSpawnStage();
        break;
      case 699:
        mapData = new HuntStage2();
        break;
      case 701:
        mapData = new StageTwoLevel();
        break;
      case 702:
        mapData = new StageOne();
        break;
      case 703:
        mapData = new StageThree();
        break;
      case 704:
        mapData = new StageTwoScene();
        break;
      case 705:
        mapData = new StageThreeScene();
        break;
      case 706:
        mapData = new ScriptedStage();
        break;
      case 707:
        mapData = new BossStage2();
        break;
      case 799:
        mapData = new ScrollStage2();
        break;
      case 801:
        mapData = new StageA0();
        break;
      case 802:
        mapData = new StageB0();
        break;
      case 803:
        mapData = new StageLayout02();
        break;
      case 804:
        mapData = new StageLevelA();
        break;
      case 805:
        mapData = new StageOneLayout();
        break;
      case 806:
        mapData = new StageThreeLayout();
        break;
      case 807:
        mapData = new StageFiveLayout();
        break;
      case 899:
        mapData = new RandomWaveStage();
        break;
      case 901:
        mapData = new LongRunStage();
        break;
      case 902:
        mapData = new StageLayoutA();
        break;
      case 903:
        mapData = new StageLayoutC();
        break;
      case 904:
        mapData = new CaveStage();
        break;
      case 905:
        mapData = new StageLayoutOne();
        break;
      case 906:
        mapData = new StageLayoutThree();
        break;
      case 907:
        mapData = new SpawnerStage();
        break;
      case 999:
        mapData = new HuntStage();
        break;
      case 1001:
        mapData = new Stage1();
        break;
      case 1002:
        mapData = new Stage3();
        break;
      case 1003:
        mapData = new LevelLayoutA();
        break;
      case 1004:
        mapData = new LevelLayoutC();
        break;
      case 1005:
        mapData = new ScrollStageBeta();
        break;
      case 1006:
        mapData = new ScrollStageDelta();
        break;
      case 1007:
        mapData = new BossStage();
        break;
      case 1099:
        mapData = new RandomSpawnStage();
        break;
      case 1101:
        mapData = new MineStageOne();
        break;
      case 1102:
        mapData = new LayoutStage();
        break;
      case 1103:
        mapData = new StageOneLevel();
        break;
      case 1104:
        mapData = new StageThreeLevel();
        break;
      case 1105:
        mapData = new StageTwo();
        break;
      case 1106:
        mapData = new StageOneScene();
        break;
      case 1107:
        mapData = new BossStageScene();
        break;
      case 1199:
        mapData = new MineWaveStage();
        break;
      // Ids from 10001 upward belong to character 1 and build levels from app.stage2. For example,
      // 10102 is composeId(1, 1, 2): chapter 1, stage 2.
      case 10001:
        mapData = new app.stage2.ScrollStage();
        break;
      case 10002:
        mapData = new app.stage2.BossStage5();
        break;
      case 10003:
        mapData = new app.stage2.FinalStage();
        break;
      case 10005:
        mapData = new app.stage2.ShortStage2();
        break;
      case 10006:
        mapData = new app.stage2.TutorialStage();
        break;
      case 10101:
        mapData = new app.stage2.ForestLevelA();
        break;
      case 10102:
        mapData = new app.stage2.SkyLevel();
        break;
      case 10103:
        mapData = new app.stage2.ScrollStageShort();
        break;
      case 10104:
        mapData = new app.stage2.ScrollStageMedium();
        break;
      case 10105:
        mapData = new app.stage2.StageLayoutA();
        break;
      case 10106:
        mapData = new app.stage2.StageLayoutC();
        break;
      case 10107:
        mapData = new app.stage2.Stage1();
        break;
      case 10199:
        mapData = new app.stage2.RandomSpawnStage2();
        break;
      case 10201:
        mapData = new app.stage2.StageDesert();
        break;
      case 10202:
        mapData = new app.stage2.StageCave();
        break;
      case 10203:
        mapData = new app.stage2.LevelLayoutTwo();
        break;
      case 10204:
        mapData = new app.stage2.LevelLayoutFour();
        break;
      case 10205:
        mapData = new app.stage2.FirstStage();
        break;
      case 10206:
        mapData = new app.stage2.ThirdStage();
        break;
      case 10207:
        mapData = new app.stage2.BossLevel();
        break;
      case 10299:
        mapData = new app.stage2.ClockHuntStage4();
        break;
      case 10301:
        mapData = new app.stage2.ShaftStage();
        break;
      case 10302:
        mapData = new app.stage2.StageLayoutB2();
        break;
      case 10303:
        mapData = new app.stage2.Stage01();
        break;
      case 10304:
        mapData = new app.stage2.Stage02();
        break;
      case 10305:
        mapData = new app.stage2.Stage03();
        break;
      case 10306:
        mapData = new app.stage2.CaveStage();
        break;
      case 10307:
        mapData = new app.stage2.BossStage();
        break;
      case 10399:
        mapData = new app.stage2.RandomSpawnStage();
        break;
      case 10401:
        mapData = new app.stage2.ShortStageLayout();
        break;
      case 10402:
        mapData = new app.stage2.EndStageLayout();
        break;
      case 10403:
        mapData = new app.stage2.ShortStage();
        break;
      case 10404:
        mapData = new app.stage2.ArenaStage();
        break;
      case 10405:
        mapData = new app.stage2.StageOneLayout();
        break;
      case 10406:
        mapData = new app.stage2.StageThreeLayout();
        break;
      case 10407:
        mapData = new app.stage2.StageTwoScene();
        break;
      case 10499:
        mapData = new app.stage2.ClockHuntStage();
        break;
      case 10501:
        mapData = new app.stage2.StageOneLayout2();
        break;
      case 10502:
        mapData = new app.stage2.StageThreeLayout2();
        break;
      case 10503:
        mapData = new app.stage2.ShortStageLayout2();
        break;
      case 10504:
        mapData = new app.stage2.ForestStage3();
        break;
      case 10505:
        mapData = new app.stage2.CaveStage2();
        break;
      case 10506:
        mapData = new app.stage2.DesertStage();
        break;
      case 10507:
        mapData = new app.stage2.BossStage3();
        break;
      case 10599:
        mapData = new app.stage2.ClockHuntStage2();
        break;
      case 10601:
        mapData = new app.stage2.GoalStage();
        break;
      case 10602:
        mapData = new app.stage2.ForestStage4();
        break;
      case 10603:
        mapData = new app.stage2.CaveStage3();
        break;
      case 10604:
        mapData = new app.stage2.StageOneLayout3();
        break;
      case 10605:
        mapData = new app.stage2.StageTwoLayout3();
        break;
      case 10606:
        mapData = new app.stage2.StageThreeLayout3();
        break;
      case 10607:
        mapData = new app.stage2.BossStage4();
        break;
      case 10699:
        mapData = new app.stage2.ClockHuntStage3();
        break;
      case 10701:
        mapData = new app.stage2.LongStage2();
        break;
      case 10702:
        mapData = new app.stage2.WideStage();
        break;
      case 10703:
        mapData = new app.stage2.OpeningStage();
        break;
      case 10704:
        mapData = new app.stage2.ForestLevelB();
        break;
      case 10705:
        mapData = new app.stage2.CaveLevel();
        break;
      case 10706:
        mapData = new app.stage2.ScrollStageLong();
        break;
      case 10707:
        mapData = new app.stage2.BossStage6();
        break;
      case 10799:
        mapData = new app.stage2.RandomStage();
        break;
      case 10801:
        mapData = new app.stage2.StageLayoutB();
        break;
      case 10802:
        mapData = new app.stage2.StageLayoutD();
        break;
      case 10803:
        mapData = new app.stage2.Stage2();
        break;
      case 10804:
        mapData = new app.stage2.Stage3();
        break;
      case 10805:
        mapData = new app.stage2.StageForest();
        break;
      case 10806:
        mapData = new app.stage2.LevelLayoutOne();
        break;
      case 10807:
        mapData = new app.stage2.LevelLayoutThree();
        break;
      case 10899:
        mapData = new app.stage2.LevelLayoutFive();
        break;
      case 10901:
        mapData = new app.stage2.BossStage7();
        break;
      case 10902:
        mapData = new app.stage2.GroundLevelOne();
        break;
      case 10903:
        mapData = new app.stage2.GroundLevelTwo();
        break;
      case 10904:
        mapData = new app.stage2.DeepStage();
        break;
      case 10905:
        mapData = new app.stage2.StageLayoutA2();
        break;
      case 10906:
        mapData = new app.stage2.StageLayoutC2();
        break;
      case 10907:
        mapData = new app.stage2.BossStage8();
        break;
      case 10999:
        mapData = new app.stage2.ClockHuntStage5();
        break;
      case 11001:
        mapData = new app.stage2.ForestStage();
        break;
      case 11002:
        mapData = new app.stage2.TerrainStage();
        break;
      case 11003:
        mapData = new app.stage2.PlatformStage();
        break;
      case 11004:
        mapData = new app.stage2.LongStageLayout();
        break;
      case 11005:
        mapData = new app.stage2.MidStageLayout();
        break;
      case 11006:
        mapData = new app.stage2.LongStage();
        break;
      case 11007:
        mapData = new app.stage2.BossStage2();
        break;
      case 11099:
        mapData = new app.stage2.HuntStage();
        break;
      case 11101:
        mapData = new app.stage2.StageTwoLayout();
        break;
      case 11102:
        mapData = new app.stage2.StageLayout();
        break;
      case 11103:
        mapData = new app.stage2.ForestStage2();
        break;
      case 11104:
        mapData = new app.stage2.CavernStage();
        break;
      case 11105:
        mapData = new app.stage2.StageTwoLayout2();
        break;
      case 11106:
        mapData = new app.stage2.LongStageLayout2();
        break;
      case 11107:
        mapData = new app.stage2.SpawnerStage();
        break;
      case 11199:
        mapData = new app.stage2.HuntStage2();
        break;
      // Ids from 20001 upward belong to character 2 and build levels from the stage package.
      // getMaxChapter gives this character 9, so its chapters run from 1 to 8, ending with 20899
      // here.
      case 20001:
        mapData = new stage.TimedStage();
        break;
      case 20002:
        mapData = new stage.EnemyIntroStage();
        break;
      case 20003:
        mapData = new stage.SecondIntroStage();
        break;
      case 20005:
        mapData = new stage.BossLevel();
        break;
      case 20006:
        mapData = new stage.TutorialStage();
        break;
      case 20101:
        mapData = new stage.ScriptedStage();
        break;
      case 20102:
        mapData = new stage.StageLayoutGamma();
        break;
      case 20103:
        mapData = new stage.StageLayoutDelta();
        break;
      case 20104:
        mapData = new stage.FieldStage();
        break;
      case 20105:
        mapData = new stage.CastleStage2();
        break;
      case 20106:
        mapData = new stage.StageOneLayout();
        break;
      case 20107:
        mapData = new stage.BossStage4();
        break;
      case 20199:
        mapData = new stage.ClockHuntStage4();
        break;
      case 20201:
        mapData = new stage.StageTwo4();
        break;
      case 20202:
        mapData = new stage.ForestStage2();
        break;
      case 20203:
        mapData = new stage.RuinsStage();
        break;
      case 20204:
        mapData = new stage.TowerStage();
        break;
      case 20205:
        mapData = new stage.DeepSeaStage();
        break;
      case 20206:
        mapData = new stage.BossApproachStage();
        break;
      case 20207:
        mapData = new stage.BossStage6();
        break;
      case 20299:
        mapData = new stage.ClockHuntBonusStage();
        break;
      case 20301:
        mapData = new stage.StageStart();
        break;
      case 20302:
        mapData = new stage.StageTwo5();
        break;
      case 20303:
        mapData = new stage.StageThree4();
        break;
      case 20304:
        mapData = new stage.StageFour2();
        break;
      case 20305:
        mapData = new stage.StageFive2();
        break;
      case 20306:
        mapData = new stage.StageOne();
        break;
      case 20307:
        mapData = new stage.StageTwo();
        break;
      case 20399:
        mapData = new stage.StageThree();
        break;
      case 20401:
        mapData = new stage.StageFour();
        break;
      case 20402:
        mapData = new stage.StageFive();
        break;
      case 20403:
        mapData = new stage.LevelOne();
        break;
      case 20404:
        mapData = new stage.LevelTwo();
        break;
      case 20405:
        mapData = new stage.LevelThree();
        break;
      case 20406:
        mapData = new stage.LevelFour();
        break;
      case 20407:
        mapData = new stage.LevelFive();
        break;
      case 20499:
        mapData = new stage.ClockHuntStage();
        break;
      case 20501:
        mapData = new stage.LongStage();
        break;
      case 20502:
        mapData = new stage.MidStage();
        break;
      case 20503:
        mapData = new stage.FinalStage();
        break;
      case 20504:
        mapData = new stage.ForestStage();
        break;
      case 20505:
        mapData = new stage.CaveStage();
        break;
      case 20506:
        mapData = new stage.CastleStage();
        break;
      case 20507:
        mapData = new stage.BossStage();
        break;
      case 20599:
        mapData = new stage.ClockHuntStage2();
        break;
      case 20601:
        mapData = new stage.BossStage2();
        break;
      case 20602:
        mapData = new stage.StageOne2();
        break;
      case 20603:
        mapData = new stage.StageTwo2();
        break;
      case 20604:
        mapData = new stage.StageOne3();
        break;
      case 20605:
        mapData = new stage.StageTwo3();
        break;
      case 20606:
        mapData = new stage.StageThree2();
        break;
      case 20607:
        mapData = new stage.BossStage3();
        break;
      case 20699:
        mapData = new stage.RandomWaveStage();
        break;
      case 20701:
        mapData = new stage.LongStage2();
        break;
      case 20702:
        mapData = new stage.PlatformLevelA();
        break;
      case 20703:
        mapData = new stage.CaveLevel();
        break;
      case 20704:
        mapData = new stage.MineStage();
        break;
      case 20705:
        mapData = new stage.StageLayoutAlpha();
        break;
      case 20706:
        mapData = new stage.StageLayoutBeta();
        break;
      case 20707:
        mapData = new stage.TimedSpawnStage();
        break;
      case 20799:
        mapData = new stage.ClockHuntStage3();
        break;
      case 20801:
        mapData = new stage.GraveyardStage();
        break;
      case 20802:
        mapData = new stage.StageTwoLayout();
        break;
      case 20803:
        mapData = new stage.ObstacleStage();
        break;
      case 20804:
        mapData = new stage.StageOne4();
        break;
      case 20805:
        mapData = new stage.StageThree3();
        break;
      case 20806:
        mapData = new stage.CaveStage2();
        break;
      case 20807:
        mapData = new stage.BossStage5();
        break;
      case 20899:
        mapData = new stage.ClockHuntStage5();
        break;
    }
    // One Player is stored three times: as the host's player, as bgmPlayer and as myMine. It is
    // built from mineNumber as it stands on entry; that field is reloaded from preferences a few
    // steps further down.
    player = bgmPlayer = myMine = createShip(mineNumber);
    // The old gauge's position is copied onto its replacement, so the place chosen by
    // layoutWidgets survives the swap. The old widget is removed first, so the scene holds only
    // one gauge.
    int x = chargeButton.getX();
    int y = chargeButton.getY();
    removeWidget(chargeButton);
    // Takes cell mineNumber from index 0 of the sheet cut into 72×72 pieces. A mineNumber past
    // the last cell throws ArrayIndexOutOfBoundsException.
    chargeButton = new ResourceGauge(
        ImageManager.getInstance().splitImage("charge_button.png", 0, 0, 72, 72)[0][mineNumber]);
    // The new gauge starts hidden. enterStage shows it, and changePhase and returnToStageSelect
    // hide it again.
    chargeButton.setVisible(false);
    chargeButton.setXY(x, y);
    addWidget(chargeButton);
    // Binds the gauge to the new player. Without this it would still point at the player of the
    // previous stage.
    chargeButton.setMine(bgmPlayer);
    getSoundPlayer().stopAll();
    // The frame rate goes back to the normal 60 per second in case the previous stage ended during
    // slow motion.
    setRunFps(60);
    MineEnemy.setMode(isExtraMode() ? -1 : 0);
    // The three static counters are shared by all walls, timed effects and enemies, so they are
    // zeroed for every stage; updateStage zeroes them again once a stage finishes.
    WallBlock.setCounter(0);
    TimedEffect.setCounter(0);
    MineEnemy.setCounter(0);
    active = true;
    bgmStarted = false;
    finished = false;
    bonusActive = false;
    chapterIntro = false;
    // The zoom starts at 1.0 until setCameraPosition computes the stage's own scale, which happens
    // once a camera exists.
    drawScale = 1.0;
    frameCount = 0;
    // The selected character (this piece's own counter was merged into it): kept, not zeroed.
    mineNumber = getInt("mine_number", 0);
    stageEvent = null;
    // clearObjects empties the host's general object lists; the reset calls below then remove the
    // remaining enemies, items, effects and messages of the previous stage one kind at a time.
    clearObjects();
    activeBossPanel = null;
    player.reset();
    // The start point is the level's stage offset X together with its rank value.
    // setCameraPosition uses the same pair as the fixed point in sub-phase 1 and as the glide
    // origin in sub-phase 2.
    player.setStartPosition(mapData.getStageOffsetX(), mapData.getRank());
    resetEnemies();
    resetItems();
    resetEffects();
    resetMessages();
    // No camera is set at this point. The callers that need one, changePhase for phase 2 and
    // enterStage for the try-on, create it after this method returns and place it on the player.
    setViewCamera(null);
    counterDisplay.reset();
    resetScroll();
    resetTimer();
    // The lists are only refreshed here; their contents are rebuilt later by buildEquipmentLists,
    // which initStage does not call.
    mainWeaponList.refresh();
    subWeaponList.refresh();
    badge.refresh();
  }

  // Stores the value under a key built from the two ids and saves it
  private void showChargeFrame(int frame, int valueResourceId, int valueMaxResourceId) {
    // The key is "chd", then the first id, an underscore and the second id; for example, ids 0 and
    // 1 give "chd0_1". loadStageRecord reads the same key, with 0 when it is absent.
    saveInt("chd" + valueResourceId + "_" + valueMaxResourceId, frame);
    commitSave();
  }

	/**
	 * The same button as dialogBackButton. returnToStageSelect shows it, and drawStatus moves it
	 * below the player's bottom edge when it is visible.
	 */
	private GameButton backButton3;

	/**
	 * The 24-point HUD font created in initialize. drawStatus and render select it before they
	 * draw text.
	 */
	private Font backdrop;
	
	/**
	 * The stage-clear banner built in phase 3. onStageClear animates it, paintLayers draws it, and
	 * resetMessages drops it at the next stage.
	 */
	private TextRow backLayer;
	/**
	 * The floating money message from setGotMoneyMessage. It is drawn only while the result screen
	 * is running.
	 */
	private TextRow configStore;
	
	private ImageCell hoverButton;
	/**
	 * The hover-off button (hoverOffButton), shown in the hover button's place when that one is
	 * hidden.
	 */
	private ImageCell coinObjects;
	
	


	/**
	 * Set by enterStage to the number of living target enemies, and back to 0 at the chapter
	 * intro.
	 */
	private int eventTimer;
	

	/**
	 * The difficulty index (0 to 2) that initialize loads with a default of 1. It is part of every
	 * progress key; difficulty 0 doubles the money rewards.
	 */
	private int difficulty;
	
	private int bonusCount;

	private int eventGraphicsAreaHeight;

	private int tutorialMode;


	private StringMap valueMap;


	/**
	 * The height kept for the UI area. getDrawAreaHeight and getMaxScreenTopY subtract it from the
	 * base height before scaling.
	 */
	private int introFrames;
	
	
	private int loadStageRecord(int first, int second){
		// Reads the check value that showChargeFrame stored. A key never written gives 0.
		return loadInt("chd" + first + "_" + second, 0);
	}

	//現在のチャプターのボーナス値を上限にする
	private int clampToStageBonus(int value){
		// For example, in chapter 3 the bonus is (3 - 1) * 50 + 100 = 200, so 350 comes back as
		// 200 and 120 stays 120. In chapter 0 the bonus is 0, so any positive value becomes 0.
		int bonus = getStageBonus(stageId);
		if(bonus < value){
			return bonus;
		}
		return value;
	}

	/**
	 * Builds a fixed-width digit string: value padded with leading zeros to at least four digits,
	 * then middle and last to at least two each. For example, (123, 4, 56) gives "01230456".
	 * Numbers wider than their field are appended whole.
	 */
	private String getDarkId(int value, int middle, int last){


		TextBuffer idS=new TextBuffer();
		
		//足りないケタは0で埋める
		int digit=MathUtil.intToString(value).length();
		for (int i = digit; i < 4; i++) {
			idS.appendInt(0);	
		}
		idS.appendInt(value);
		
		digit=MathUtil.intToString(middle).length();
		for (int i = digit; i < 2; i++) {
			idS.appendInt(0);
		}
		idS.appendInt(middle);

		digit=MathUtil.intToString(last).length();
		for (int i = digit; i < 2; i++) {
			idS.appendInt(0);
		}
		idS.appendInt(last);
		
		return idS.toString();
	}

	//保存値を元の値に戻す
	private int decodeSaveValue(int value) {
		// A stored 0, which is also what a missing key loads as, decodes to 0 rather than to minus
		// the offset.
		if(value == 0){
			return 0;
		}
		// This is the inverse of encodeSaveValue. For example, 22354927 / 7 = 3193561, and 3193561
		// - 3193461 = 100. A stored number that is not a multiple of 7 loses its remainder in the
		// division.
		return NumberUtil.toInt(value/7) - 3193461;
	}
	
	//値を保存用に変換する
	private int encodeSaveValue(int value) {
		// For example, 100 gives (100 + 3193461) * 7 = 22354927. The product fits in an int only
		// while value is at most 303589917.
		return (value+3193461)*7;
	}
	

	private final void showSettingsDialog(){
		// The result screen is created and pushed on the event stack only once per stage; later
		// calls reactivate the same screen. onGameOver calls this at phase frame 180 and
		// onStageClear at frame 50.
		if(eventScreen == null){
			eventScreen = new ResultScene();
			eventManager.push(eventScreen);
		}
		eventScreen.setActive(true);

		// The screen is redrawn at once, so the newly active screen appears in the current frame.
		refreshScreen();

	}
	
	
	
	//アイテム画像の取得
	private Bitmap2 createItemButton(int type){
		// Chooses the button picture of an item id by its file name: "weapon_" files for main
		// weapons, "sub_weapon_" files for sub weapons and "option_" files for options. A fresh
		// Bitmap2 is loaded on every call.
		String fileName;
		switch(type){
		
		case 1: //象
			fileName = "weapon_elephant_button.png";
			break;
		case 2: //兎
			fileName = "weapon_rabbit_button.png";
			break;
		case 3: //ワシ 
			fileName = "weapon_eagle_button.png";
			break;
		case 4: //虎
			fileName = "weapon_tiger_button.png";
			break;
		
		case 25:
			fileName = "weapon_stretch_arm_button.png";
			break;
		case 26:
			fileName = "weapon_dimensional_crack_button.png";
			break;
		
		case 10: //星 
			fileName = "weapon_star_button.png";
			break;
		case 11: //太陽
			fileName = "weapon_sun_button.png";
			break;
		case 12: //カッター
			fileName = "weapon_cutter_button.png";
			break;
		case 13:  //月
			fileName = "weapon_moon_button.png";
			break;
		case 14:   //闇の炎 
			fileName = "weapon_flame_of_darkness_button.png";
			break;
		
		case 20: //座布団
			fileName = "weapon_zabuton_button.png";
			break;
		case 21:  //頭突きピンボール
			fileName = "weapon_headbutt_pinball_button.png";
			break;
		case 22:  //爪切り
			fileName = "weapon_cut_nail_button.png";
			break;
		case 23: //ちょん髷投げ
			fileName = "weapon_chonmage_throwing_button.png";
			break;
		
		
		
		
		case 117: //ドスコイファイター
			fileName = "sub_weapon_dosukoi_fighter_button.png";
			break;
		case 102: //ボム
			fileName = "sub_weapon_bomb_button.png";
			break;
		case 100: //後ろ撃ち 
			fileName = "sub_weapon_rear_shot_button.png";
			break;
		case 101: //影
			fileName = "sub_weapon_shadow_button.png";
			break;
		case 105: //人魂
			fileName = "sub_weapon_hitodama_button.png";
			break;
		case 106: //対空雷
			fileName = "sub_weapon_anti_air_lightning_button.png";
			break;
		case 103: //3WAY
			fileName = "sub_weapon_three_way_button.png";
			break;
		case 104: //地上攻撃
			fileName = "sub_weapon_ground_attack_button.png";
			break;
		case 107: //ホーミング
			fileName = "sub_weapon_homing_button.png";
			break; 
		case 108: //狙撃
			fileName = "sub_weapon_sniper_shot_button.png";
			break;				
		case 109: //阿修羅
			fileName = "sub_weapon_ashura_button.png";
			break;			
			
		case 110: //弥勒
			fileName = "sub_weapon_miroku_button.png";
			break;	
		case 111: //サイレントクロス
			fileName = "sub_weapon_cross_of_silence_button.png";
			break;	
		case 112: //リジェクトウォール
			fileName = "sub_weapon_wall_of_rejection_button.png";
			break;	
			
		case 113: //ロケットパンチ
			fileName = "sub_weapon_rocket_punch_button.png";
			break;	
		case 114: //とんでけ俺のからだ
			fileName = "sub_weapon_fly_away_my_body_button.png";
			break;		
		case 115: //ティッシュキャノン
			fileName = "sub_weapon_tissue_cannon_button.png";
			break;	
		case 116: //英語ボム
			fileName = "sub_weapon_english_bomb_button.png";
			break;		
			
		case 118: //伸ばす足
			fileName = "sub_weapon_stretch_leg_button.png";
			break;	
		case 119: //伸ばす顔
			fileName = "sub_weapon_stretch_face_button.png";
			break;
		case 120: //サルドスコイ
			fileName = "sub_weapon_dosukoi_monkey_button.png";
			break;	
		case 121: //UFO召喚
			fileName = "sub_weapon_summon_ufo_button.png";
			break;		
		case 122: //毛針ラッシュ
			fileName = "sub_weapon_hedgehog_burst_button.png";
			break;	
			
		// The shield options 200 to 203 share one picture. buildEquipmentLists tells them apart by
		// the tag and attaches a separate indicator to each.
		case 200:
		case 201:
		case 202:
		case 203:
			fileName = "option_shield_button.png";
			break;
		// The hover items 300 to 302 share one picture, and it is the only picture that gets an
		// outline below.
		case 300:
		case 301:
		case 302:
			fileName = "hover_button.png";
			break;	
		case 204:
		case 205:
		case 206:
		case 207:
			fileName = "option_temporary_power_up_button.png";
			break;
		case 208:
			fileName = "option_heat_haze_button.png";
			break;
		case 303:
		case 304:
		case 305:
		case 306:
			fileName = "option_energy_button.png";
			break;
		case 319:
			fileName = "option_soul_recovery_button.png";
			break;
		case 209:
		case 210:
		case 211:
			fileName = "option_temporary_slow_button.png";
			break;
		case 318:
			fileName = "option_energy_absorber_button.png";
			break;
		case 320:
			fileName = "option_sub_weapon_booster_button.png";
			break;
		case 307:
			fileName = "option_attribute_fire_button.png";
			break;
		case 308:
			fileName = "option_attribute_tree_button.png";
			break;
		case 309:
			fileName = "option_attribute_water_button.png";
			break;
		// The extra-bullet options share one id range but show the character's own ammunition:
		// character 1 and character 2 each have a file of their own, and every other character
		// gets the bullet picture.
		case 310:
		case 311:
		case 312:
			if(mineNumber == 1){
				fileName = "option_magic_num_button.png";
			}else
			if(mineNumber == 2){
				fileName = "option_zabuton_num_button.png";
			}else{
				fileName = "option_bullet_num_button.png";
			}
			break;
			
		case 317:
			fileName = "option_guard_breaker_button.png";
			break;
		case 214:
			fileName = "option_time_of_judgement_button.png";
			break;
			
		case 322:
			fileName = "option_mask_button.png";
			break;
		case 216:
			fileName = "option_douzou_button.png";
			break;
		case 215:
			fileName = "option_nekodamashi_button.png";
			break;
		case 324:
			fileName = "option_shura_mask_button.png";
			break;
		case 321:
			fileName = "option_wall_penetration_button.png";
			break;
		case 217:
			fileName = "option_salt_button.png";
			break;
		case 323:
			fileName = "option_undo_vomit_button.png";
			break;
			
			
		case 213:
			fileName = "option_decoy_button.png";
			break;
			


		case -1://手持ちなし
			fileName = "sub_weapon_none_button.png";
			break;
		// Any id not listed above falls back to the wolf picture, so an unknown id still gets a
		// button rather than an error.
		default:
			fileName = "weapon_wolf_button.png";
			break;
		}
		
		Bitmap2 image = new Bitmap2(fileName);
		// The outline is built from the LINE and SHADOW colours and applied to the hover items 300
		// to 302 only.
		if(type >= 300 && type <= 302){
			ColorMapFilter lineColor=new ColorMapFilter(Color2.LINE.getValue(),Color2.SHADOW.getValue());
			image=SpriteUtil.outline(image, lineColor);
		}
		return image;
	}

	//ステージボーナス値（未クリアなら0）
	private int getStageBonus(int stage){
		// The bonus depends only on the chapter part of the id. Chapter 0 gives 0, chapter 1 gives
		// 100, and each further chapter adds 50, so chapter 11 gives 600.
		int value = getChapterValue(stage);
		if(value == 0){
			return 0;
		}
		value--;
		return value * 50 + 100;
	}

	//所持アイテムから装備リストを作り直す（-1なら保存済みの装備を使う）
	private void buildEquipmentLists(int item){
		// All three lists are emptied first, so calling this again for a retry or a try-on does
		// not leave duplicate cells behind.
		mainWeaponList.reset();
		subWeaponList.reset();
		badge.clear();
		// The sub-weapon carousel always begins with a "none" cell tagged -1, placed before any
		// owned sub weapon.
		ImageCell noneCell = new ImageCell(createItemButton(-1));
		noneCell.setSelected(false);
		noneCell.setTag("-1");
		subWeaponList.addItem(noneCell);
		int chapterValue = getChapterValue(stageId);
		int extraWeapon = 1;
		// Chapter 0 without a try-on item gives a fixed kit: the character's default main weapon
		// and, in stage 5, one extra weapon (11 for character 1, 21 for character 2, otherwise 1).
		// It returns before any option flag or saved selection is touched.
		if(chapterValue == 0 && item == -1){
			int mainWeapon = ItemCatalog.getDefaultWeapon(mineNumber);
			ImageCell mainCell = new ImageCell(createItemButton(mainWeapon));
			mainCell.setSelected(false);
			mainCell.setTag("" + mainWeapon);
			mainWeaponList.addItem(mainCell);
			player.setMainWeapon(mainWeapon);
			if(getStageNumber(stageId) == 5){
				if(mineNumber == 1){
					extraWeapon = 11;
				}else if(mineNumber == 2){
					extraWeapon = 21;
				}
				ImageCell extraCell = new ImageCell(createItemButton(extraWeapon));
				extraCell.setSelected(false);
				extraCell.setTag("" + extraWeapon);
				mainWeaponList.addItem(extraCell);
			}
			return;
		}
		// Category 0 means every category, so this holds every owned entry with its on/off flag.
		SyncList possessionList = getPossessionList(0, mineNumber, difficulty);
		if(item == -1){
			SyncList itemList = loadItemList(mineNumber, difficulty);
			// Without a try-on item, every owned id must also be in the saved bought-item list
			// from loadItemList. The first id that is missing ends the method, leaving only the
			// "none" cell in the sub list.
			for(int i = possessionList.size() - 1; i >= 0; i--){
				if(!itemList.contains(((IntFlagPair)possessionList.get(i)).getValue())){
					return;
				}
			}
		}else{
			// For a try-on, the owned list is replaced by the default weapon plus the tried item,
			// both switched on. A tried item equal to the default weapon is added only once.
			possessionList.clear();
			int mainWeapon = ItemCatalog.getDefaultWeapon(mineNumber);
			possessionList.add(new IntFlagPair(mainWeapon, true));
			if(mainWeapon != item){
				possessionList.add(new IntFlagPair(item, true));
			}
		}
		int size = possessionList.size();
		// The player's option effects are cleared before the loop, so each option is counted once
		// per build rather than piling up across retries.
		player.setAttributeMask(0);
		player.setExtraBullets(0);
		player.setGuardBreaker(false);
		player.setEnergyAbsorber(false);
		player.setSoulRecovery(false);
		player.setSubWeaponBooster(false);
		player.setWallPenetration(false);
		int firstMainWeapon = -1;
		int optionCount = 0;
		boolean hoverReset = false;
		boolean energyReset = false;
		for(int i = 0; i < size; i++){
			IntFlagPair pair = (IntFlagPair)possessionList.get(i);
			// Only entries whose flag is on take part. Category 1 goes to the main carousel,
			// category 2 to the sub carousel, and category 3 to the option row.
			if(pair.getFlag()){
				int id = pair.getValue();
				int category = ItemCatalog.getCategory(id);
				if(category == 1){
					ImageCell cell = new ImageCell(createItemButton(id));
					cell.setSelected(false);
					cell.setTag("" + id);
					mainWeaponList.addItem(cell);
					// firstMainWeapon ends up as the smallest main-weapon id owned; for example,
					// owning 12 and 10 leaves 10. It is the fallback selection below, and stays -1
					// when no main weapon is on.
					if(firstMainWeapon == -1 || id < firstMainWeapon){
						firstMainWeapon = id;
					}
				}else if(category == 2){
					MineGauge cell = new MineGauge(createItemButton(id));
					cell.setSelected(false);
					cell.setTag("" + id);
					subWeaponList.addItem(cell);
				}else if(category == 3 && 2 >= ++optionCount){
					//オプションは2つまで
					CountBadge option;
					// The ids listed here get a ProgressBadge, which can show a running effect.
					// Every other option gets a plain CountBadge.
					if(204 <= id && id <= 207 || id == 208 || id == 213 || id == 214 || 209 <= id && id <= 211 || id == 215
							|| id == 216 || id == 217){
						ProgressBadge timedOption = new ProgressBadge(createItemButton(id));
						option = timedOption;
						if(ItemCatalog.isSwitchable(id)){
							timedOption.setUnlocked(true);
						}
					}else{
						option = new CountBadge(createItemButton(id));
					}
					option.setTag("" + id);
					// The shields 200 to 203 switch on or off through their tag and the badge
					// state. An ItemCard indicator is added to the player and also becomes the
					// badge's source.
					if(200 <= id && id <= 203){
						option.setOnClick(new ActionListener(){
							@Override
							public void run(){
								player.setShield(StringUtil.parseInt(option.getTag()), option.isOn());
							}
						});
						ItemCard indicator = new ItemCard(id);
						player.addShieldIndicator(indicator);
						option.setSource(indicator);
					}else if(204 <= id && id <= 207){
						option.setOnClick(new ActionListener(){
							@Override
							public void run(){
								player.setOptionActive(StringUtil.parseInt(option.getTag()), option.isOn());
							}
						});
						// The power-up charges are 2 for 204, 3 for 205, 5 for 206 and 10 for 207.
						option.setCount(id == 205 ? 3 : id == 206 ? 5 : id == 207 ? 10 : 2);
					}else if(id == 208){
						option.setOnClick(new ActionListener(){
							@Override
							public void run(){
								player.setOptionActive(StringUtil.parseInt(option.getTag()), option.isOn());
							}
						});
					}else{
						// The slow options set their count: 209 gets 1, 210 gets 2, and 211 keeps
						// the starting -100. All three count down, show progress, and were made
						// ProgressBadge above, so the cast holds.
						int slowLevel = -100;
						if(209 <= id && id <= 211){
							option.setOnClick(new ActionListener(){
								@Override
								public void run(){
									player.setOptionActive(StringUtil.parseInt(option.getTag()), option.isOn());
								}
							});
							if(id == 210){
								slowLevel = 2;
							}else if(id != 211){
								slowLevel = 1;
							}
							option.setCount(slowLevel);
							option.setTimed(true);
							((ProgressBadge)option).setShowProgress(true);
						}else if(id != 213 && id != 215 && id != 216 && id != 217){
							// Option 214 starts switched on. Its click first switches off the
							// three slow options 209 to 211, then sets 214 to the player's own
							// state for it.
							if(id == 214){
								option.setOnClick(new ActionListener(){
									@Override
									public void run(){
										player.setOptionActive(209, false);
										player.setOptionActive(210, false);
										player.setOptionActive(211, false);
										player.setOptionActive(StringUtil.parseInt(option.getTag()), player.isOptionActive(214));
									}
								});
								option.setOn(true);
							}else if(300 <= id && id <= 302){
								// The player's hover count is cleared once per build, before the
								// first hover item adds to it. Counts are 2 for 300, 3 for 301 and
								// -100 for 302.
								if(!hoverReset){
									player.setHoverCount(0);
									hoverReset = true;
								}
								option.setCount(id == 301 ? 3 : id == 302 ? -100 : 2);
								option.setOn(true);
								player.addHover(id);
							}else if(303 <= id && id <= 306){
								// The energy reset also happens once per build. Then each item
								// adds 3, 5, 10 or 30 for 303 to 306; for example, owning 304 and
								// 305 gives 5 + 10 = 15.
								if(!energyReset){
									player.resetEnergy();
									energyReset = true;
								}
								int energy;
								if(id == 304){
									energy = 5;
								}else if(id == 305){
									energy = 10;
								}else if(id == 306){
									energy = 30;
								}else{
									energy = 3;
								}
								option.setCount(energy);
								option.setOn(true);
								player.addEnergy(energy);
							}else if(id == 307){
								// 307, 308 and 309, the fire, tree and water pictures, add the
								// attribute values 1, 32 and 64 to the player.
								player.addAttribute(1);
								option.setOn(true);
							}else if(id == 308){
								player.addAttribute(32);
								option.setOn(true);
							}else if(id == 309){
								player.addAttribute(64);
								option.setOn(true);
							}else if(310 <= id && id <= 312){
								// The extra bullets are 2 for 310, 3 for 311 and 100 for 312, and
								// each is added to the player's count.
								int bullets;
								if(id == 311){
									bullets = 3;
								}else if(id == 312){
									bullets = 100;
								}else{
									bullets = 2;
								}
								option.setCount(bullets);
								option.setOn(true);
								player.addExtraBullets(bullets);
							}else if(id == 317){
								option.setOn(true);
								player.setGuardBreaker(true);
							}else if(id == 318){
								option.setOn(true);
								player.setEnergyAbsorber(true);
							}else if(id == 319){
								option.setOn(true);
								player.setSoulRecovery(true);
							}else if(id == 320){
								option.setOn(true);
								player.setSubWeaponBooster(true);
							}else if(id == 321){
								option.setOn(true);
								player.setWallPenetration(true);
							}else if(id == 322){
								option.setOn(true);
								player.setMask(true);
							}else if(id == 323){
								option.setOn(true);
								player.setUndoVomit(true);
							}else if(id == 324){
								option.setOn(true);
								player.setShuraMask(true);
							}
						}else{
							// The remaining ids, 213, 215, 216 and 217, start switched on. Their
							// click sets the option to the player's current state for that same
							// id.
							option.setOnClick(new ActionListener(){
								@Override
								public void run(){
									player.setOptionActive(StringUtil.parseInt(option.getTag()), player.isOptionActive(id));
								}
							});
							option.setOn(true);
						}
					}
					badge.addItem(option);
				}
			}
		}
		// A try-on of item 320 also puts sub weapon 100 into the sub list, tagged "100", after the
		// owned sub weapons.
		if(item == 320){
			MineGauge boosterCell = new MineGauge(createItemButton(100));
			boosterCell.setSelected(false);
			boosterCell.setTag("100");
			subWeaponList.addItem(boosterCell);
		}
		// The speed adjustment is read for every path that gets this far, with 0.0 when it was
		// never set.
		player.setSpeedAdjustment(loadDouble("character_speed_adjustment", 0.0));
		if(item == -1 && loadBoolean("is_save_equip_selection", true)){
			// Saving is switched off while the carousels are set from the stored ids and restored
			// afterwards, so nothing triggered during the restore is written back.
			boolean saveEnabledBackup = saveEnabled;
			saveEnabled = false;
			int savedMainWeapon = loadInt("e_main_weapon" + mineNumber, -1);
			// A stored main weapon is used only if the carousel still has it; otherwise the
			// smallest owned main weapon is used.
			if(mainWeaponList.selectByType(savedMainWeapon)){
				player.setMainWeapon(savedMainWeapon);
			}else{
				player.setMainWeapon(firstMainWeapon);
			}
			int savedSubWeapon = loadInt("e_sub_weapon" + mineNumber, -1);
			// A stored sub weapon that is no longer listed leaves the player's sub weapon as it
			// was.
			if(subWeaponList.selectByType(savedSubWeapon)){
				player.setSubWeapon(savedSubWeapon);
			}
			saveEnabled = saveEnabledBackup;
		}else{
			player.setMainWeapon(firstMainWeapon);
		}
		refreshScreen();
	}

	private Player createShip(int initParam){
		return new Player(initParam);
	}

	private String getTimeText(int counter){
		// Formats the stage timer's elapsed milliseconds as m:ss.cc through formatTime.
		return formatTime(getTimer().getElapsed());
	}
	
	
	private int getClockHuntAmp(){
		// Pending values are committed first, so the expiry times read below include anything
		// saved in this frame.
		commitValues();
		//基準
		long legalDate =StopWatch.now();
		long date=loadLong("cht_td",0);
		int amp=1;
		// A purchased double-rate expiry that is already past is removed and adds nothing; one
		// still in the future doubles the multiplier. A time exactly equal to now does neither.
		if(0 != date && date < legalDate){
			removeValue("cht_td");
			commitValues();
		}else
		if( legalDate < date){
			amp*=2;
		}
			
		// The one-hour trial key for the double rate is consulted only when cht_td held no value
		// at the start of this call.
		if(0 == date){
			//クロックハントタイムオーバーハント
			date=loadLong("tcht_oh",0);
			if(0 != date && date < legalDate){
				removeValue("tcht_oh");
				commitValues();
			}else
			if( legalDate < date){
				amp*=2;
			}
		}

		date=loadLong("chf_td",0);
		//クロックハントフィーバー
		if(0 != date && date < legalDate){
			removeValue("chf_td");
			commitValues();
		}else
		if( legalDate < date){
			// The purchased five-times rate multiplies the result, so both purchases running
			// together give 2 * 5 = 10.
			amp*=5;
		}
		
		// As with the double rate, the trial key for the five-times rate is read only when chf_td
		// held no value.
		if(0 == date){
			date=loadLong("tchf_oh",0);
			//クロックハントフィーバーネクスト
			if(0 != date && date < legalDate){
				removeValue("tchf_oh");
				commitValues();
			}else
			if( legalDate < date){
				amp*=5;
			}
		}
		// The possible results are 1, 2, 5 and 10.
		return amp;
	}
	

	/**
	 * Returns the whole days left on a clock-hunt multiplier. It takes the double-rate expiry
	 * (purchase first, then trial), switches to the five-times expiry when that one is set and
	 * earlier, and rounds up by adding one.
	 */
	private int getClockHuntAmpExpireDays(){
		//基準
		long legalDate =StopWatch.now();
		
		long expireDate=loadLong("cht_td",0);
		if(0 != expireDate && expireDate < legalDate){
			removeValue("cht_td");
			commitValues();
			// The expired purchase is zeroed locally as well as removed, so the trial key is read
			// next.
			expireDate=0;
		}
		if(0 == expireDate){
			//クロックハントタイムオーバーハント
			expireDate=loadLong("tcht_oh",0);
			if(0 != expireDate && expireDate < legalDate){
				removeValue("tcht_oh");
				commitValues();
			}
		}

		long date=loadLong("chf_td",0);
		//クロックハントフィーバー
		if(0 != date && date < legalDate){
			removeValue("chf_td");
			commitValues();
			date=0;
		}
		if(0 == date){
			date=loadLong("tchf_oh",0);
			//クロックハントフィーバーネクスト
			if(0 != date && date < legalDate){
				removeValue("tchf_oh");
				commitValues();
			}
		}
		//期限の近いほうを採用
		if(0 != date && date < expireDate){
			expireDate = date;
		}
		if(expireDate < legalDate){
			return 0;
		}else{
			// Time left is divided down to whole days and then 1 is added. For example, 36 hours
			// left gives 1 + 1 = 2, and 10 minutes left gives 0 + 1 = 1.
			return NumberUtil.toInt((expireDate-legalDate)/1000/60/60/24)+1;
		}
		
	}

    //コマンドボタン
    private GameButton backButton2;//コマンドボタン
    private GameButton skipButton;//コマンドボタン
    /**
     * True during the item try-on, entered by enterStage with an item id other than -1. It changes
     * drawing, the phases that take touches, and what happens when the player dies.
     */
    private boolean canContinue;
    /**
     * How far the camera moved vertically in the last setCameraPosition call; cameraDeltaX holds
     * the horizontal part.
     */
    private double cameraDeltaY;
    /**
     * The StageLayer built in loadAssets, also held as currentLayer. resetScroll fills it for each
     * stage id.
     */
    private StageLayer gameMap;
    /**
     * The main boss, remembered by addCharacter. drawStatus, render and updateStage read its panel
     * height, paint it and read its progress.
     */
    private BossBase activeBossPanel;
    private GameButton backgroundLayer;

    /**
     * Returns the id of the stage that follows the current one, or -1 when there is none or it is
     * locked. The character part is taken from mineNumber, not from the current id.
     */
    private final int getNextStage() {
        int stageId = this.stageId;
        if (stageId == 0) {
            return -1;
        }
        int currentStageNumber = getStageNumber(stageId) + 1;
        int chapter = getChapterValue(stageId);
        // Chapter 0 has getFrameIndex 7, so its stage 6 has no successor (6 + 1 = 7 is not below
        // 7).
        if (chapter == 0 && getFrameIndex(mineNumber, chapter) <= currentStageNumber) {
            return -1;
        }
        int newStageCode;
        // Other chapters allow stages up to 7. For example, 10306 goes to 10307, while 10307 (8 is
        // not below 8) moves on to chapter 4, stage 1, which is 10401.
        if (currentStageNumber < getFrameIndex(mineNumber, getChapterValue(stageId))) {
            newStageCode = encodeKey(mineNumber, chapter, currentStageNumber);
        } else {
            int nextChapter = chapter + 1;
            // The last chapter has no successor: character 0 or 1 stops after chapter 11,
            // character 2 after chapter 8.
            if (nextChapter < getMaxChapter()) {
                newStageCode = encodeKey(mineNumber, nextChapter, 1);
            } else {
                newStageCode = -1;
            }
        }
        // A candidate that the base stage class reports as locked gives -1, just as a missing one
        // does.
        if (app.base.StageScene.isLocked(newStageCode)) {
            return -1;
        } else {
            return newStageCode;
        }
    }

    //クリック
    private final GameSprite findTappedObject(double x, double y) {
        // Finds the tapped enemy or mine. It scans from the newest sprite backwards, skips any
        // with life 0, tries the point as given and then shifted by the camera position, and keeps
        // the candidate with the smallest squared distance.
        GameSprite target = null;
        try {
            double scaleX = viewCamera.getX();
            double scaleY = viewCamera.getY();
            // Starting at 100000000 means a candidate is taken only if its squared distance is
            // below that, which is a distance under 10000 units.
            double minDistance = 100000000;
            for (int i = sprites.size() - 1; i >= 0; i--) {
                GameSprite impact = (GameSprite) sprites.get(i);
                if (impact.getLife() != 0) {
                    if ((impact instanceof MineEnemy) || (impact instanceof AbstractMine)) {
                        if (impact.containsPoint(x, y)) {
                            double distance = impact.distanceSqTo(x, y);
                            if (distance < minDistance) {
                                minDistance = distance;
                                target = impact;
                            }
                        } else {
                            // The shifted point is tried only when the sprite does not contain the
                            // plain point, so each sprite is matched at most once.
                            double adjustedX = x + scaleX;
                            double adjustedY = y + scaleY;
                            if (impact.containsPoint(adjustedX, adjustedY)) {
                                double distance = impact.distanceSqTo(adjustedX, adjustedY);
                                if (distance < minDistance) {
                                    minDistance = distance;
                                    target = impact;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return target;
    }

    //target
    private final ItemBase findTappedTarget(double x, double y) {
        // Like findTappedObject, but for sprites flagged by hasBit2000 other than DamageItem, with
        // life above 0, containing the plain point, and closer than the square root of 10000000
        // (about 3162 units).
        ItemBase target = null;
        try {
            double minDistance = 10000000;
            for (int i = sprites.size() - 1; i >= 0; i--) {
                GameSprite object = (GameSprite) sprites.get(i);
                if (object.hasBit2000()) {
                    if (object instanceof DamageItem) {
                        continue;
                    }
                    if (object.getLife() > 0) {
                        if (object.containsPoint(x, y)) {
                            double distance = object.distanceSqTo(x, y);
                            if (distance < minDistance) {
                                minDistance = distance;
                                target = (ItemBase) object;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return target;
    }

    private void setGotMoneyMessage(int amount) {
        String raw = messages.get("got_money");
        // "$n" in the "got_money" text is replaced by the amount. The 26-point text is centred
        // horizontally, 80 below a third of the base height.
        String message = raw.replace("$n", "" + amount);
        configStore = new TextRow(
                new Font(Font.DEFAULT, 26), message, getBaseDrawWidth() / 2, getBaseDrawHeight() / 3 + 80, 0, 0);
        configStore.setColorized(true);
        configStore.setLayout(255, 255, 0, 255, 255, 255, 255, 255);
        // Display time grows with text length; for example, 20 characters give 20 * 2.4 + 205 =
        // 253.
        configStore.setDuration(NumberUtil.toInt(message.length() * 2.4 + 205));
        // The text gets a brown paint and an origin offset of 3 by 3. paintLayers draws it only
        // while the result screen runs, and onStageClear animates it.
        configStore.paint(new Color2(140, 80, 0));
        configStore.setOrigin(3, 3);
        configStore.setAllVisible(true);
    }

    private int computeCheckCode(int chapter) {
        // Returns the check value stored beside an amount. 0 always gives 0, so an amount of 0
        // needs no check.
        if (chapter == 0) {
            return 0;
        }
        // For example, 100 gives 100 * 7 - 23473 = -22773. Java's remainder keeps the sign, so the
        // modulo leaves it at -22773.
        return (chapter * 7 - 23473) % 792138476;
    }

    private final double computeScale(Camera cameraPos) {
        // A fixed scale set through setCameraScaleFixed keeps the current drawScale.
        if (cameraScaleFixed) {
            return drawScale;
        }
        double cameraY = cameraPos.getY();
        // The zoom shrinks as the camera rises. With a base height of 500 and camera Y of -420, it
        // is 250 / (80 + 420) = 0.5. The integer half-height is divided by a double, so camera Y
        // of exactly 80 gives infinity.
        double rawScale = getBaseDrawHeight() / 2 / (80.0 - cameraY);
        double scale;
        // The result is kept between 0.3 and 0.6. Infinity becomes 0.6, and a camera below 80,
        // which makes the divisor negative, becomes 0.3.
        if (rawScale < 0.3) {
            scale = 0.3;
        } else if (0.6 < rawScale) {
            scale = 0.6;
        } else {
            scale = rawScale;
        }
        return scale;
    }

    private boolean verifyCode(int providedCode, int chapter, int stage) {
        // An amount of 0 is always accepted, matching computeCheckCode, which gives 0 for 0.
        if (providedCode == 0) {
            return true;
        }
        // The check saved by saveMode under the same character and difficulty pair is compared
        // with one recomputed from the decoded amount. For example, 100 must find -22773.
        int chapterType = loadStageRecord(chapter, stage);
        boolean valid = chapterType == computeCheckCode(providedCode);
        if (!valid) {
            // A mismatch is printed and returns false, and getChapterProgress then reports 0.
            System.out.println("Error code c1192: " + providedCode + " " + chapterType);
        }
        return valid;
    }

    private void drawStatus(jp.ne.valrevex.util.andr_applet.DrawCanvas g) {
        // Draws the top-right HUD: the stage time, the counter with its unit, the two carousels,
        // the option row and the level's debug grid. Its vertical position starts at the player's
        // bottom edge.
        int screenWidth = getBaseDrawWidth();
        int fontHeight = backdrop.getHeight();

        //ステージ
        g.setFont(backdrop);
        int y = bgmPlayer.getBottomY();
        // A visible back button is moved 10 below the start edge, and the text goes 40 below that
        // button; with no back button the text starts 28 lower.
        if (backButton2.isVisible()) {
            backButton2.setY(y + 10);
            y += backButton2.getHeight() + 40;
        } else {
            if (backButton3.isVisible()) {
                backButton3.setY(y + 10);
                y += backButton2.getHeight() + 40;
            } else {
                y += 28;
            }
        }
        //時間

        String timeString = getTimeText(stageId);

        // A boss panel pushes the time line down by its own height.
        if (activeBossPanel != null) {
            y += activeBossPanel.getPanelHeight();
        }
        g.setFont(backdrop);
        g.drawOutlinedString(timeString, screenWidth - g.getStringWidth(timeString) - 10, y, Color2.WHITE, Color2.BLACK, 2);

        //残数
        y += fontHeight + 4;
        String unit;
        int unitLen = 0;
        // The unit text has three forms. The try-on shows the bare unit. Stages that
        // isStageUnlocked accepts show "/ " with the chapter bonus in money. Other stages show "/
        // " with the unit and cursorY.
        if (canContinue) {
            unit = " " + messages.get("unit").replace("$n", "");
        } else {
            if (isStageUnlocked(stageId)) {
                unit = "/ " + messages.get("money_with_unit").replace("$n", "" + getStageBonus(stageId));
            } else {
                unit = "/ " + messages.get("unit").replace("$n", "" + cursorY);
            }
            unitLen = 15;
        }
        // The unit is right-aligned 8 pixels from the edge, and the counter is placed to its left,
        // with a further 15-pixel gap when a "/ " unit is shown.
        int unitPos = screenWidth - g.getStringWidth(unit) - 8;
        g.drawOutlinedString(unit, unitPos, y, Color2.WHITE, Color2.BLACK, 2);
        unitPos -= unitLen + g.getStringWidth("" + counterDisplay.getValue());
        counterDisplay.setPosition(unitPos, y);
        counterDisplay.draw(g);

        mainWeaponList.draw(g);
        subWeaponList.draw(g);
        badge.draw(g);
        mapData.drawDebugGrid(g);
    }

    private String parseCode(String raw) {
        // Only the first 13 sprites are read; anything after them is ignored.
        if (raw == null || raw.length() < 13) {
            return "";
        }
        int[] vec = new int[13];
        int firstPart = 0;
        for (int i = 0; i < vec.length; i++) {
            vec[i] = jp.ne.valrevex.util.andr_applet.StringUtil.parseInt(raw.substring(i, i + 1));
            // Only the first eight digits count toward the check sum; digits 8 and 10 to 12 are
            // padding and are never read.
            if (i < 8) {
                firstPart += vec[i];
            }
        }
        // digit 9 is the check digit of the first eight digits
        int code = firstPart % 7;
        if (code != vec[9]) {
            return "";
        }
        // This reverses generateCode's layout. For example, "00125346" followed by "x0xxx" gives
        // sum 21, check 0, value 1234 from positions 2, 3, 5, 6, middle 5 from 0 and 4, last 6
        // from 1 and 7, and returns "12340506".
        int chapter = vec[2] * 1000 + vec[3] * 100 + vec[5] * 10 + vec[6];
        int mineNum = vec[0] * 10 + vec[4];
        int gen = vec[1] * 10 + vec[7];
        return getDarkId(chapter, mineNum, gen);
    }

    /**
     * Writes the three numbers as eight interleaved digits: the middle and last tens first, then
     * the value's thousands and hundreds, the middle's units, the value's tens and units, and the
     * last's units. It appends five more digits, the second of which is the check.
     */
    private String generateCode(int chapter, int mineNum, int gen) {
        jp.ne.valrevex.util.andr_applet.TextBuffer buffer = new jp.ne.valrevex.util.andr_applet.TextBuffer();
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(mineNum / 10));
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(gen / 10));
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(chapter / 1000) % 10);
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(chapter / 100) % 10);
        buffer.appendInt(mineNum % 10);
        buffer.appendInt(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(chapter / 10) % 10);
        buffer.appendInt(chapter % 10);
        buffer.appendInt(gen % 10);
        String digits = buffer.toString();
        int sum = 0;

        for (int i = digits.length() - 1; i >= 0; --i) {
            sum += jp.ne.valrevex.util.andr_applet.StringUtil.parseInt(digits.substring(i, i + 1));
        }

        // The check is the digit sum modulo 7. For example, (1234, 5, 6) gives "00125346", sum 21,
        // check 0.
        int checkDigit = sum % 7;
        jp.ne.valrevex.util.andr_applet.PrefStore store = new jp.ne.valrevex.util.andr_applet.PrefStore();

        // five padding digits; the second one carries the check digit
        for (int i = 0; i < 5; ++i) {
            if (i == 1) {
                buffer.appendInt(checkDigit);
            } else {
                // The other four padding digits come from store.nextInt(10), so the same input can
                // give different codes. parseCode ignores them.
                buffer.appendInt(store.nextInt(10));
            }
        }
        return buffer.toString();
    }

    /**
     * Ends the clear story or ending scene. It closes the scene, resets the asset loader and
     * reactivates the result screen. onStageClear calls it when the finished scene on top is that
     * clear event.
     */
    public void stopTransition() {
        if (clearEvent != null) {
            clearEvent.close();
            clearEvent = null;
            jp.ne.valrevex.util.andr_applet.AppContext2.getAssetLoader().reset();
            if (eventScreen != null) {
                eventScreen.setActive(true);
            }
        }
    }
	private Bitmap2 elementImage;
	private int imageWidth;
	private int hitCount;
	/**
	 * Burst frames keyed by scale. loadBurstFrames fills it, and getSpritesByScale reads it.
	 */
	private StringMap burstCache;
	/**
	 * Filtered frame sets keyed by name. loadCachedFrames and preload fill it, and
	 * getSpritesByName reads it.
	 */
	private StringMap frameCache;
	private StageLayer stage;

	@Override
	protected void loadAssets() {
		super.loadAssets();
		// Image file names used by Bitmap2 from here on are resolved under this resource path.
		Bitmap2.setBasePath("jp/ne/valrevex/android/game/chronos_gem_stories/resource/image/");
		// A single StageLayer is both gameMap and currentLayer, and it is reset before anything is
		// drawn.
		StageLayer stageLayer = new StageLayer();
		gameMap = stageLayer;
		currentLayer = stageLayer;
		currentLayer.onReset();

		burstCache = new StringMap();
		// Bursts at scales 1, 4 and 8 are made ahead of time, so getSpritesByScale finds them in
		// the cache during play.
		loadBurstFrames((double) 1.0);
		loadBurstFrames((double) 4.0);
		loadBurstFrames((double) 8.0);
		frameCache = new StringMap();
		elementImage = new Bitmap2("ele1.png");
		// The width and height of the element image are kept as imageWidth and hitCount.
		imageWidth = elementImage.getWidth();
		hitCount = elementImage.getHeight();

		//効果音読み込み
		String[] sounds1 = { "bash", "bash2", "defeated", "defeated2",
				"hit_block", "hit_block_magic", "hit_block_zabuton",
				"light_shot", "magic_shot", "yooo", "heavy_shot",
				"heavy_shot2", "light_enemy_shot", "light_enemy_magic",
				"light_enemy_fish", "hover", "gun_damage", "magic_damage",
				"heavy_gun_damage", "my_damage", "my_damage2",
				"change_weapon", "bullet_empty", "set_clock","burst",
				"burst_fish","beep", "story_clock","thunder","rumbling",
				"rain","event_wind","step","energy","set",
				"charge", "fire", "long_fire", "barrier","buy", "sell",
				"get_item", "snake", "emergency", "kagerou", "slow","mahi",
				"big_bash","dosa","handcuffs","protector", "knife_swing",
				"thorn_shot", "heavy_swing", "ultrasonic", "boulder",
				"rocket", "barrier_break", "net", "poison", "door", "pikin",
				"laser", "binta", "biribiri", "bubble", "wind", "rifle",
				"door_slam", "glass_crash", "clock_bell", "money", "coin",
				"shining", "darkness", "bazooka", "roar","gaan",
				"charged_laser","spit_out", "undo_vomit", "tv_bleep",
				"talk","sakebi", "ufo","bowling_don", "yay", "stretch",
				"punch","phone_call", "star", "enmaku", "sneeze", "whip",
				"bomb", "drink", "kuchibue", "needle", "demon_laugh", "doon",
				"ebi", "dankon"};

		// This array must list the raw ids in the same order as the names in sounds1. The loop
		// below pairs them by index, so a missing or extra entry would shift every later sound.
		int[] sounds2 = { RawIds.bash, RawIds.bash2, RawIds.defeated,
				RawIds.defeated2, RawIds.hit_block, RawIds.hit_block_magic, RawIds.hit_block_zabuton,
				RawIds.light_shot, RawIds.magic_shot, RawIds.yooo,
				RawIds.heavy_shot, RawIds.heavy_shot2, RawIds.light_enemy_shot, RawIds.light_enemy_magic,
				RawIds.light_enemy_fish, RawIds.hover, RawIds.gun_damage, RawIds.magic_damage,
				RawIds.heavy_gun_damage, RawIds.my_damage, RawIds.my_damage2, RawIds.change_weapon,
				RawIds.bullet_empty, RawIds.set_clock, RawIds.burst, RawIds.burst_fish,
				RawIds.beep, RawIds.story_clock, RawIds.thunder, RawIds.rumbling,
				RawIds.rain, RawIds.event_wind, RawIds.step, RawIds.energy,
				RawIds.set, RawIds.charge, RawIds.fire, RawIds.long_fire,
				RawIds.barrier, RawIds.buy, RawIds.sell, RawIds.get_item,
				RawIds.snake, RawIds.emergency, RawIds.kagerou, RawIds.slow, RawIds.mahi,
				RawIds.big_bash, RawIds.dosa, RawIds.handcuffs, RawIds.protector,
				RawIds.knife_swing, RawIds.thorn_shot, RawIds.heavy_swing, RawIds.ultrasonic,
				RawIds.boulder, RawIds.rocket, RawIds.barrier_break, RawIds.net, RawIds.poison,
				RawIds.door, RawIds.pikin, RawIds.laser, RawIds.binta,
				RawIds.biribiri, RawIds.bubble, RawIds.wind, RawIds.rifle,
				RawIds.door_slam, RawIds.glass_crash, RawIds.clock_bell, RawIds.money,
				RawIds.coin, RawIds.shining, RawIds.darkness, RawIds.bazooka,
				RawIds.roar, RawIds.gaan, RawIds.charged_laser, RawIds.spit_out, RawIds.undo_vomit,
				RawIds.tv_bleep, RawIds.talk, RawIds.sakebi, RawIds.ufo, RawIds.bowling_don,
				RawIds.yay, RawIds.stretch, RawIds.punch, RawIds.phone_call, RawIds.star,
				RawIds.enmaku, RawIds.sneeze, RawIds.whip, RawIds.bomb, RawIds.drink,
				RawIds.kuchibue, RawIds.needle, RawIds.demon_laugh, RawIds.doon, RawIds.ebi,
				RawIds.dankon};

		// Each sound name is registered with the raw resource at the same position; playSound and
		// the levels then play sounds by name.
		for (int i = 0; i < sounds1.length; i++) {
			getSoundPlayer().load(sounds1[i], sounds2[i]);
		}

		//音楽読み込み
		String[] bgms1 = { "opening", "stage_select0","stage_select1",
				"stage_select2","stage0", "stage1", "stage2",
				"boss0", "boss0_2", "boss0_last", "boss1","boss1_2",
				"boss1_last", "boss2",
				"boss2_majin", "clear", "clear2", "event_nostalgic0",
				"event_nostalgic1", "event_satsubatsu0","event_dangerous0",
				"event_sad0","event_sad0_2", "event_sad1",
				"event_sad1_2","event_ginen1","event_ginen2",
				"event_humorous2","gameover", "gameover2", "ending0"};

		// The same index pairing as for the sounds: each music name must sit at the same position
		// as its raw id.
		int[] bgms2 = { RawIds.opening, RawIds.stage_select0, RawIds.stage_select1,
				RawIds.stage_select2, RawIds.stage0, RawIds.stage1, RawIds.stage2, RawIds.boss0,
				RawIds.boss0_2, RawIds.boss0_last, RawIds.boss1, RawIds.boss1_2, RawIds.boss1_last,
				RawIds.boss2, RawIds.boss2_majin, RawIds.clear, RawIds.clear2, RawIds.event_nostalgic0, RawIds.event_nostalgic1,
				RawIds.event_satsubatsu0, RawIds.event_dangerous0, RawIds.event_sad0, RawIds.event_sad0_2, RawIds.event_sad1,
				RawIds.event_sad1_2, RawIds.event_ginen1, RawIds.event_ginen2, RawIds.event_humorous2, RawIds.gameover,
				RawIds.gameover2, RawIds.ending0};

		for (int i = 0; i < bgms1.length; i++) {
			// Music is registered by name. For example, "stage_select" + mineNumber, "gameover"
			// and "clear" are played by name elsewhere in this class.
			getBgmPlayer().load(bgms1[i], bgms2[i]);
		}

		//文字列リソース読み込み
		int[] rIds = {
				ResourceIds2.res2131624051, ResourceIds2.res2131624103, ResourceIds2.res2131627618, ResourceIds2.res2131624155, ResourceIds2.res2131627670, ResourceIds2.res2131624207, ResourceIds2.res2131627722, ResourceIds2.res2131624259, ResourceIds2.res2131627798, ResourceIds2.res2131624311,
				ResourceIds2.res2131627850, ResourceIds2.res2131624363, ResourceIds2.res2131627902, ResourceIds2.res2131624415, ResourceIds2.res2131624467, ResourceIds2.res2131624534, ResourceIds2.res2131624586, ResourceIds2.res2131626266, ResourceIds2.res2131626318, ResourceIds2.res2131626370,
				ResourceIds2.res2131626422, ResourceIds2.res2131626474, ResourceIds2.res2131626526, ResourceIds2.res2131626578, ResourceIds2.res2131626630, ResourceIds2.res2131626682, ResourceIds2.res2131626734, ResourceIds2.res2131626786, ResourceIds2.res2131626838, ResourceIds2.res2131626890,
				ResourceIds2.res2131626942, ResourceIds2.res2131626994, ResourceIds2.res2131627046, ResourceIds2.res2131627098, ResourceIds2.res2131627150, ResourceIds2.res2131627202, ResourceIds2.res2131627254, ResourceIds2.res2131627306, ResourceIds2.res2131627358, ResourceIds2.res2131627410,
				ResourceIds2.res2131627462, ResourceIds2.res2131627514, ResourceIds2.res2131627566, ResourceIds2.res2131624641, ResourceIds2.res2131624693, ResourceIds2.res2131624745, ResourceIds2.res2131624860, ResourceIds2.res2131624912, ResourceIds2.res2131624964, ResourceIds2.res2131625016,
				ResourceIds2.res2131625068, ResourceIds2.res2131625120, ResourceIds2.res2131625172, ResourceIds2.res2131625250, ResourceIds2.res2131625302, ResourceIds2.res2131625454, ResourceIds2.res2131625508, ResourceIds2.res2131625624, ResourceIds2.res2131625676, ResourceIds2.res2131625748,
				ResourceIds2.res2131625800, ResourceIds2.res2131625852, ResourceIds2.res2131625903, ResourceIds2.res2131625955, ResourceIds2.res2131626007, ResourceIds2.res2131626059, ResourceIds2.res2131626111, ResourceIds2.res2131626162, ResourceIds2.res2131626214, ResourceIds2.res2131624052,
				ResourceIds2.res2131624104, ResourceIds2.res2131627619, ResourceIds2.res2131624156, ResourceIds2.res2131627671, ResourceIds2.res2131624208, ResourceIds2.res2131627723, ResourceIds2.res2131624260, ResourceIds2.res2131627799, ResourceIds2.res2131624312, ResourceIds2.res2131627851,
				ResourceIds2.res2131624364, ResourceIds2.res2131627903, ResourceIds2.res2131624416, ResourceIds2.res2131624468, ResourceIds2.res2131624535, ResourceIds2.res2131624587, ResourceIds2.res2131626267, ResourceIds2.res2131626319, ResourceIds2.res2131626371, ResourceIds2.res2131626423,
				ResourceIds2.res2131626475, ResourceIds2.res2131626527, ResourceIds2.res2131626579, ResourceIds2.res2131626631, ResourceIds2.res2131626683, ResourceIds2.res2131626735, ResourceIds2.res2131626787, ResourceIds2.res2131626839, ResourceIds2.res2131626891, ResourceIds2.res2131626943,
				ResourceIds2.res2131626995, ResourceIds2.res2131627047, ResourceIds2.res2131627099, ResourceIds2.res2131627151, ResourceIds2.res2131627203, ResourceIds2.res2131627255, ResourceIds2.res2131627307, ResourceIds2.res2131627359, ResourceIds2.res2131627411, ResourceIds2.res2131627463,
				ResourceIds2.res2131627515, ResourceIds2.res2131627567, ResourceIds2.res2131624642, ResourceIds2.res2131624694, ResourceIds2.res2131624746, ResourceIds2.res2131624861, ResourceIds2.res2131624913, ResourceIds2.res2131624965, ResourceIds2.res2131625017, ResourceIds2.res2131625069,
				ResourceIds2.res2131625121, ResourceIds2.res2131625173, ResourceIds2.res2131625251, ResourceIds2.res2131625303, ResourceIds2.res2131625455, ResourceIds2.res2131625509, ResourceIds2.res2131625625, ResourceIds2.res2131625677, ResourceIds2.res2131625749, ResourceIds2.res2131625801,
				ResourceIds2.res2131625853, ResourceIds2.res2131625904, ResourceIds2.res2131625956, ResourceIds2.res2131626008, ResourceIds2.res2131626060, ResourceIds2.res2131626112, ResourceIds2.res2131626163, ResourceIds2.res2131626215, ResourceIds2.res2131624053, ResourceIds2.res2131624105,
				ResourceIds2.res2131627620, ResourceIds2.res2131624157, ResourceIds2.res2131627672, ResourceIds2.res2131624209, ResourceIds2.res2131627724, ResourceIds2.res2131624261, ResourceIds2.res2131627800, ResourceIds2.res2131624313, ResourceIds2.res2131627852, ResourceIds2.res2131624365,
				ResourceIds2.res2131627904, ResourceIds2.res2131624417, ResourceIds2.res2131624469, ResourceIds2.res2131624536, ResourceIds2.res2131624588, ResourceIds2.res2131626268, ResourceIds2.res2131626320, ResourceIds2.res2131626372, ResourceIds2.res2131626424, ResourceIds2.res2131626476,
				ResourceIds2.res2131626528, ResourceIds2.res2131626580, ResourceIds2.res2131626632, ResourceIds2.res2131626684, ResourceIds2.res2131626736, ResourceIds2.res2131626788, ResourceIds2.res2131626840, ResourceIds2.res2131626892, ResourceIds2.res2131626944, ResourceIds2.res2131626996,
				ResourceIds2.res2131627048, ResourceIds2.res2131627100, ResourceIds2.res2131627152, ResourceIds2.res2131627204, ResourceIds2.res2131627256, ResourceIds2.res2131627308, ResourceIds2.res2131627360, ResourceIds2.res2131627412, ResourceIds2.res2131627464, ResourceIds2.res2131627516,
				ResourceIds2.res2131627568, ResourceIds2.res2131624643, ResourceIds2.res2131624695, ResourceIds2.res2131624747, ResourceIds2.res2131624862, ResourceIds2.res2131624914, ResourceIds2.res2131624966, ResourceIds2.res2131625018, ResourceIds2.res2131625070, ResourceIds2.res2131625122,
				ResourceIds2.res2131625174, ResourceIds2.res2131625252, ResourceIds2.res2131625304, ResourceIds2.res2131625456, ResourceIds2.res2131625510, ResourceIds2.res2131625626, ResourceIds2.res2131625678, ResourceIds2.res2131625750, ResourceIds2.res2131625802, ResourceIds2.res2131625854,
				ResourceIds2.res2131625905, ResourceIds2.res2131625957, ResourceIds2.res2131626009, ResourceIds2.res2131626061, ResourceIds2.res2131626113, ResourceIds2.res2131626164, ResourceIds2.res2131626216, ResourceIds2.res2131624054, ResourceIds2.res2131624106, ResourceIds2.res2131627621,
				ResourceIds2.res2131624158, ResourceIds2.res2131627673, ResourceIds2.res2131624210, ResourceIds2.res2131627725, ResourceIds2.res2131624262, ResourceIds2.res2131627801, ResourceIds2.res2131624314, ResourceIds2.res2131627853, ResourceIds2.res2131624366, ResourceIds2.res2131627905,
				ResourceIds2.res2131624418, ResourceIds2.res2131624470, ResourceIds2.res2131624537, ResourceIds2.res2131624589, ResourceIds2.res2131626269, ResourceIds2.res2131626321, ResourceIds2.res2131626373, ResourceIds2.res2131626425, ResourceIds2.res2131626477, ResourceIds2.res2131626529,
				ResourceIds2.res2131626581, ResourceIds2.res2131626633, ResourceIds2.res2131626685, ResourceIds2.res2131626737, ResourceIds2.res2131626789, ResourceIds2.res2131626841, ResourceIds2.res2131626893, ResourceIds2.res2131626945, ResourceIds2.res2131626997, ResourceIds2.res2131627049,
				ResourceIds2.res2131627101, ResourceIds2.res2131627153, ResourceIds2.res2131627205, ResourceIds2.res2131627257, ResourceIds2.res2131627309, ResourceIds2.res2131627361, ResourceIds2.res2131627413, ResourceIds2.res2131627465, ResourceIds2.res2131627517, ResourceIds2.res2131627569,
				ResourceIds2.res2131624644, ResourceIds2.res2131624696, ResourceIds2.res2131624748, ResourceIds2.res2131624863, ResourceIds2.res2131624915, ResourceIds2.res2131624967, ResourceIds2.res2131625019, ResourceIds2.res2131625071, ResourceIds2.res2131625123, ResourceIds2.res2131625175,
				ResourceIds2.res2131625253, ResourceIds2.res2131625305, ResourceIds2.res2131625457, ResourceIds2.res2131625511, ResourceIds2.res2131625627, ResourceIds2.res2131625679, ResourceIds2.res2131625751, ResourceIds2.res2131625803, ResourceIds2.res2131625855, ResourceIds2.res2131625906,
				ResourceIds2.res2131625958, ResourceIds2.res2131626010, ResourceIds2.res2131626062, ResourceIds2.res2131626114, ResourceIds2.res2131626165, ResourceIds2.res2131626217, ResourceIds2.res2131624055, ResourceIds2.res2131624107, ResourceIds2.res2131627622, ResourceIds2.res2131624159,
				ResourceIds2.res2131627674, ResourceIds2.res2131624211, ResourceIds2.res2131627726, ResourceIds2.res2131624263, ResourceIds2.res2131627802, ResourceIds2.res2131624315, ResourceIds2.res2131627854, ResourceIds2.res2131624367, ResourceIds2.res2131627906, ResourceIds2.res2131624419,
				ResourceIds2.res2131624471, ResourceIds2.res2131624538, ResourceIds2.res2131624590, ResourceIds2.res2131626270, ResourceIds2.res2131626322, ResourceIds2.res2131626374, ResourceIds2.res2131626426, ResourceIds2.res2131626478, ResourceIds2.res2131626530, ResourceIds2.res2131626582,
				ResourceIds2.res2131626634, ResourceIds2.res2131626686, ResourceIds2.res2131626738, ResourceIds2.res2131626790, ResourceIds2.res2131626842, ResourceIds2.res2131626894, ResourceIds2.res2131626946, ResourceIds2.res2131626998, ResourceIds2.res2131627050, ResourceIds2.res2131627102,
				ResourceIds2.res2131627154, ResourceIds2.res2131627206, ResourceIds2.res2131627258, ResourceIds2.res2131627310, ResourceIds2.res2131627362, ResourceIds2.res2131627414, ResourceIds2.res2131627466, ResourceIds2.res2131627518, ResourceIds2.res2131627570, ResourceIds2.res2131624645,
				ResourceIds2.res2131624697, ResourceIds2.res2131624749, ResourceIds2.res2131624864, ResourceIds2.res2131624916, ResourceIds2.res2131624968, ResourceIds2.res2131625020, ResourceIds2.res2131625072, ResourceIds2.res2131625124, ResourceIds2.res2131625176, ResourceIds2.res2131625254,
				ResourceIds2.res2131625306, ResourceIds2.res2131625458, ResourceIds2.res2131625512, ResourceIds2.res2131625628, ResourceIds2.res2131625680, ResourceIds2.res2131625752, ResourceIds2.res2131625804, ResourceIds2.res2131625856, ResourceIds2.res2131625907, ResourceIds2.res2131625959,
				ResourceIds2.res2131626011, ResourceIds2.res2131626063, ResourceIds2.res2131626115, ResourceIds2.res2131626166, ResourceIds2.res2131626218, ResourceIds2.res2131624056, ResourceIds2.res2131624108, ResourceIds2.res2131627623, ResourceIds2.res2131624160, ResourceIds2.res2131627675,
				ResourceIds2.res2131624212, ResourceIds2.res2131627727, ResourceIds2.res2131624264, ResourceIds2.res2131627803, ResourceIds2.res2131624316, ResourceIds2.res2131627855, ResourceIds2.res2131624368, ResourceIds2.res2131627907, ResourceIds2.res2131624420, ResourceIds2.res2131624472,
				ResourceIds2.res2131624539, ResourceIds2.res2131624591, ResourceIds2.res2131626271, ResourceIds2.res2131626323, ResourceIds2.res2131626375, ResourceIds2.res2131626427, ResourceIds2.res2131626479, ResourceIds2.res2131626531, ResourceIds2.res2131626583, ResourceIds2.res2131626635,
				ResourceIds2.res2131626687, ResourceIds2.res2131626739, ResourceIds2.res2131626791, ResourceIds2.res2131626843, ResourceIds2.res2131626895, ResourceIds2.res2131626947, ResourceIds2.res2131626999, ResourceIds2.res2131627051, ResourceIds2.res2131627103, ResourceIds2.res2131627155,
				ResourceIds2.res2131627207, ResourceIds2.res2131627259, ResourceIds2.res2131627311, ResourceIds2.res2131627363, ResourceIds2.res2131627415, ResourceIds2.res2131627467, ResourceIds2.res2131627519, ResourceIds2.res2131627571, ResourceIds2.res2131624646, ResourceIds2.res2131624698,
				ResourceIds2.res2131624750, ResourceIds2.res2131624865, ResourceIds2.res2131624917, ResourceIds2.res2131624969, ResourceIds2.res2131625021, ResourceIds2.res2131625073, ResourceIds2.res2131625125, ResourceIds2.res2131625177, ResourceIds2.res2131625255, ResourceIds2.res2131625307,
				ResourceIds2.res2131625459, ResourceIds2.res2131625513, ResourceIds2.res2131625629, ResourceIds2.res2131625681, ResourceIds2.res2131625753, ResourceIds2.res2131625805, ResourceIds2.res2131625857, ResourceIds2.res2131625908, ResourceIds2.res2131625960, ResourceIds2.res2131626012,
				ResourceIds2.res2131626064, ResourceIds2.res2131626116, ResourceIds2.res2131626167, ResourceIds2.res2131626219, ResourceIds2.res2131624057, ResourceIds2.res2131624109, ResourceIds2.res2131627624, ResourceIds2.res2131624161, ResourceIds2.res2131627676, ResourceIds2.res2131624213,
				ResourceIds2.res2131627728, ResourceIds2.res2131624265, ResourceIds2.res2131627804, ResourceIds2.res2131624317, ResourceIds2.res2131627856, ResourceIds2.res2131624369, ResourceIds2.res2131627908, ResourceIds2.res2131624421, ResourceIds2.res2131624473, ResourceIds2.res2131624540,
				ResourceIds2.res2131624592, ResourceIds2.res2131626272, ResourceIds2.res2131626324, ResourceIds2.res2131626376, ResourceIds2.res2131626428, ResourceIds2.res2131626480, ResourceIds2.res2131626532, ResourceIds2.res2131626584, ResourceIds2.res2131626636, ResourceIds2.res2131626688,
				ResourceIds2.res2131626740, ResourceIds2.res2131626792, ResourceIds2.res2131626844, ResourceIds2.res2131626896, ResourceIds2.res2131626948, ResourceIds2.res2131627000, ResourceIds2.res2131627052, ResourceIds2.res2131627104, ResourceIds2.res2131627156, ResourceIds2.res2131627208,
				ResourceIds2.res2131627260, ResourceIds2.res2131627312, ResourceIds2.res2131627364, ResourceIds2.res2131627416, ResourceIds2.res2131627468, ResourceIds2.res2131627520, ResourceIds2.res2131627572, ResourceIds2.res2131624647, ResourceIds2.res2131624699, ResourceIds2.res2131624773,
				ResourceIds2.res2131624866, ResourceIds2.res2131624918, ResourceIds2.res2131624970, ResourceIds2.res2131625022, ResourceIds2.res2131625074, ResourceIds2.res2131625126, ResourceIds2.res2131625178, ResourceIds2.res2131625256, ResourceIds2.res2131625308, ResourceIds2.res2131625460,
				ResourceIds2.res2131625514, ResourceIds2.res2131625630, ResourceIds2.res2131625682, ResourceIds2.res2131625754, ResourceIds2.res2131625806, ResourceIds2.res2131625858, ResourceIds2.res2131625909, ResourceIds2.res2131625961, ResourceIds2.res2131626013, ResourceIds2.res2131626065,
				ResourceIds2.res2131626117, ResourceIds2.res2131626168, ResourceIds2.res2131626220, ResourceIds2.res2131624058, ResourceIds2.res2131624110, ResourceIds2.res2131627625, ResourceIds2.res2131624162, ResourceIds2.res2131627677, ResourceIds2.res2131624214, ResourceIds2.res2131627729,
				ResourceIds2.res2131624266, ResourceIds2.res2131627805, ResourceIds2.res2131624318, ResourceIds2.res2131627857, ResourceIds2.res2131624370, ResourceIds2.res2131627909, ResourceIds2.res2131624422, ResourceIds2.res2131624474, ResourceIds2.res2131624541, ResourceIds2.res2131624593,
				ResourceIds2.res2131626273, ResourceIds2.res2131626325, ResourceIds2.res2131626377, ResourceIds2.res2131626429, ResourceIds2.res2131626481, ResourceIds2.res2131626533, ResourceIds2.res2131626585, ResourceIds2.res2131626637, ResourceIds2.res2131626689, ResourceIds2.res2131626741,
				ResourceIds2.res2131626793, ResourceIds2.res2131626845, ResourceIds2.res2131626897, ResourceIds2.res2131626949, ResourceIds2.res2131627001, ResourceIds2.res2131627053, ResourceIds2.res2131627105, ResourceIds2.res2131627157, ResourceIds2.res2131627209, ResourceIds2.res2131627261,
				ResourceIds2.res2131627313, ResourceIds2.res2131627365, ResourceIds2.res2131627417, ResourceIds2.res2131627469, ResourceIds2.res2131627521, ResourceIds2.res2131627573, ResourceIds2.res2131624648, ResourceIds2.res2131624700, ResourceIds2.res2131624775, ResourceIds2.res2131624867,
				ResourceIds2.res2131624919, ResourceIds2.res2131624971, ResourceIds2.res2131625023, ResourceIds2.res2131625075, ResourceIds2.res2131625127, ResourceIds2.res2131625179, ResourceIds2.res2131625257, ResourceIds2.res2131625309, ResourceIds2.res2131625461, ResourceIds2.res2131625515,
				ResourceIds2.res2131625631, ResourceIds2.res2131625683, ResourceIds2.res2131625755, ResourceIds2.res2131625807, ResourceIds2.res2131625859, ResourceIds2.res2131625910, ResourceIds2.res2131625962, ResourceIds2.res2131626014, ResourceIds2.res2131626066, ResourceIds2.res2131626118,
				ResourceIds2.res2131626169, ResourceIds2.res2131626221, ResourceIds2.res2131624059, ResourceIds2.res2131624111, ResourceIds2.res2131627626, ResourceIds2.res2131624163, ResourceIds2.res2131627678, ResourceIds2.res2131624215, ResourceIds2.res2131627730, ResourceIds2.res2131624267,
				ResourceIds2.res2131627806, ResourceIds2.res2131624319, ResourceIds2.res2131627858, ResourceIds2.res2131624371, ResourceIds2.res2131627910, ResourceIds2.res2131624423, ResourceIds2.res2131624475, ResourceIds2.res2131624542, ResourceIds2.res2131624594, ResourceIds2.res2131626274,
				ResourceIds2.res2131626326, ResourceIds2.res2131626378, ResourceIds2.res2131626430, ResourceIds2.res2131626482, ResourceIds2.res2131626534, ResourceIds2.res2131626586, ResourceIds2.res2131626638, ResourceIds2.res2131626690, ResourceIds2.res2131626742, ResourceIds2.res2131626794,
				ResourceIds2.res2131626846, ResourceIds2.res2131626898, ResourceIds2.res2131626950, ResourceIds2.res2131627002, ResourceIds2.res2131627054, ResourceIds2.res2131627106, ResourceIds2.res2131627158, ResourceIds2.res2131627210, ResourceIds2.res2131627262, ResourceIds2.res2131627314,
				ResourceIds2.res2131627366, ResourceIds2.res2131627418, ResourceIds2.res2131627470, ResourceIds2.res2131627522, ResourceIds2.res2131627574, ResourceIds2.res2131624649, ResourceIds2.res2131624701, ResourceIds2.res2131624796, ResourceIds2.res2131624868, ResourceIds2.res2131624920,
				ResourceIds2.res2131624972, ResourceIds2.res2131625024, ResourceIds2.res2131625076, ResourceIds2.res2131625128, ResourceIds2.res2131625180, ResourceIds2.res2131625258, ResourceIds2.res2131625310, ResourceIds2.res2131625462, ResourceIds2.res2131625516, ResourceIds2.res2131625632,
				ResourceIds2.res2131625684, ResourceIds2.res2131625756, ResourceIds2.res2131625808, ResourceIds2.res2131625860, ResourceIds2.res2131625911, ResourceIds2.res2131625963, ResourceIds2.res2131626015, ResourceIds2.res2131626067, ResourceIds2.res2131626119, ResourceIds2.res2131626170,
				ResourceIds2.res2131626222, ResourceIds2.res2131624060, ResourceIds2.res2131624112, ResourceIds2.res2131627627, ResourceIds2.res2131624164, ResourceIds2.res2131627679, ResourceIds2.res2131624216, ResourceIds2.res2131627731, ResourceIds2.res2131624268, ResourceIds2.res2131627807,
				ResourceIds2.res2131624320, ResourceIds2.res2131627859, ResourceIds2.res2131624372, ResourceIds2.res2131627911, ResourceIds2.res2131624424, ResourceIds2.res2131624476, ResourceIds2.res2131624543, ResourceIds2.res2131624595, ResourceIds2.res2131626275, ResourceIds2.res2131626327,
				ResourceIds2.res2131626379, ResourceIds2.res2131626431, ResourceIds2.res2131626483, ResourceIds2.res2131626535, ResourceIds2.res2131626587, ResourceIds2.res2131626639, ResourceIds2.res2131626691, ResourceIds2.res2131626743, ResourceIds2.res2131626795, ResourceIds2.res2131626847,
				ResourceIds2.res2131626899, ResourceIds2.res2131626951, ResourceIds2.res2131627003, ResourceIds2.res2131627055, ResourceIds2.res2131627107, ResourceIds2.res2131627159, ResourceIds2.res2131627211, ResourceIds2.res2131627263, ResourceIds2.res2131627315, ResourceIds2.res2131627367,
				ResourceIds2.res2131627419, ResourceIds2.res2131627471, ResourceIds2.res2131627523, ResourceIds2.res2131627575, ResourceIds2.res2131624650, ResourceIds2.res2131624702, ResourceIds2.res2131624797, ResourceIds2.res2131624869, ResourceIds2.res2131624921, ResourceIds2.res2131624973,
				ResourceIds2.res2131625025, ResourceIds2.res2131625077, ResourceIds2.res2131625129, ResourceIds2.res2131625181, ResourceIds2.res2131625259, ResourceIds2.res2131625311, ResourceIds2.res2131625463, ResourceIds2.res2131625517, ResourceIds2.res2131625633, ResourceIds2.res2131625685,
				ResourceIds2.res2131625757, ResourceIds2.res2131625809, ResourceIds2.res2131625861, ResourceIds2.res2131625912, ResourceIds2.res2131625964, ResourceIds2.res2131626016, ResourceIds2.res2131626068, ResourceIds2.res2131626120, ResourceIds2.res2131626171, ResourceIds2.res2131626223,
				ResourceIds2.res2131624061, ResourceIds2.res2131624113, ResourceIds2.res2131627628, ResourceIds2.res2131624165, ResourceIds2.res2131627680, ResourceIds2.res2131624217, ResourceIds2.res2131627732, ResourceIds2.res2131624269, ResourceIds2.res2131627808, ResourceIds2.res2131624321,
				ResourceIds2.res2131627860, ResourceIds2.res2131624373, ResourceIds2.res2131627912, ResourceIds2.res2131624425, ResourceIds2.res2131624477, ResourceIds2.res2131624544, ResourceIds2.res2131624596, ResourceIds2.res2131626276, ResourceIds2.res2131626328, ResourceIds2.res2131626380,
				ResourceIds2.res2131626432, ResourceIds2.res2131626484, ResourceIds2.res2131626536, ResourceIds2.res2131626588, ResourceIds2.res2131626640, ResourceIds2.res2131626692, ResourceIds2.res2131626744, ResourceIds2.res2131626796, ResourceIds2.res2131626848, ResourceIds2.res2131626900,
				ResourceIds2.res2131626952, ResourceIds2.res2131627004, ResourceIds2.res2131627056, ResourceIds2.res2131627108, ResourceIds2.res2131627160, ResourceIds2.res2131627212, ResourceIds2.res2131627264, ResourceIds2.res2131627316, ResourceIds2.res2131627368, ResourceIds2.res2131627420,
				ResourceIds2.res2131627472, ResourceIds2.res2131627524, ResourceIds2.res2131627576, ResourceIds2.res2131624651, ResourceIds2.res2131624703, ResourceIds2.res2131624798, ResourceIds2.res2131624870, ResourceIds2.res2131624922, ResourceIds2.res2131624974, ResourceIds2.res2131625026,
				ResourceIds2.res2131625078, ResourceIds2.res2131625130, ResourceIds2.res2131625182, ResourceIds2.res2131625260, ResourceIds2.res2131625312, ResourceIds2.res2131625464, ResourceIds2.res2131625569, ResourceIds2.res2131625634, ResourceIds2.res2131625686, ResourceIds2.res2131625758,
				ResourceIds2.res2131625810, ResourceIds2.res2131625862, ResourceIds2.res2131625913, ResourceIds2.res2131625965, ResourceIds2.res2131626017, ResourceIds2.res2131626069, ResourceIds2.res2131626121, ResourceIds2.res2131626172, ResourceIds2.res2131626224, ResourceIds2.res2131624062,
				ResourceIds2.res2131624114, ResourceIds2.res2131627629, ResourceIds2.res2131624166, ResourceIds2.res2131627681, ResourceIds2.res2131624218, ResourceIds2.res2131627733, ResourceIds2.res2131624270, ResourceIds2.res2131627809, ResourceIds2.res2131624322, ResourceIds2.res2131627861,
				ResourceIds2.res2131624374, ResourceIds2.res2131627913, ResourceIds2.res2131624426, ResourceIds2.res2131624478, ResourceIds2.res2131624545, ResourceIds2.res2131624597, ResourceIds2.res2131626277, ResourceIds2.res2131626329, ResourceIds2.res2131626381, ResourceIds2.res2131626433,
				ResourceIds2.res2131626485, ResourceIds2.res2131626537, ResourceIds2.res2131626589, ResourceIds2.res2131626641, ResourceIds2.res2131626693, ResourceIds2.res2131626745, ResourceIds2.res2131626797, ResourceIds2.res2131626849, ResourceIds2.res2131626901, ResourceIds2.res2131626953,
				ResourceIds2.res2131627005, ResourceIds2.res2131627057, ResourceIds2.res2131627109, ResourceIds2.res2131627161, ResourceIds2.res2131627213, ResourceIds2.res2131627265, ResourceIds2.res2131627317, ResourceIds2.res2131627369, ResourceIds2.res2131627421, ResourceIds2.res2131627473,
				ResourceIds2.res2131627525, ResourceIds2.res2131627577, ResourceIds2.res2131624652, ResourceIds2.res2131624704, ResourceIds2.res2131624810, ResourceIds2.res2131624871, ResourceIds2.res2131624923, ResourceIds2.res2131624975, ResourceIds2.res2131625027, ResourceIds2.res2131625079,
				ResourceIds2.res2131625131, ResourceIds2.res2131625183, ResourceIds2.res2131625261, ResourceIds2.res2131625313, ResourceIds2.res2131625465, ResourceIds2.res2131625584, ResourceIds2.res2131625635, ResourceIds2.res2131625687, ResourceIds2.res2131625759, ResourceIds2.res2131625811,
				ResourceIds2.res2131625863, ResourceIds2.res2131625914, ResourceIds2.res2131625966, ResourceIds2.res2131626018, ResourceIds2.res2131626070, ResourceIds2.res2131626122, ResourceIds2.res2131626173, ResourceIds2.res2131626225, ResourceIds2.res2131624063, ResourceIds2.res2131624115,
				ResourceIds2.res2131627630, ResourceIds2.res2131624167, ResourceIds2.res2131627682, ResourceIds2.res2131624219, ResourceIds2.res2131627734, ResourceIds2.res2131624271, ResourceIds2.res2131627810, ResourceIds2.res2131624323, ResourceIds2.res2131627862, ResourceIds2.res2131624375,
				ResourceIds2.res2131627914, ResourceIds2.res2131624427, ResourceIds2.res2131624479, ResourceIds2.res2131624546, ResourceIds2.res2131624598, ResourceIds2.res2131626278, ResourceIds2.res2131626330, ResourceIds2.res2131626382, ResourceIds2.res2131626434, ResourceIds2.res2131626486,
				ResourceIds2.res2131626538, ResourceIds2.res2131626590, ResourceIds2.res2131626642, ResourceIds2.res2131626694, ResourceIds2.res2131626746, ResourceIds2.res2131626798, ResourceIds2.res2131626850, ResourceIds2.res2131626902, ResourceIds2.res2131626954, ResourceIds2.res2131627006,
				ResourceIds2.res2131627058, ResourceIds2.res2131627110, ResourceIds2.res2131627162, ResourceIds2.res2131627214, ResourceIds2.res2131627266, ResourceIds2.res2131627318, ResourceIds2.res2131627370, ResourceIds2.res2131627422, ResourceIds2.res2131627474, ResourceIds2.res2131627526,
				ResourceIds2.res2131627578, ResourceIds2.res2131624653, ResourceIds2.res2131624705, ResourceIds2.res2131624820, ResourceIds2.res2131624872, ResourceIds2.res2131624924, ResourceIds2.res2131624976, ResourceIds2.res2131625028, ResourceIds2.res2131625080, ResourceIds2.res2131625132,
				ResourceIds2.res2131625184, ResourceIds2.res2131625262, ResourceIds2.res2131625314, ResourceIds2.res2131625466, ResourceIds2.res2131625585, ResourceIds2.res2131625636, ResourceIds2.res2131625688, ResourceIds2.res2131625760, ResourceIds2.res2131625812, ResourceIds2.res2131625864,
				ResourceIds2.res2131625915, ResourceIds2.res2131625967, ResourceIds2.res2131626019, ResourceIds2.res2131626071, ResourceIds2.res2131626123, ResourceIds2.res2131626174, ResourceIds2.res2131626226, ResourceIds2.res2131624064, ResourceIds2.res2131624116, ResourceIds2.res2131627631,
				ResourceIds2.res2131624168, ResourceIds2.res2131627683, ResourceIds2.res2131624220, ResourceIds2.res2131627735, ResourceIds2.res2131624272, ResourceIds2.res2131627811, ResourceIds2.res2131624324, ResourceIds2.res2131627863, ResourceIds2.res2131624376, ResourceIds2.res2131627915,
				ResourceIds2.res2131624428, ResourceIds2.res2131624480, ResourceIds2.res2131624547, ResourceIds2.res2131624599, ResourceIds2.res2131626279, ResourceIds2.res2131626331, ResourceIds2.res2131626383, ResourceIds2.res2131626435, ResourceIds2.res2131626487, ResourceIds2.res2131626539,
				ResourceIds2.res2131626591, ResourceIds2.res2131626643, ResourceIds2.res2131626695, ResourceIds2.res2131626747, ResourceIds2.res2131626799, ResourceIds2.res2131626851, ResourceIds2.res2131626903, ResourceIds2.res2131626955, ResourceIds2.res2131627007, ResourceIds2.res2131627059,
				ResourceIds2.res2131627111, ResourceIds2.res2131627163, ResourceIds2.res2131627215, ResourceIds2.res2131627267, ResourceIds2.res2131627319, ResourceIds2.res2131627371, ResourceIds2.res2131627423, ResourceIds2.res2131627475, ResourceIds2.res2131627527, ResourceIds2.res2131627579,
				ResourceIds2.res2131624654, ResourceIds2.res2131624706, ResourceIds2.res2131624821, ResourceIds2.res2131624873, ResourceIds2.res2131624925, ResourceIds2.res2131624977, ResourceIds2.res2131625029, ResourceIds2.res2131625081, ResourceIds2.res2131625133, ResourceIds2.res2131625185,
				ResourceIds2.res2131625263, ResourceIds2.res2131625315, ResourceIds2.res2131625467, ResourceIds2.res2131625586, ResourceIds2.res2131625637, ResourceIds2.res2131625689, ResourceIds2.res2131625761, ResourceIds2.res2131625813, ResourceIds2.res2131625865, ResourceIds2.res2131625916,
				ResourceIds2.res2131625968, ResourceIds2.res2131626020, ResourceIds2.res2131626072, ResourceIds2.res2131626124, ResourceIds2.res2131626175, ResourceIds2.res2131626227, ResourceIds2.res2131624065, ResourceIds2.res2131624117, ResourceIds2.res2131627632, ResourceIds2.res2131624169,
				ResourceIds2.res2131627684, ResourceIds2.res2131624221, ResourceIds2.res2131627736, ResourceIds2.res2131624273, ResourceIds2.res2131627812, ResourceIds2.res2131624325, ResourceIds2.res2131627864, ResourceIds2.res2131624377, ResourceIds2.res2131627916, ResourceIds2.res2131624429,
				ResourceIds2.res2131624481, ResourceIds2.res2131624548, ResourceIds2.res2131624600, ResourceIds2.res2131626280, ResourceIds2.res2131626332, ResourceIds2.res2131626384, ResourceIds2.res2131626436, ResourceIds2.res2131626488, ResourceIds2.res2131626540, ResourceIds2.res2131626592,
				ResourceIds2.res2131626644, ResourceIds2.res2131626696, ResourceIds2.res2131626748, ResourceIds2.res2131626800, ResourceIds2.res2131626852, ResourceIds2.res2131626904, ResourceIds2.res2131626956, ResourceIds2.res2131627008, ResourceIds2.res2131627060, ResourceIds2.res2131627112,
				ResourceIds2.res2131627164, ResourceIds2.res2131627216, ResourceIds2.res2131627268, ResourceIds2.res2131627320, ResourceIds2.res2131627372, ResourceIds2.res2131627424, ResourceIds2.res2131627476, ResourceIds2.res2131627528, ResourceIds2.res2131627580, ResourceIds2.res2131624655,
				ResourceIds2.res2131624707, ResourceIds2.res2131624822, ResourceIds2.res2131624874, ResourceIds2.res2131624926, ResourceIds2.res2131624978, ResourceIds2.res2131625030, ResourceIds2.res2131625082, ResourceIds2.res2131625134, ResourceIds2.res2131625186, ResourceIds2.res2131625264,
				ResourceIds2.res2131625316, ResourceIds2.res2131625468, ResourceIds2.res2131625587, ResourceIds2.res2131625638, ResourceIds2.res2131625690, ResourceIds2.res2131625762, ResourceIds2.res2131625814, ResourceIds2.res2131625866, ResourceIds2.res2131625917, ResourceIds2.res2131625969,
				ResourceIds2.res2131626021, ResourceIds2.res2131626073, ResourceIds2.res2131626125, ResourceIds2.res2131626176, ResourceIds2.res2131626228, ResourceIds2.res2131624066, ResourceIds2.res2131624118, ResourceIds2.res2131627633, ResourceIds2.res2131624170, ResourceIds2.res2131627685,
				ResourceIds2.res2131624222, ResourceIds2.res2131627737, ResourceIds2.res2131624274, ResourceIds2.res2131627813, ResourceIds2.res2131624326, ResourceIds2.res2131627865, ResourceIds2.res2131624378, ResourceIds2.res2131627917, ResourceIds2.res2131624430, ResourceIds2.res2131624482,
				ResourceIds2.res2131624549, ResourceIds2.res2131624601, ResourceIds2.res2131626281, ResourceIds2.res2131626333, ResourceIds2.res2131626385, ResourceIds2.res2131626437, ResourceIds2.res2131626489, ResourceIds2.res2131626541, ResourceIds2.res2131626593, ResourceIds2.res2131626645,
				ResourceIds2.res2131626697, ResourceIds2.res2131626749, ResourceIds2.res2131626801, ResourceIds2.res2131626853, ResourceIds2.res2131626905, ResourceIds2.res2131626957, ResourceIds2.res2131627009, ResourceIds2.res2131627061, ResourceIds2.res2131627113, ResourceIds2.res2131627165,
				ResourceIds2.res2131627217, ResourceIds2.res2131627269, ResourceIds2.res2131627321, ResourceIds2.res2131627373, ResourceIds2.res2131627425, ResourceIds2.res2131627477, ResourceIds2.res2131627529, ResourceIds2.res2131627581, ResourceIds2.res2131624656, ResourceIds2.res2131624708,
				ResourceIds2.res2131624823, ResourceIds2.res2131624875, ResourceIds2.res2131624927, ResourceIds2.res2131624979, ResourceIds2.res2131625031, ResourceIds2.res2131625083, ResourceIds2.res2131625135, ResourceIds2.res2131625187, ResourceIds2.res2131625265, ResourceIds2.res2131625317,
				ResourceIds2.res2131625469, ResourceIds2.res2131625588, ResourceIds2.res2131625639, ResourceIds2.res2131625691, ResourceIds2.res2131625763, ResourceIds2.res2131625815, ResourceIds2.res2131625867, ResourceIds2.res2131625918, ResourceIds2.res2131625970, ResourceIds2.res2131626022,
				ResourceIds2.res2131626074, ResourceIds2.res2131626126, ResourceIds2.res2131626177, ResourceIds2.res2131626229, ResourceIds2.res2131624067, ResourceIds2.res2131624119, ResourceIds2.res2131627634, ResourceIds2.res2131624171, ResourceIds2.res2131627686, ResourceIds2.res2131624223,
				ResourceIds2.res2131627738, ResourceIds2.res2131624275, ResourceIds2.res2131627814, ResourceIds2.res2131624327, ResourceIds2.res2131627866, ResourceIds2.res2131624379, ResourceIds2.res2131627918, ResourceIds2.res2131624431, ResourceIds2.res2131624483, ResourceIds2.res2131624550,
				ResourceIds2.res2131624602, ResourceIds2.res2131626282, ResourceIds2.res2131626334, ResourceIds2.res2131626386, ResourceIds2.res2131626438, ResourceIds2.res2131626490, ResourceIds2.res2131626542, ResourceIds2.res2131626594, ResourceIds2.res2131626646, ResourceIds2.res2131626698,
				ResourceIds2.res2131626750, ResourceIds2.res2131626802, ResourceIds2.res2131626854, ResourceIds2.res2131626906, ResourceIds2.res2131626958, ResourceIds2.res2131627010, ResourceIds2.res2131627062, ResourceIds2.res2131627114, ResourceIds2.res2131627166, ResourceIds2.res2131627218,
				ResourceIds2.res2131627270, ResourceIds2.res2131627322, ResourceIds2.res2131627374, ResourceIds2.res2131627426, ResourceIds2.res2131627478, ResourceIds2.res2131627530, ResourceIds2.res2131627582, ResourceIds2.res2131624657, ResourceIds2.res2131624709, ResourceIds2.res2131624824,
				ResourceIds2.res2131624876, ResourceIds2.res2131624928, ResourceIds2.res2131624980, ResourceIds2.res2131625032, ResourceIds2.res2131625084, ResourceIds2.res2131625136, ResourceIds2.res2131625188, ResourceIds2.res2131625266, ResourceIds2.res2131625318, ResourceIds2.res2131625470,
				ResourceIds2.res2131625589, ResourceIds2.res2131625640, ResourceIds2.res2131625692, ResourceIds2.res2131625764, ResourceIds2.res2131625816, ResourceIds2.res2131625868, ResourceIds2.res2131625919, ResourceIds2.res2131625971, ResourceIds2.res2131626023, ResourceIds2.res2131626075,
				ResourceIds2.res2131626127, ResourceIds2.res2131626178, ResourceIds2.res2131626230, ResourceIds2.res2131624068, ResourceIds2.res2131624120, ResourceIds2.res2131627635, ResourceIds2.res2131624172, ResourceIds2.res2131627687, ResourceIds2.res2131624224, ResourceIds2.res2131627739,
				ResourceIds2.res2131624276, ResourceIds2.res2131627815, ResourceIds2.res2131624328, ResourceIds2.res2131627867, ResourceIds2.res2131624380, ResourceIds2.res2131627919, ResourceIds2.res2131624432, ResourceIds2.res2131624484, ResourceIds2.res2131624551, ResourceIds2.res2131624603,
				ResourceIds2.res2131626283, ResourceIds2.res2131626335, ResourceIds2.res2131626387, ResourceIds2.res2131626439, ResourceIds2.res2131626491, ResourceIds2.res2131626543, ResourceIds2.res2131626595, ResourceIds2.res2131626647, ResourceIds2.res2131626699, ResourceIds2.res2131626751,
				ResourceIds2.res2131626803, ResourceIds2.res2131626855, ResourceIds2.res2131626907, ResourceIds2.res2131626959, ResourceIds2.res2131627011, ResourceIds2.res2131627063, ResourceIds2.res2131627115, ResourceIds2.res2131627167, ResourceIds2.res2131627219, ResourceIds2.res2131627271,
				ResourceIds2.res2131627323, ResourceIds2.res2131627375, ResourceIds2.res2131627427, ResourceIds2.res2131627479, ResourceIds2.res2131627531, ResourceIds2.res2131627583, ResourceIds2.res2131624658, ResourceIds2.res2131624710, ResourceIds2.res2131624825, ResourceIds2.res2131624877,
				ResourceIds2.res2131624929, ResourceIds2.res2131624981, ResourceIds2.res2131625033, ResourceIds2.res2131625085, ResourceIds2.res2131625137, ResourceIds2.res2131625189, ResourceIds2.res2131625267, ResourceIds2.res2131625336, ResourceIds2.res2131625471, ResourceIds2.res2131625590,
				ResourceIds2.res2131625641, ResourceIds2.res2131625693, ResourceIds2.res2131625765, ResourceIds2.res2131625817, ResourceIds2.res2131625869, ResourceIds2.res2131625920, ResourceIds2.res2131625972, ResourceIds2.res2131626024, ResourceIds2.res2131626076, ResourceIds2.res2131626128,
				ResourceIds2.res2131626179, ResourceIds2.res2131626231, ResourceIds2.res2131624069, ResourceIds2.res2131624121, ResourceIds2.res2131627636, ResourceIds2.res2131624173, ResourceIds2.res2131627688, ResourceIds2.res2131624225, ResourceIds2.res2131627740, ResourceIds2.res2131624277,
				ResourceIds2.res2131627816, ResourceIds2.res2131624329, ResourceIds2.res2131627868, ResourceIds2.res2131624381, ResourceIds2.res2131627920, ResourceIds2.res2131624433, ResourceIds2.res2131624485, ResourceIds2.res2131624552, ResourceIds2.res2131624604, ResourceIds2.res2131626284,
				ResourceIds2.res2131626336, ResourceIds2.res2131626388, ResourceIds2.res2131626440, ResourceIds2.res2131626492, ResourceIds2.res2131626544, ResourceIds2.res2131626596, ResourceIds2.res2131626648, ResourceIds2.res2131626700, ResourceIds2.res2131626752, ResourceIds2.res2131626804,
				ResourceIds2.res2131626856, ResourceIds2.res2131626908, ResourceIds2.res2131626960, ResourceIds2.res2131627012, ResourceIds2.res2131627064, ResourceIds2.res2131627116, ResourceIds2.res2131627168, ResourceIds2.res2131627220, ResourceIds2.res2131627272, ResourceIds2.res2131627324,
				ResourceIds2.res2131627376, ResourceIds2.res2131627428, ResourceIds2.res2131627480, ResourceIds2.res2131627532, ResourceIds2.res2131627584, ResourceIds2.res2131624659, ResourceIds2.res2131624711, ResourceIds2.res2131624826, ResourceIds2.res2131624878, ResourceIds2.res2131624930,
				ResourceIds2.res2131624982, ResourceIds2.res2131625034, ResourceIds2.res2131625086, ResourceIds2.res2131625138, ResourceIds2.res2131625190, ResourceIds2.res2131625268, ResourceIds2.res2131625341, ResourceIds2.res2131625472, ResourceIds2.res2131625591, ResourceIds2.res2131625642,
				ResourceIds2.res2131625694, ResourceIds2.res2131625766, ResourceIds2.res2131625818, ResourceIds2.res2131625870, ResourceIds2.res2131625921, ResourceIds2.res2131625973, ResourceIds2.res2131626025, ResourceIds2.res2131626077, ResourceIds2.res2131626129, ResourceIds2.res2131626180,
				ResourceIds2.res2131626232, ResourceIds2.res2131624070, ResourceIds2.res2131624122, ResourceIds2.res2131627637, ResourceIds2.res2131624174, ResourceIds2.res2131627689, ResourceIds2.res2131624226, ResourceIds2.res2131627741, ResourceIds2.res2131624278, ResourceIds2.res2131627817,
				ResourceIds2.res2131624330, ResourceIds2.res2131627869, ResourceIds2.res2131624382, ResourceIds2.res2131627921, ResourceIds2.res2131624434, ResourceIds2.res2131624486, ResourceIds2.res2131624553, ResourceIds2.res2131624605, ResourceIds2.res2131626285, ResourceIds2.res2131626337,
				ResourceIds2.res2131626389, ResourceIds2.res2131626441, ResourceIds2.res2131626493, ResourceIds2.res2131626545, ResourceIds2.res2131626597, ResourceIds2.res2131626649, ResourceIds2.res2131626701, ResourceIds2.res2131626753, ResourceIds2.res2131626805, ResourceIds2.res2131626857,
				ResourceIds2.res2131626909, ResourceIds2.res2131626961, ResourceIds2.res2131627013, ResourceIds2.res2131627065, ResourceIds2.res2131627117, ResourceIds2.res2131627169, ResourceIds2.res2131627221, ResourceIds2.res2131627273, ResourceIds2.res2131627325, ResourceIds2.res2131627377,
				ResourceIds2.res2131627429, ResourceIds2.res2131627481, ResourceIds2.res2131627533, ResourceIds2.res2131627585, ResourceIds2.res2131624660, ResourceIds2.res2131624712, ResourceIds2.res2131624827, ResourceIds2.res2131624879, ResourceIds2.res2131624931, ResourceIds2.res2131624983,
				ResourceIds2.res2131625035, ResourceIds2.res2131625087, ResourceIds2.res2131625139, ResourceIds2.res2131625191, ResourceIds2.res2131625269, ResourceIds2.res2131625343, ResourceIds2.res2131625473, ResourceIds2.res2131625592, ResourceIds2.res2131625643, ResourceIds2.res2131625695,
				ResourceIds2.res2131625767, ResourceIds2.res2131625819, ResourceIds2.res2131625871, ResourceIds2.res2131625922, ResourceIds2.res2131625974, ResourceIds2.res2131626026, ResourceIds2.res2131626078, ResourceIds2.res2131626130, ResourceIds2.res2131626181, ResourceIds2.res2131626233,
				ResourceIds2.res2131624071, ResourceIds2.res2131624123, ResourceIds2.res2131627638, ResourceIds2.res2131624175, ResourceIds2.res2131627690, ResourceIds2.res2131624227, ResourceIds2.res2131627742, ResourceIds2.res2131624279, ResourceIds2.res2131627818, ResourceIds2.res2131624331,
				ResourceIds2.res2131627870, ResourceIds2.res2131624383, ResourceIds2.res2131627922, ResourceIds2.res2131624435, ResourceIds2.res2131624487, ResourceIds2.res2131624554, ResourceIds2.res2131624606, ResourceIds2.res2131626286, ResourceIds2.res2131626338, ResourceIds2.res2131626390,
				ResourceIds2.res2131626442, ResourceIds2.res2131626494, ResourceIds2.res2131626546, ResourceIds2.res2131626598, ResourceIds2.res2131626650, ResourceIds2.res2131626702, ResourceIds2.res2131626754, ResourceIds2.res2131626806, ResourceIds2.res2131626858, ResourceIds2.res2131626910,
				ResourceIds2.res2131626962, ResourceIds2.res2131627014, ResourceIds2.res2131627066, ResourceIds2.res2131627118, ResourceIds2.res2131627170, ResourceIds2.res2131627222, ResourceIds2.res2131627274, ResourceIds2.res2131627326, ResourceIds2.res2131627378, ResourceIds2.res2131627430,
				ResourceIds2.res2131627482, ResourceIds2.res2131627534, ResourceIds2.res2131627586, ResourceIds2.res2131624661, ResourceIds2.res2131624713, ResourceIds2.res2131624828, ResourceIds2.res2131624880, ResourceIds2.res2131624932, ResourceIds2.res2131624984, ResourceIds2.res2131625036,
				ResourceIds2.res2131625088, ResourceIds2.res2131625140, ResourceIds2.res2131625192, ResourceIds2.res2131625270, ResourceIds2.res2131625349, ResourceIds2.res2131625474, ResourceIds2.res2131625593, ResourceIds2.res2131625644, ResourceIds2.res2131625696, ResourceIds2.res2131625768,
				ResourceIds2.res2131625820, ResourceIds2.res2131625872, ResourceIds2.res2131625923, ResourceIds2.res2131625975, ResourceIds2.res2131626027, ResourceIds2.res2131626079, ResourceIds2.res2131626131, ResourceIds2.res2131626182, ResourceIds2.res2131626234, ResourceIds2.res2131624072,
				ResourceIds2.res2131624124, ResourceIds2.res2131627639, ResourceIds2.res2131624176, ResourceIds2.res2131627691, ResourceIds2.res2131624228, ResourceIds2.res2131627743, ResourceIds2.res2131624280, ResourceIds2.res2131627819, ResourceIds2.res2131624332, ResourceIds2.res2131627871,
				ResourceIds2.res2131624384, ResourceIds2.res2131627923, ResourceIds2.res2131624436, ResourceIds2.res2131624488, ResourceIds2.res2131624555, ResourceIds2.res2131624607, ResourceIds2.res2131626287, ResourceIds2.res2131626339, ResourceIds2.res2131626391, ResourceIds2.res2131626443,
				ResourceIds2.res2131626495, ResourceIds2.res2131626547, ResourceIds2.res2131626599, ResourceIds2.res2131626651, ResourceIds2.res2131626703, ResourceIds2.res2131626755, ResourceIds2.res2131626807, ResourceIds2.res2131626859, ResourceIds2.res2131626911, ResourceIds2.res2131626963,
				ResourceIds2.res2131627015, ResourceIds2.res2131627067, ResourceIds2.res2131627119, ResourceIds2.res2131627171, ResourceIds2.res2131627223, ResourceIds2.res2131627275, ResourceIds2.res2131627327, ResourceIds2.res2131627379, ResourceIds2.res2131627431, ResourceIds2.res2131627483,
				ResourceIds2.res2131627535, ResourceIds2.res2131627587, ResourceIds2.res2131624662, ResourceIds2.res2131624714, ResourceIds2.res2131624829, ResourceIds2.res2131624881, ResourceIds2.res2131624933, ResourceIds2.res2131624985, ResourceIds2.res2131625037, ResourceIds2.res2131625089,
				ResourceIds2.res2131625141, ResourceIds2.res2131625193, ResourceIds2.res2131625271, ResourceIds2.res2131625350, ResourceIds2.res2131625475, ResourceIds2.res2131625594, ResourceIds2.res2131625645, ResourceIds2.res2131625697, ResourceIds2.res2131625769, ResourceIds2.res2131625821,
				ResourceIds2.res2131625873, ResourceIds2.res2131625924, ResourceIds2.res2131625976, ResourceIds2.res2131626028, ResourceIds2.res2131626080, ResourceIds2.res2131626132, ResourceIds2.res2131626183, ResourceIds2.res2131626235, ResourceIds2.res2131624073, ResourceIds2.res2131624125,
				ResourceIds2.res2131627640, ResourceIds2.res2131624177, ResourceIds2.res2131627692, ResourceIds2.res2131624229, ResourceIds2.res2131627744, ResourceIds2.res2131624281, ResourceIds2.res2131627820, ResourceIds2.res2131624333, ResourceIds2.res2131627872, ResourceIds2.res2131624385,
				ResourceIds2.res2131627924, ResourceIds2.res2131624437, ResourceIds2.res2131624489, ResourceIds2.res2131624556, ResourceIds2.res2131624608, ResourceIds2.res2131626288, ResourceIds2.res2131626340, ResourceIds2.res2131626392, ResourceIds2.res2131626444, ResourceIds2.res2131626496,
				ResourceIds2.res2131626548, ResourceIds2.res2131626600, ResourceIds2.res2131626652, ResourceIds2.res2131626704, ResourceIds2.res2131626756, ResourceIds2.res2131626808, ResourceIds2.res2131626860, ResourceIds2.res2131626912, ResourceIds2.res2131626964, ResourceIds2.res2131627016,
				ResourceIds2.res2131627068, ResourceIds2.res2131627120, ResourceIds2.res2131627172, ResourceIds2.res2131627224, ResourceIds2.res2131627276, ResourceIds2.res2131627328, ResourceIds2.res2131627380, ResourceIds2.res2131627432, ResourceIds2.res2131627484, ResourceIds2.res2131627536,
				ResourceIds2.res2131627588, ResourceIds2.res2131624663, ResourceIds2.res2131624715, ResourceIds2.res2131624830, ResourceIds2.res2131624882, ResourceIds2.res2131624934, ResourceIds2.res2131624986, ResourceIds2.res2131625038, ResourceIds2.res2131625090, ResourceIds2.res2131625142,
				ResourceIds2.res2131625194, ResourceIds2.res2131625272, ResourceIds2.res2131625351, ResourceIds2.res2131625476, ResourceIds2.res2131625595, ResourceIds2.res2131625646, ResourceIds2.res2131625698, ResourceIds2.res2131625770, ResourceIds2.res2131625822, ResourceIds2.res2131625874,
				ResourceIds2.res2131625925, ResourceIds2.res2131625977, ResourceIds2.res2131626029, ResourceIds2.res2131626081, ResourceIds2.res2131626133, ResourceIds2.res2131626184, ResourceIds2.res2131626236, ResourceIds2.res2131624074, ResourceIds2.res2131624126, ResourceIds2.res2131627641,
				ResourceIds2.res2131624178, ResourceIds2.res2131627693, ResourceIds2.res2131624230, ResourceIds2.res2131627745, ResourceIds2.res2131624282, ResourceIds2.res2131627821, ResourceIds2.res2131624334, ResourceIds2.res2131627873, ResourceIds2.res2131624386, ResourceIds2.res2131627925,
				ResourceIds2.res2131624438, ResourceIds2.res2131624490, ResourceIds2.res2131624557, ResourceIds2.res2131624609, ResourceIds2.res2131626289, ResourceIds2.res2131626341, ResourceIds2.res2131626393, ResourceIds2.res2131626445, ResourceIds2.res2131626497, ResourceIds2.res2131626549,
				ResourceIds2.res2131626601, ResourceIds2.res2131626653, ResourceIds2.res2131626705, ResourceIds2.res2131626757, ResourceIds2.res2131626809, ResourceIds2.res2131626861, ResourceIds2.res2131626913, ResourceIds2.res2131626965, ResourceIds2.res2131627017, ResourceIds2.res2131627069,
				ResourceIds2.res2131627121, ResourceIds2.res2131627173, ResourceIds2.res2131627225, ResourceIds2.res2131627277, ResourceIds2.res2131627329, ResourceIds2.res2131627381, ResourceIds2.res2131627433, ResourceIds2.res2131627485, ResourceIds2.res2131627537, ResourceIds2.res2131627589,
				ResourceIds2.res2131624664, ResourceIds2.res2131624716, ResourceIds2.res2131624831, ResourceIds2.res2131624883, ResourceIds2.res2131624935, ResourceIds2.res2131624987, ResourceIds2.res2131625039, ResourceIds2.res2131625091, ResourceIds2.res2131625143, ResourceIds2.res2131625195,
				ResourceIds2.res2131625273, ResourceIds2.res2131625352, ResourceIds2.res2131625477, ResourceIds2.res2131625596, ResourceIds2.res2131625647, ResourceIds2.res2131625699, ResourceIds2.res2131625771, ResourceIds2.res2131625823, ResourceIds2.res2131625875, ResourceIds2.res2131625926,
				ResourceIds2.res2131625978, ResourceIds2.res2131626030, ResourceIds2.res2131626082, ResourceIds2.res2131626134, ResourceIds2.res2131626185, ResourceIds2.res2131626237, ResourceIds2.res2131624075, ResourceIds2.res2131624127, ResourceIds2.res2131627642, ResourceIds2.res2131624179,
				ResourceIds2.res2131627694, ResourceIds2.res2131624231, ResourceIds2.res2131627746, ResourceIds2.res2131624283, ResourceIds2.res2131627822, ResourceIds2.res2131624335, ResourceIds2.res2131627874, ResourceIds2.res2131624387, ResourceIds2.res2131627926, ResourceIds2.res2131624439,
				ResourceIds2.res2131624491, ResourceIds2.res2131624558, ResourceIds2.res2131624610, ResourceIds2.res2131626290, ResourceIds2.res2131626342, ResourceIds2.res2131626394, ResourceIds2.res2131626446, ResourceIds2.res2131626498, ResourceIds2.res2131626550, ResourceIds2.res2131626602,
				ResourceIds2.res2131626654, ResourceIds2.res2131626706, ResourceIds2.res2131626758, ResourceIds2.res2131626810, ResourceIds2.res2131626862, ResourceIds2.res2131626914, ResourceIds2.res2131626966, ResourceIds2.res2131627018, ResourceIds2.res2131627070, ResourceIds2.res2131627122,
				ResourceIds2.res2131627174, ResourceIds2.res2131627226, ResourceIds2.res2131627278, ResourceIds2.res2131627330, ResourceIds2.res2131627382, ResourceIds2.res2131627434, ResourceIds2.res2131627486, ResourceIds2.res2131627538, ResourceIds2.res2131627590, ResourceIds2.res2131624665,
				ResourceIds2.res2131624717, ResourceIds2.res2131624832, ResourceIds2.res2131624884, ResourceIds2.res2131624936, ResourceIds2.res2131624988, ResourceIds2.res2131625040, ResourceIds2.res2131625092, ResourceIds2.res2131625144, ResourceIds2.res2131625196, ResourceIds2.res2131625274,
				ResourceIds2.res2131625401, ResourceIds2.res2131625478, ResourceIds2.res2131625597, ResourceIds2.res2131625648, ResourceIds2.res2131625700, ResourceIds2.res2131625772, ResourceIds2.res2131625824, ResourceIds2.res2131625876, ResourceIds2.res2131625927, ResourceIds2.res2131625979,
				ResourceIds2.res2131626031, ResourceIds2.res2131626083, ResourceIds2.res2131626135, ResourceIds2.res2131626186, ResourceIds2.res2131626238, ResourceIds2.res2131624076, ResourceIds2.res2131624128, ResourceIds2.res2131627643, ResourceIds2.res2131624180, ResourceIds2.res2131627695,
				ResourceIds2.res2131624232, ResourceIds2.res2131627747, ResourceIds2.res2131624284, ResourceIds2.res2131627823, ResourceIds2.res2131624336, ResourceIds2.res2131627875, ResourceIds2.res2131624388, ResourceIds2.res2131627927, ResourceIds2.res2131624440, ResourceIds2.res2131624492,
				ResourceIds2.res2131624559, ResourceIds2.res2131624611, ResourceIds2.res2131626291, ResourceIds2.res2131626343, ResourceIds2.res2131626395, ResourceIds2.res2131626447, ResourceIds2.res2131626499, ResourceIds2.res2131626551, ResourceIds2.res2131626603, ResourceIds2.res2131626655,
				ResourceIds2.res2131626707, ResourceIds2.res2131626759, ResourceIds2.res2131626811, ResourceIds2.res2131626863, ResourceIds2.res2131626915, ResourceIds2.res2131626967, ResourceIds2.res2131627019, ResourceIds2.res2131627071, ResourceIds2.res2131627123, ResourceIds2.res2131627175,
				ResourceIds2.res2131627227, ResourceIds2.res2131627279, ResourceIds2.res2131627331, ResourceIds2.res2131627383, ResourceIds2.res2131627435, ResourceIds2.res2131627487, ResourceIds2.res2131627539, ResourceIds2.res2131627591, ResourceIds2.res2131624666, ResourceIds2.res2131624718,
				ResourceIds2.res2131624833, ResourceIds2.res2131624885, ResourceIds2.res2131624937, ResourceIds2.res2131624989, ResourceIds2.res2131625041, ResourceIds2.res2131625093, ResourceIds2.res2131625145, ResourceIds2.res2131625197, ResourceIds2.res2131625275, ResourceIds2.res2131625402,
				ResourceIds2.res2131625479, ResourceIds2.res2131625598, ResourceIds2.res2131625649, ResourceIds2.res2131625713, ResourceIds2.res2131625773, ResourceIds2.res2131625825, ResourceIds2.res2131625877, ResourceIds2.res2131625928, ResourceIds2.res2131625980, ResourceIds2.res2131626032,
				ResourceIds2.res2131626084, ResourceIds2.res2131626136, ResourceIds2.res2131626187, ResourceIds2.res2131626239, ResourceIds2.res2131624015, ResourceIds2.res2131624077, ResourceIds2.res2131627592, ResourceIds2.res2131624129, ResourceIds2.res2131627644, ResourceIds2.res2131624181,
				ResourceIds2.res2131627696, ResourceIds2.res2131624233, ResourceIds2.res2131627748, ResourceIds2.res2131624285, ResourceIds2.res2131627824, ResourceIds2.res2131624337, ResourceIds2.res2131627876, ResourceIds2.res2131624389, ResourceIds2.res2131627928, ResourceIds2.res2131624441,
				ResourceIds2.res2131624493, ResourceIds2.res2131624560, ResourceIds2.res2131626240, ResourceIds2.res2131626292, ResourceIds2.res2131626344, ResourceIds2.res2131626396, ResourceIds2.res2131626448, ResourceIds2.res2131626500, ResourceIds2.res2131626552, ResourceIds2.res2131626604,
				ResourceIds2.res2131626656, ResourceIds2.res2131626708, ResourceIds2.res2131626760, ResourceIds2.res2131626812, ResourceIds2.res2131626864, ResourceIds2.res2131626916, ResourceIds2.res2131626968, ResourceIds2.res2131627020, ResourceIds2.res2131627072, ResourceIds2.res2131627124,
				ResourceIds2.res2131627176, ResourceIds2.res2131627228, ResourceIds2.res2131627280, ResourceIds2.res2131627332, ResourceIds2.res2131627384, ResourceIds2.res2131627436, ResourceIds2.res2131627488, ResourceIds2.res2131627540, ResourceIds2.res2131624612, ResourceIds2.res2131624667,
				ResourceIds2.res2131624719, ResourceIds2.res2131624834, ResourceIds2.res2131624886, ResourceIds2.res2131624938, ResourceIds2.res2131624990, ResourceIds2.res2131625042, ResourceIds2.res2131625094, ResourceIds2.res2131625146, ResourceIds2.res2131625198, ResourceIds2.res2131625276,
				ResourceIds2.res2131625403, ResourceIds2.res2131625480, ResourceIds2.res2131625599, ResourceIds2.res2131625650, ResourceIds2.res2131625719, ResourceIds2.res2131625774, ResourceIds2.res2131625826, ResourceIds2.res2131625878, ResourceIds2.res2131625929, ResourceIds2.res2131625981,
				ResourceIds2.res2131626033, ResourceIds2.res2131626085, ResourceIds2.res2131626137, ResourceIds2.res2131626188, ResourceIds2.res2131624016, ResourceIds2.res2131624078, ResourceIds2.res2131627593, ResourceIds2.res2131624130, ResourceIds2.res2131627645, ResourceIds2.res2131624182,
				ResourceIds2.res2131627697, ResourceIds2.res2131624234, ResourceIds2.res2131627749, ResourceIds2.res2131624286, ResourceIds2.res2131627825, ResourceIds2.res2131624338, ResourceIds2.res2131627877, ResourceIds2.res2131624390, ResourceIds2.res2131627929, ResourceIds2.res2131624442,
				ResourceIds2.res2131624498, ResourceIds2.res2131624561, ResourceIds2.res2131626241, ResourceIds2.res2131626293, ResourceIds2.res2131626345, ResourceIds2.res2131626397, ResourceIds2.res2131626449, ResourceIds2.res2131626501, ResourceIds2.res2131626553, ResourceIds2.res2131626605,
				ResourceIds2.res2131626657, ResourceIds2.res2131626709, ResourceIds2.res2131626761, ResourceIds2.res2131626813, ResourceIds2.res2131626865, ResourceIds2.res2131626917, ResourceIds2.res2131626969, ResourceIds2.res2131627021, ResourceIds2.res2131627073, ResourceIds2.res2131627125,
				ResourceIds2.res2131627177, ResourceIds2.res2131627229, ResourceIds2.res2131627281, ResourceIds2.res2131627333, ResourceIds2.res2131627385, ResourceIds2.res2131627437, ResourceIds2.res2131627489, ResourceIds2.res2131627541, ResourceIds2.res2131624613, ResourceIds2.res2131624668,
				ResourceIds2.res2131624720, ResourceIds2.res2131624835, ResourceIds2.res2131624887, ResourceIds2.res2131624939, ResourceIds2.res2131624991, ResourceIds2.res2131625043, ResourceIds2.res2131625095, ResourceIds2.res2131625147, ResourceIds2.res2131625199, ResourceIds2.res2131625277,
				ResourceIds2.res2131625404, ResourceIds2.res2131625481, ResourceIds2.res2131625600, ResourceIds2.res2131625651, ResourceIds2.res2131625723, ResourceIds2.res2131625775, ResourceIds2.res2131625827, ResourceIds2.res2131625879, ResourceIds2.res2131625930, ResourceIds2.res2131625982,
				ResourceIds2.res2131626034, ResourceIds2.res2131626086, ResourceIds2.res2131626189, ResourceIds2.res2131624018, ResourceIds2.res2131624079, ResourceIds2.res2131627594, ResourceIds2.res2131624131, ResourceIds2.res2131627646, ResourceIds2.res2131624183, ResourceIds2.res2131627698,
				ResourceIds2.res2131624235, ResourceIds2.res2131627750, ResourceIds2.res2131624287, ResourceIds2.res2131627826, ResourceIds2.res2131624339, ResourceIds2.res2131627878, ResourceIds2.res2131624391, ResourceIds2.res2131627930, ResourceIds2.res2131624443, ResourceIds2.res2131624499,
				ResourceIds2.res2131624562, ResourceIds2.res2131626242, ResourceIds2.res2131626294, ResourceIds2.res2131626346, ResourceIds2.res2131626398, ResourceIds2.res2131626450, ResourceIds2.res2131626502, ResourceIds2.res2131626554, ResourceIds2.res2131626606, ResourceIds2.res2131626658,
				ResourceIds2.res2131626710, ResourceIds2.res2131626762, ResourceIds2.res2131626814, ResourceIds2.res2131626866, ResourceIds2.res2131626918, ResourceIds2.res2131626970, ResourceIds2.res2131627022, ResourceIds2.res2131627074, ResourceIds2.res2131627126, ResourceIds2.res2131627178,
				ResourceIds2.res2131627230, ResourceIds2.res2131627282, ResourceIds2.res2131627334, ResourceIds2.res2131627386, ResourceIds2.res2131627438, ResourceIds2.res2131627490, ResourceIds2.res2131627542, ResourceIds2.res2131624614, ResourceIds2.res2131624669, ResourceIds2.res2131624721,
				ResourceIds2.res2131624836, ResourceIds2.res2131624888, ResourceIds2.res2131624940, ResourceIds2.res2131624992, ResourceIds2.res2131625044, ResourceIds2.res2131625096, ResourceIds2.res2131625148, ResourceIds2.res2131625200, ResourceIds2.res2131625278, ResourceIds2.res2131625405,
				ResourceIds2.res2131625482, ResourceIds2.res2131625601, ResourceIds2.res2131625652, ResourceIds2.res2131625724, ResourceIds2.res2131625776, ResourceIds2.res2131625828, ResourceIds2.res2131625880, ResourceIds2.res2131625931, ResourceIds2.res2131625983, ResourceIds2.res2131626035,
				ResourceIds2.res2131626087, ResourceIds2.res2131626138, ResourceIds2.res2131626190, ResourceIds2.res2131624023, ResourceIds2.res2131624080, ResourceIds2.res2131627595, ResourceIds2.res2131624132, ResourceIds2.res2131627647, ResourceIds2.res2131624184, ResourceIds2.res2131627699,
				ResourceIds2.res2131624236, ResourceIds2.res2131627751, ResourceIds2.res2131624288, ResourceIds2.res2131627827, ResourceIds2.res2131624340, ResourceIds2.res2131627879, ResourceIds2.res2131624392, ResourceIds2.res2131627931, ResourceIds2.res2131624444, ResourceIds2.res2131624500,
				ResourceIds2.res2131624563, ResourceIds2.res2131626243, ResourceIds2.res2131626295, ResourceIds2.res2131626347, ResourceIds2.res2131626399, ResourceIds2.res2131626451, ResourceIds2.res2131626503, ResourceIds2.res2131626555, ResourceIds2.res2131626607, ResourceIds2.res2131626659,
				ResourceIds2.res2131626711, ResourceIds2.res2131626763, ResourceIds2.res2131626815, ResourceIds2.res2131626867, ResourceIds2.res2131626919, ResourceIds2.res2131626971, ResourceIds2.res2131627023, ResourceIds2.res2131627075, ResourceIds2.res2131627127, ResourceIds2.res2131627179,
				ResourceIds2.res2131627231, ResourceIds2.res2131627283, ResourceIds2.res2131627335, ResourceIds2.res2131627387, ResourceIds2.res2131627439, ResourceIds2.res2131627491, ResourceIds2.res2131627543, ResourceIds2.res2131624615, ResourceIds2.res2131624670, ResourceIds2.res2131624722,
				ResourceIds2.res2131624837, ResourceIds2.res2131624889, ResourceIds2.res2131624941, ResourceIds2.res2131624993, ResourceIds2.res2131625045, ResourceIds2.res2131625097, ResourceIds2.res2131625149, ResourceIds2.res2131625201, ResourceIds2.res2131625279, ResourceIds2.res2131625406,
				ResourceIds2.res2131625483, ResourceIds2.res2131625653, ResourceIds2.res2131625725, ResourceIds2.res2131625777, ResourceIds2.res2131625829, ResourceIds2.res2131625881, ResourceIds2.res2131625932, ResourceIds2.res2131625984, ResourceIds2.res2131626036, ResourceIds2.res2131626088,
				ResourceIds2.res2131626139, ResourceIds2.res2131626191, ResourceIds2.res2131624029, ResourceIds2.res2131624081, ResourceIds2.res2131627596, ResourceIds2.res2131624133, ResourceIds2.res2131627648, ResourceIds2.res2131624185, ResourceIds2.res2131627700, ResourceIds2.res2131624237,
				ResourceIds2.res2131627752, ResourceIds2.res2131624289, ResourceIds2.res2131627828, ResourceIds2.res2131624341, ResourceIds2.res2131627880, ResourceIds2.res2131624393, ResourceIds2.res2131627932, ResourceIds2.res2131624445, ResourceIds2.res2131624508, ResourceIds2.res2131624564,
				ResourceIds2.res2131626244, ResourceIds2.res2131626296, ResourceIds2.res2131626348, ResourceIds2.res2131626400, ResourceIds2.res2131626452, ResourceIds2.res2131626504, ResourceIds2.res2131626556, ResourceIds2.res2131626608, ResourceIds2.res2131626660, ResourceIds2.res2131626712,
				ResourceIds2.res2131626764, ResourceIds2.res2131626816, ResourceIds2.res2131626868, ResourceIds2.res2131626920, ResourceIds2.res2131626972, ResourceIds2.res2131627024, ResourceIds2.res2131627076, ResourceIds2.res2131627128, ResourceIds2.res2131627180, ResourceIds2.res2131627232,
				ResourceIds2.res2131627284, ResourceIds2.res2131627336, ResourceIds2.res2131627388, ResourceIds2.res2131627440, ResourceIds2.res2131627492, ResourceIds2.res2131627544, ResourceIds2.res2131624616, ResourceIds2.res2131624671, ResourceIds2.res2131624723, ResourceIds2.res2131624838,
				ResourceIds2.res2131624890, ResourceIds2.res2131624942, ResourceIds2.res2131624994, ResourceIds2.res2131625046, ResourceIds2.res2131625098, ResourceIds2.res2131625150, ResourceIds2.res2131625202, ResourceIds2.res2131625280, ResourceIds2.res2131625407, ResourceIds2.res2131625484,
				ResourceIds2.res2131625602, ResourceIds2.res2131625654, ResourceIds2.res2131625726, ResourceIds2.res2131625778, ResourceIds2.res2131625830, ResourceIds2.res2131625882, ResourceIds2.res2131625933, ResourceIds2.res2131625985, ResourceIds2.res2131626037, ResourceIds2.res2131626089,
				ResourceIds2.res2131626140, ResourceIds2.res2131626192, ResourceIds2.res2131624030, ResourceIds2.res2131624082, ResourceIds2.res2131627597, ResourceIds2.res2131624134, ResourceIds2.res2131627649, ResourceIds2.res2131624186, ResourceIds2.res2131627701, ResourceIds2.res2131624238,
				ResourceIds2.res2131627753, ResourceIds2.res2131624290, ResourceIds2.res2131627829, ResourceIds2.res2131624342, ResourceIds2.res2131627881, ResourceIds2.res2131624394, ResourceIds2.res2131627933, ResourceIds2.res2131624446, ResourceIds2.res2131624512, ResourceIds2.res2131624565,
				ResourceIds2.res2131626245, ResourceIds2.res2131626297, ResourceIds2.res2131626349, ResourceIds2.res2131626401, ResourceIds2.res2131626453, ResourceIds2.res2131626505, ResourceIds2.res2131626557, ResourceIds2.res2131626609, ResourceIds2.res2131626661, ResourceIds2.res2131626713,
				ResourceIds2.res2131626765, ResourceIds2.res2131626817, ResourceIds2.res2131626869, ResourceIds2.res2131626921, ResourceIds2.res2131626973, ResourceIds2.res2131627025, ResourceIds2.res2131627077, ResourceIds2.res2131627129, ResourceIds2.res2131627181, ResourceIds2.res2131627233,
				ResourceIds2.res2131627285, ResourceIds2.res2131627337, ResourceIds2.res2131627389, ResourceIds2.res2131627441, ResourceIds2.res2131627493, ResourceIds2.res2131627545, ResourceIds2.res2131624617, ResourceIds2.res2131624672, ResourceIds2.res2131624724, ResourceIds2.res2131624839,
				ResourceIds2.res2131624891, ResourceIds2.res2131624943, ResourceIds2.res2131624995, ResourceIds2.res2131625047, ResourceIds2.res2131625099, ResourceIds2.res2131625151, ResourceIds2.res2131625203, ResourceIds2.res2131625281, ResourceIds2.res2131625408, ResourceIds2.res2131625485,
				ResourceIds2.res2131625603, ResourceIds2.res2131625655, ResourceIds2.res2131625727, ResourceIds2.res2131625779, ResourceIds2.res2131625831, ResourceIds2.res2131625883, ResourceIds2.res2131625934, ResourceIds2.res2131625986, ResourceIds2.res2131626038, ResourceIds2.res2131626090,
				ResourceIds2.res2131626141, ResourceIds2.res2131626193, ResourceIds2.res2131624031, ResourceIds2.res2131624083, ResourceIds2.res2131627598, ResourceIds2.res2131624135, ResourceIds2.res2131627650, ResourceIds2.res2131624187, ResourceIds2.res2131627702, ResourceIds2.res2131624239,
				ResourceIds2.res2131627754, ResourceIds2.res2131624291, ResourceIds2.res2131627830, ResourceIds2.res2131624343, ResourceIds2.res2131627882, ResourceIds2.res2131624395, ResourceIds2.res2131627934, ResourceIds2.res2131624447, ResourceIds2.res2131624513, ResourceIds2.res2131624566,
				ResourceIds2.res2131626246, ResourceIds2.res2131626298, ResourceIds2.res2131626350, ResourceIds2.res2131626402, ResourceIds2.res2131626454, ResourceIds2.res2131626506, ResourceIds2.res2131626558, ResourceIds2.res2131626610, ResourceIds2.res2131626662, ResourceIds2.res2131626714,
				ResourceIds2.res2131626766, ResourceIds2.res2131626818, ResourceIds2.res2131626870, ResourceIds2.res2131626922, ResourceIds2.res2131626974, ResourceIds2.res2131627026, ResourceIds2.res2131627078, ResourceIds2.res2131627130, ResourceIds2.res2131627182, ResourceIds2.res2131627234,
				ResourceIds2.res2131627286, ResourceIds2.res2131627338, ResourceIds2.res2131627390, ResourceIds2.res2131627442, ResourceIds2.res2131627494, ResourceIds2.res2131627546, ResourceIds2.res2131624619, ResourceIds2.res2131624673, ResourceIds2.res2131624725, ResourceIds2.res2131624840,
				ResourceIds2.res2131624892, ResourceIds2.res2131624944, ResourceIds2.res2131624996, ResourceIds2.res2131625048, ResourceIds2.res2131625100, ResourceIds2.res2131625152, ResourceIds2.res2131625204, ResourceIds2.res2131625282, ResourceIds2.res2131625409, ResourceIds2.res2131625486,
				ResourceIds2.res2131625604, ResourceIds2.res2131625656, ResourceIds2.res2131625728, ResourceIds2.res2131625780, ResourceIds2.res2131625832, ResourceIds2.res2131625884, ResourceIds2.res2131625935, ResourceIds2.res2131625987, ResourceIds2.res2131626039, ResourceIds2.res2131626091,
				ResourceIds2.res2131626142, ResourceIds2.res2131626194, ResourceIds2.res2131624032, ResourceIds2.res2131624084, ResourceIds2.res2131627599, ResourceIds2.res2131624136, ResourceIds2.res2131627651, ResourceIds2.res2131624188, ResourceIds2.res2131627703, ResourceIds2.res2131624240,
				ResourceIds2.res2131627755, ResourceIds2.res2131624292, ResourceIds2.res2131627831, ResourceIds2.res2131624344, ResourceIds2.res2131627883, ResourceIds2.res2131624396, ResourceIds2.res2131627935, ResourceIds2.res2131624448, ResourceIds2.res2131624514, ResourceIds2.res2131624567,
				ResourceIds2.res2131626247, ResourceIds2.res2131626299, ResourceIds2.res2131626351, ResourceIds2.res2131626403, ResourceIds2.res2131626455, ResourceIds2.res2131626507, ResourceIds2.res2131626559, ResourceIds2.res2131626611, ResourceIds2.res2131626663, ResourceIds2.res2131626715,
				ResourceIds2.res2131626767, ResourceIds2.res2131626819, ResourceIds2.res2131626871, ResourceIds2.res2131626923, ResourceIds2.res2131626975, ResourceIds2.res2131627027, ResourceIds2.res2131627079, ResourceIds2.res2131627131, ResourceIds2.res2131627183, ResourceIds2.res2131627235,
				ResourceIds2.res2131627287, ResourceIds2.res2131627339, ResourceIds2.res2131627391, ResourceIds2.res2131627443, ResourceIds2.res2131627495, ResourceIds2.res2131627547, ResourceIds2.res2131624621, ResourceIds2.res2131624674, ResourceIds2.res2131624726, ResourceIds2.res2131624841,
				ResourceIds2.res2131624893, ResourceIds2.res2131624945, ResourceIds2.res2131624997, ResourceIds2.res2131625049, ResourceIds2.res2131625101, ResourceIds2.res2131625153, ResourceIds2.res2131625205, ResourceIds2.res2131625283, ResourceIds2.res2131625410, ResourceIds2.res2131625487,
				ResourceIds2.res2131625605, ResourceIds2.res2131625657, ResourceIds2.res2131625729, ResourceIds2.res2131625781, ResourceIds2.res2131625833, ResourceIds2.res2131625885, ResourceIds2.res2131625936, ResourceIds2.res2131625988, ResourceIds2.res2131626040, ResourceIds2.res2131626092,
				ResourceIds2.res2131626143, ResourceIds2.res2131626195, ResourceIds2.res2131624033, ResourceIds2.res2131624085, ResourceIds2.res2131627600, ResourceIds2.res2131624137, ResourceIds2.res2131627652, ResourceIds2.res2131624189, ResourceIds2.res2131627704, ResourceIds2.res2131624241,
				ResourceIds2.res2131627756, ResourceIds2.res2131624293, ResourceIds2.res2131627832, ResourceIds2.res2131624345, ResourceIds2.res2131627884, ResourceIds2.res2131624397, ResourceIds2.res2131627936, ResourceIds2.res2131624449, ResourceIds2.res2131624515, ResourceIds2.res2131624568,
				ResourceIds2.res2131626248, ResourceIds2.res2131626300, ResourceIds2.res2131626352, ResourceIds2.res2131626404, ResourceIds2.res2131626456, ResourceIds2.res2131626508, ResourceIds2.res2131626560, ResourceIds2.res2131626612, ResourceIds2.res2131626664, ResourceIds2.res2131626716,
				ResourceIds2.res2131626768, ResourceIds2.res2131626820, ResourceIds2.res2131626872, ResourceIds2.res2131626924, ResourceIds2.res2131626976, ResourceIds2.res2131627028, ResourceIds2.res2131627080, ResourceIds2.res2131627132, ResourceIds2.res2131627184, ResourceIds2.res2131627236,
				ResourceIds2.res2131627288, ResourceIds2.res2131627340, ResourceIds2.res2131627392, ResourceIds2.res2131627444, ResourceIds2.res2131627496, ResourceIds2.res2131627548, ResourceIds2.res2131624622, ResourceIds2.res2131624675, ResourceIds2.res2131624727, ResourceIds2.res2131624842,
				ResourceIds2.res2131624894, ResourceIds2.res2131624946, ResourceIds2.res2131624998, ResourceIds2.res2131625050, ResourceIds2.res2131625102, ResourceIds2.res2131625154, ResourceIds2.res2131625206, ResourceIds2.res2131625284, ResourceIds2.res2131625411, ResourceIds2.res2131625488,
				ResourceIds2.res2131625606, ResourceIds2.res2131625658, ResourceIds2.res2131625730, ResourceIds2.res2131625782, ResourceIds2.res2131625834, ResourceIds2.res2131625937, ResourceIds2.res2131625989, ResourceIds2.res2131626041, ResourceIds2.res2131626093, ResourceIds2.res2131626144,
				ResourceIds2.res2131626196, ResourceIds2.res2131624034, ResourceIds2.res2131624086, ResourceIds2.res2131627601, ResourceIds2.res2131624138, ResourceIds2.res2131627653, ResourceIds2.res2131624190, ResourceIds2.res2131627705, ResourceIds2.res2131624242, ResourceIds2.res2131627779,
				ResourceIds2.res2131624294, ResourceIds2.res2131627833, ResourceIds2.res2131624346, ResourceIds2.res2131627885, ResourceIds2.res2131624398, ResourceIds2.res2131627938, ResourceIds2.res2131624450, ResourceIds2.res2131624516, ResourceIds2.res2131624569, ResourceIds2.res2131626249,
				ResourceIds2.res2131626301, ResourceIds2.res2131626353, ResourceIds2.res2131626405, ResourceIds2.res2131626457, ResourceIds2.res2131626509, ResourceIds2.res2131626561, ResourceIds2.res2131626613, ResourceIds2.res2131626665, ResourceIds2.res2131626717, ResourceIds2.res2131626769,
				ResourceIds2.res2131626821, ResourceIds2.res2131626873, ResourceIds2.res2131626925, ResourceIds2.res2131626977, ResourceIds2.res2131627029, ResourceIds2.res2131627081, ResourceIds2.res2131627133, ResourceIds2.res2131627185, ResourceIds2.res2131627237, ResourceIds2.res2131627289,
				ResourceIds2.res2131627341, ResourceIds2.res2131627393, ResourceIds2.res2131627445, ResourceIds2.res2131627497, ResourceIds2.res2131627549, ResourceIds2.res2131624623, ResourceIds2.res2131624676, ResourceIds2.res2131624728, ResourceIds2.res2131624843, ResourceIds2.res2131624895,
				ResourceIds2.res2131624947, ResourceIds2.res2131624999, ResourceIds2.res2131625051, ResourceIds2.res2131625103, ResourceIds2.res2131625155, ResourceIds2.res2131625207, ResourceIds2.res2131625285, ResourceIds2.res2131625412, ResourceIds2.res2131625489, ResourceIds2.res2131625607,
				ResourceIds2.res2131625659, ResourceIds2.res2131625731, ResourceIds2.res2131625783, ResourceIds2.res2131625835, ResourceIds2.res2131625886, ResourceIds2.res2131625938, ResourceIds2.res2131625990, ResourceIds2.res2131626042, ResourceIds2.res2131626094, ResourceIds2.res2131626145,
				ResourceIds2.res2131626197, ResourceIds2.res2131624035, ResourceIds2.res2131624087, ResourceIds2.res2131627602, ResourceIds2.res2131624139, ResourceIds2.res2131627654, ResourceIds2.res2131624191, ResourceIds2.res2131627706, ResourceIds2.res2131624243, ResourceIds2.res2131627782,
				ResourceIds2.res2131624295, ResourceIds2.res2131627834, ResourceIds2.res2131624347, ResourceIds2.res2131627886, ResourceIds2.res2131624399, ResourceIds2.res2131627940, ResourceIds2.res2131624451, ResourceIds2.res2131624517, ResourceIds2.res2131624570, ResourceIds2.res2131626250,
				ResourceIds2.res2131626302, ResourceIds2.res2131626354, ResourceIds2.res2131626406, ResourceIds2.res2131626458, ResourceIds2.res2131626510, ResourceIds2.res2131626562, ResourceIds2.res2131626614, ResourceIds2.res2131626666, ResourceIds2.res2131626718, ResourceIds2.res2131626770,
				ResourceIds2.res2131626822, ResourceIds2.res2131626874, ResourceIds2.res2131626926, ResourceIds2.res2131626978, ResourceIds2.res2131627030, ResourceIds2.res2131627082, ResourceIds2.res2131627134, ResourceIds2.res2131627186, ResourceIds2.res2131627238, ResourceIds2.res2131627290,
				ResourceIds2.res2131627342, ResourceIds2.res2131627394, ResourceIds2.res2131627446, ResourceIds2.res2131627498, ResourceIds2.res2131627550, ResourceIds2.res2131624624, ResourceIds2.res2131624677, ResourceIds2.res2131624729, ResourceIds2.res2131624844, ResourceIds2.res2131624896,
				ResourceIds2.res2131624948, ResourceIds2.res2131625000, ResourceIds2.res2131625052, ResourceIds2.res2131625104, ResourceIds2.res2131625156, ResourceIds2.res2131625208, ResourceIds2.res2131625286, ResourceIds2.res2131625413, ResourceIds2.res2131625490, ResourceIds2.res2131625608,
				ResourceIds2.res2131625660, ResourceIds2.res2131625732, ResourceIds2.res2131625784, ResourceIds2.res2131625836, ResourceIds2.res2131625887, ResourceIds2.res2131625939, ResourceIds2.res2131625991, ResourceIds2.res2131626043, ResourceIds2.res2131626095, ResourceIds2.res2131626146,
				ResourceIds2.res2131626198, ResourceIds2.res2131624036, ResourceIds2.res2131624088, ResourceIds2.res2131627603, ResourceIds2.res2131624140, ResourceIds2.res2131627655, ResourceIds2.res2131624192, ResourceIds2.res2131627707, ResourceIds2.res2131624244, ResourceIds2.res2131627783,
				ResourceIds2.res2131624296, ResourceIds2.res2131627835, ResourceIds2.res2131624348, ResourceIds2.res2131627887, ResourceIds2.res2131624400, ResourceIds2.res2131627941, ResourceIds2.res2131624452, ResourceIds2.res2131624518, ResourceIds2.res2131624571, ResourceIds2.res2131626251,
				ResourceIds2.res2131626303, ResourceIds2.res2131626355, ResourceIds2.res2131626407, ResourceIds2.res2131626459, ResourceIds2.res2131626511, ResourceIds2.res2131626563, ResourceIds2.res2131626615, ResourceIds2.res2131626667, ResourceIds2.res2131626719, ResourceIds2.res2131626771,
				ResourceIds2.res2131626823, ResourceIds2.res2131626875, ResourceIds2.res2131626927, ResourceIds2.res2131626979, ResourceIds2.res2131627031, ResourceIds2.res2131627083, ResourceIds2.res2131627135, ResourceIds2.res2131627187, ResourceIds2.res2131627239, ResourceIds2.res2131627291,
				ResourceIds2.res2131627343, ResourceIds2.res2131627395, ResourceIds2.res2131627447, ResourceIds2.res2131627499, ResourceIds2.res2131627551, ResourceIds2.res2131624626, ResourceIds2.res2131624678, ResourceIds2.res2131624730, ResourceIds2.res2131624845, ResourceIds2.res2131624897,
				ResourceIds2.res2131624949, ResourceIds2.res2131625001, ResourceIds2.res2131625053, ResourceIds2.res2131625105, ResourceIds2.res2131625157, ResourceIds2.res2131625209, ResourceIds2.res2131625287, ResourceIds2.res2131625414, ResourceIds2.res2131625491, ResourceIds2.res2131625609,
				ResourceIds2.res2131625661, ResourceIds2.res2131625733, ResourceIds2.res2131625785, ResourceIds2.res2131625837, ResourceIds2.res2131625888, ResourceIds2.res2131625940, ResourceIds2.res2131625992, ResourceIds2.res2131626044, ResourceIds2.res2131626096, ResourceIds2.res2131626147,
				ResourceIds2.res2131626199, ResourceIds2.res2131624037, ResourceIds2.res2131624089, ResourceIds2.res2131627604, ResourceIds2.res2131624141, ResourceIds2.res2131627656, ResourceIds2.res2131624193, ResourceIds2.res2131627708, ResourceIds2.res2131624245, ResourceIds2.res2131627784,
				ResourceIds2.res2131624297, ResourceIds2.res2131627836, ResourceIds2.res2131624349, ResourceIds2.res2131627888, ResourceIds2.res2131624401, ResourceIds2.res2131627946, ResourceIds2.res2131624453, ResourceIds2.res2131624519, ResourceIds2.res2131624572, ResourceIds2.res2131626252,
				ResourceIds2.res2131626304, ResourceIds2.res2131626356, ResourceIds2.res2131626408, ResourceIds2.res2131626460, ResourceIds2.res2131626512, ResourceIds2.res2131626564, ResourceIds2.res2131626616, ResourceIds2.res2131626668, ResourceIds2.res2131626720, ResourceIds2.res2131626772,
				ResourceIds2.res2131626824, ResourceIds2.res2131626876, ResourceIds2.res2131626928, ResourceIds2.res2131626980, ResourceIds2.res2131627032, ResourceIds2.res2131627084, ResourceIds2.res2131627136, ResourceIds2.res2131627188, ResourceIds2.res2131627240, ResourceIds2.res2131627292,
				ResourceIds2.res2131627344, ResourceIds2.res2131627396, ResourceIds2.res2131627448, ResourceIds2.res2131627500, ResourceIds2.res2131627552, ResourceIds2.res2131624627, ResourceIds2.res2131624679, ResourceIds2.res2131624731, ResourceIds2.res2131624846, ResourceIds2.res2131624898,
				ResourceIds2.res2131624950, ResourceIds2.res2131625002, ResourceIds2.res2131625054, ResourceIds2.res2131625106, ResourceIds2.res2131625158, ResourceIds2.res2131625210, ResourceIds2.res2131625288, ResourceIds2.res2131625415, ResourceIds2.res2131625492, ResourceIds2.res2131625610,
				ResourceIds2.res2131625662, ResourceIds2.res2131625734, ResourceIds2.res2131625786, ResourceIds2.res2131625838, ResourceIds2.res2131625889, ResourceIds2.res2131625941, ResourceIds2.res2131625993, ResourceIds2.res2131626045, ResourceIds2.res2131626097, ResourceIds2.res2131626148,
				ResourceIds2.res2131626200, ResourceIds2.res2131624038, ResourceIds2.res2131624090, ResourceIds2.res2131627605, ResourceIds2.res2131624142, ResourceIds2.res2131627657, ResourceIds2.res2131624194, ResourceIds2.res2131627709, ResourceIds2.res2131624246, ResourceIds2.res2131627785,
				ResourceIds2.res2131624298, ResourceIds2.res2131627837, ResourceIds2.res2131624350, ResourceIds2.res2131627889, ResourceIds2.res2131624402, ResourceIds2.res2131627947, ResourceIds2.res2131624454, ResourceIds2.res2131624520, ResourceIds2.res2131624573, ResourceIds2.res2131626253,
				ResourceIds2.res2131626305, ResourceIds2.res2131626357, ResourceIds2.res2131626409, ResourceIds2.res2131626461, ResourceIds2.res2131626513, ResourceIds2.res2131626565, ResourceIds2.res2131626617, ResourceIds2.res2131626669, ResourceIds2.res2131626721, ResourceIds2.res2131626773,
				ResourceIds2.res2131626825, ResourceIds2.res2131626877, ResourceIds2.res2131626929, ResourceIds2.res2131626981, ResourceIds2.res2131627033, ResourceIds2.res2131627085, ResourceIds2.res2131627137, ResourceIds2.res2131627189, ResourceIds2.res2131627241, ResourceIds2.res2131627293,
				ResourceIds2.res2131627345, ResourceIds2.res2131627397, ResourceIds2.res2131627449, ResourceIds2.res2131627501, ResourceIds2.res2131627553, ResourceIds2.res2131624628, ResourceIds2.res2131624680, ResourceIds2.res2131624732, ResourceIds2.res2131624847, ResourceIds2.res2131624899,
				ResourceIds2.res2131624951, ResourceIds2.res2131625003, ResourceIds2.res2131625055, ResourceIds2.res2131625107, ResourceIds2.res2131625159, ResourceIds2.res2131625211, ResourceIds2.res2131625289, ResourceIds2.res2131625416, ResourceIds2.res2131625494, ResourceIds2.res2131625611,
				ResourceIds2.res2131625663, ResourceIds2.res2131625735, ResourceIds2.res2131625787, ResourceIds2.res2131625839, ResourceIds2.res2131625890, ResourceIds2.res2131625942, ResourceIds2.res2131625994, ResourceIds2.res2131626046, ResourceIds2.res2131626098, ResourceIds2.res2131626149,
				ResourceIds2.res2131626201, ResourceIds2.res2131624039, ResourceIds2.res2131624091, ResourceIds2.res2131627606, ResourceIds2.res2131624143, ResourceIds2.res2131627658, ResourceIds2.res2131624195, ResourceIds2.res2131627710, ResourceIds2.res2131624247, ResourceIds2.res2131627786,
				ResourceIds2.res2131624299, ResourceIds2.res2131627838, ResourceIds2.res2131624351, ResourceIds2.res2131627890, ResourceIds2.res2131624403, ResourceIds2.res2131627949, ResourceIds2.res2131624455, ResourceIds2.res2131624521, ResourceIds2.res2131624574, ResourceIds2.res2131626254,
				ResourceIds2.res2131626306, ResourceIds2.res2131626358, ResourceIds2.res2131626410, ResourceIds2.res2131626462, ResourceIds2.res2131626514, ResourceIds2.res2131626566, ResourceIds2.res2131626618, ResourceIds2.res2131626670, ResourceIds2.res2131626722, ResourceIds2.res2131626774,
				ResourceIds2.res2131626826, ResourceIds2.res2131626878, ResourceIds2.res2131626930, ResourceIds2.res2131626982, ResourceIds2.res2131627034, ResourceIds2.res2131627086, ResourceIds2.res2131627138, ResourceIds2.res2131627190, ResourceIds2.res2131627242, ResourceIds2.res2131627294,
				ResourceIds2.res2131627346, ResourceIds2.res2131627398, ResourceIds2.res2131627450, ResourceIds2.res2131627502, ResourceIds2.res2131627554, ResourceIds2.res2131624629, ResourceIds2.res2131624681, ResourceIds2.res2131624733, ResourceIds2.res2131624848, ResourceIds2.res2131624900,
				ResourceIds2.res2131624952, ResourceIds2.res2131625004, ResourceIds2.res2131625056, ResourceIds2.res2131625108, ResourceIds2.res2131625160, ResourceIds2.res2131625212, ResourceIds2.res2131625290, ResourceIds2.res2131625417, ResourceIds2.res2131625496, ResourceIds2.res2131625612,
				ResourceIds2.res2131625664, ResourceIds2.res2131625736, ResourceIds2.res2131625788, ResourceIds2.res2131625840, ResourceIds2.res2131625891, ResourceIds2.res2131625943, ResourceIds2.res2131625995, ResourceIds2.res2131626047, ResourceIds2.res2131626099, ResourceIds2.res2131626150,
				ResourceIds2.res2131626202, ResourceIds2.res2131624040, ResourceIds2.res2131624092, ResourceIds2.res2131627607, ResourceIds2.res2131624144, ResourceIds2.res2131627659, ResourceIds2.res2131624196, ResourceIds2.res2131627711, ResourceIds2.res2131624248, ResourceIds2.res2131627787,
				ResourceIds2.res2131624300, ResourceIds2.res2131627839, ResourceIds2.res2131624352, ResourceIds2.res2131627891, ResourceIds2.res2131624404, ResourceIds2.res2131624456, ResourceIds2.res2131624522, ResourceIds2.res2131624575, ResourceIds2.res2131626255, ResourceIds2.res2131626307,
				ResourceIds2.res2131626359, ResourceIds2.res2131626411, ResourceIds2.res2131626463, ResourceIds2.res2131626515, ResourceIds2.res2131626567, ResourceIds2.res2131626619, ResourceIds2.res2131626671, ResourceIds2.res2131626723, ResourceIds2.res2131626775, ResourceIds2.res2131626827,
				ResourceIds2.res2131626879, ResourceIds2.res2131626931, ResourceIds2.res2131626983, ResourceIds2.res2131627035, ResourceIds2.res2131627087, ResourceIds2.res2131627139, ResourceIds2.res2131627191, ResourceIds2.res2131627243, ResourceIds2.res2131627295, ResourceIds2.res2131627347,
				ResourceIds2.res2131627399, ResourceIds2.res2131627451, ResourceIds2.res2131627503, ResourceIds2.res2131627555, ResourceIds2.res2131624630, ResourceIds2.res2131624682, ResourceIds2.res2131624734, ResourceIds2.res2131624849, ResourceIds2.res2131624901, ResourceIds2.res2131624953,
				ResourceIds2.res2131625005, ResourceIds2.res2131625057, ResourceIds2.res2131625109, ResourceIds2.res2131625161, ResourceIds2.res2131625221, ResourceIds2.res2131625291, ResourceIds2.res2131625421, ResourceIds2.res2131625497, ResourceIds2.res2131625613, ResourceIds2.res2131625665,
				ResourceIds2.res2131625737, ResourceIds2.res2131625789, ResourceIds2.res2131625841, ResourceIds2.res2131625892, ResourceIds2.res2131625944, ResourceIds2.res2131625996, ResourceIds2.res2131626048, ResourceIds2.res2131626100, ResourceIds2.res2131626151, ResourceIds2.res2131626203,
				ResourceIds2.res2131624041, ResourceIds2.res2131624093, ResourceIds2.res2131627608, ResourceIds2.res2131624145, ResourceIds2.res2131627660, ResourceIds2.res2131624197, ResourceIds2.res2131627712, ResourceIds2.res2131624249, ResourceIds2.res2131627788, ResourceIds2.res2131624301,
				ResourceIds2.res2131627840, ResourceIds2.res2131624353, ResourceIds2.res2131627892, ResourceIds2.res2131624405, ResourceIds2.res2131624457, ResourceIds2.res2131624524, ResourceIds2.res2131624576, ResourceIds2.res2131626256, ResourceIds2.res2131626308, ResourceIds2.res2131626360,
				ResourceIds2.res2131626412, ResourceIds2.res2131626464, ResourceIds2.res2131626516, ResourceIds2.res2131626568, ResourceIds2.res2131626620, ResourceIds2.res2131626672, ResourceIds2.res2131626724, ResourceIds2.res2131626776, ResourceIds2.res2131626828, ResourceIds2.res2131626880,
				ResourceIds2.res2131626932, ResourceIds2.res2131626984, ResourceIds2.res2131627036, ResourceIds2.res2131627088, ResourceIds2.res2131627140, ResourceIds2.res2131627192, ResourceIds2.res2131627244, ResourceIds2.res2131627296, ResourceIds2.res2131627348, ResourceIds2.res2131627400,
				ResourceIds2.res2131627452, ResourceIds2.res2131627504, ResourceIds2.res2131627556, ResourceIds2.res2131624631, ResourceIds2.res2131624683, ResourceIds2.res2131624735, ResourceIds2.res2131624850, ResourceIds2.res2131624902, ResourceIds2.res2131624954, ResourceIds2.res2131625006,
				ResourceIds2.res2131625058, ResourceIds2.res2131625110, ResourceIds2.res2131625162, ResourceIds2.res2131625223, ResourceIds2.res2131625292, ResourceIds2.res2131625435, ResourceIds2.res2131625498, ResourceIds2.res2131625614, ResourceIds2.res2131625666, ResourceIds2.res2131625738,
				ResourceIds2.res2131625790, ResourceIds2.res2131625842, ResourceIds2.res2131625893, ResourceIds2.res2131625945, ResourceIds2.res2131625997, ResourceIds2.res2131626049, ResourceIds2.res2131626101, ResourceIds2.res2131626152, ResourceIds2.res2131626204, ResourceIds2.res2131624042,
				ResourceIds2.res2131624094, ResourceIds2.res2131627609, ResourceIds2.res2131624146, ResourceIds2.res2131627661, ResourceIds2.res2131624198, ResourceIds2.res2131627713, ResourceIds2.res2131624250, ResourceIds2.res2131627789, ResourceIds2.res2131624302, ResourceIds2.res2131627841,
				ResourceIds2.res2131624354, ResourceIds2.res2131627893, ResourceIds2.res2131624406, ResourceIds2.res2131624458, ResourceIds2.res2131624525, ResourceIds2.res2131624577, ResourceIds2.res2131626257, ResourceIds2.res2131626309, ResourceIds2.res2131626361, ResourceIds2.res2131626413,
				ResourceIds2.res2131626465, ResourceIds2.res2131626517, ResourceIds2.res2131626569, ResourceIds2.res2131626621, ResourceIds2.res2131626673, ResourceIds2.res2131626725, ResourceIds2.res2131626777, ResourceIds2.res2131626829, ResourceIds2.res2131626881, ResourceIds2.res2131626933,
				ResourceIds2.res2131626985, ResourceIds2.res2131627037, ResourceIds2.res2131627089, ResourceIds2.res2131627141, ResourceIds2.res2131627193, ResourceIds2.res2131627245, ResourceIds2.res2131627297, ResourceIds2.res2131627349, ResourceIds2.res2131627401, ResourceIds2.res2131627453,
				ResourceIds2.res2131627505, ResourceIds2.res2131627557, ResourceIds2.res2131624632, ResourceIds2.res2131624684, ResourceIds2.res2131624736, ResourceIds2.res2131624851, ResourceIds2.res2131624903, ResourceIds2.res2131624955, ResourceIds2.res2131625007, ResourceIds2.res2131625059,
				ResourceIds2.res2131625111, ResourceIds2.res2131625163, ResourceIds2.res2131625241, ResourceIds2.res2131625293, ResourceIds2.res2131625445, ResourceIds2.res2131625499, ResourceIds2.res2131625615, ResourceIds2.res2131625667, ResourceIds2.res2131625739, ResourceIds2.res2131625791,
				ResourceIds2.res2131625843, ResourceIds2.res2131625894, ResourceIds2.res2131625946, ResourceIds2.res2131625998, ResourceIds2.res2131626050, ResourceIds2.res2131626102, ResourceIds2.res2131626153, ResourceIds2.res2131626205, ResourceIds2.res2131624043, ResourceIds2.res2131624095,
				ResourceIds2.res2131627610, ResourceIds2.res2131624147, ResourceIds2.res2131627662, ResourceIds2.res2131624199, ResourceIds2.res2131627714, ResourceIds2.res2131624251, ResourceIds2.res2131627790, ResourceIds2.res2131624303, ResourceIds2.res2131627842, ResourceIds2.res2131624355,
				ResourceIds2.res2131627894, ResourceIds2.res2131624407, ResourceIds2.res2131624459, ResourceIds2.res2131624526, ResourceIds2.res2131624578, ResourceIds2.res2131626258, ResourceIds2.res2131626310, ResourceIds2.res2131626362, ResourceIds2.res2131626414, ResourceIds2.res2131626466,
				ResourceIds2.res2131626518, ResourceIds2.res2131626570, ResourceIds2.res2131626622, ResourceIds2.res2131626674, ResourceIds2.res2131626726, ResourceIds2.res2131626778, ResourceIds2.res2131626830, ResourceIds2.res2131626882, ResourceIds2.res2131626934, ResourceIds2.res2131626986,
				ResourceIds2.res2131627038, ResourceIds2.res2131627090, ResourceIds2.res2131627142, ResourceIds2.res2131627194, ResourceIds2.res2131627246, ResourceIds2.res2131627298, ResourceIds2.res2131627350, ResourceIds2.res2131627402, ResourceIds2.res2131627454, ResourceIds2.res2131627506,
				ResourceIds2.res2131627558, ResourceIds2.res2131624633, ResourceIds2.res2131624685, ResourceIds2.res2131624737, ResourceIds2.res2131624852, ResourceIds2.res2131624904, ResourceIds2.res2131624956, ResourceIds2.res2131625008, ResourceIds2.res2131625060, ResourceIds2.res2131625112,
				ResourceIds2.res2131625164, ResourceIds2.res2131625242, ResourceIds2.res2131625294, ResourceIds2.res2131625446, ResourceIds2.res2131625500, ResourceIds2.res2131625616, ResourceIds2.res2131625668, ResourceIds2.res2131625740, ResourceIds2.res2131625792, ResourceIds2.res2131625844,
				ResourceIds2.res2131625895, ResourceIds2.res2131625947, ResourceIds2.res2131625999, ResourceIds2.res2131626051, ResourceIds2.res2131626103, ResourceIds2.res2131626154, ResourceIds2.res2131626206, ResourceIds2.res2131624044, ResourceIds2.res2131624096, ResourceIds2.res2131627611,
				ResourceIds2.res2131624148, ResourceIds2.res2131627663, ResourceIds2.res2131624200, ResourceIds2.res2131627715, ResourceIds2.res2131624252, ResourceIds2.res2131627791, ResourceIds2.res2131624304, ResourceIds2.res2131627843, ResourceIds2.res2131624356, ResourceIds2.res2131627895,
				ResourceIds2.res2131624408, ResourceIds2.res2131624460, ResourceIds2.res2131624527, ResourceIds2.res2131624579, ResourceIds2.res2131626259, ResourceIds2.res2131626311, ResourceIds2.res2131626363, ResourceIds2.res2131626415, ResourceIds2.res2131626467, ResourceIds2.res2131626519,
				ResourceIds2.res2131626571, ResourceIds2.res2131626623, ResourceIds2.res2131626675, ResourceIds2.res2131626727, ResourceIds2.res2131626779, ResourceIds2.res2131626831, ResourceIds2.res2131626883, ResourceIds2.res2131626935, ResourceIds2.res2131626987, ResourceIds2.res2131627039,
				ResourceIds2.res2131627091, ResourceIds2.res2131627143, ResourceIds2.res2131627195, ResourceIds2.res2131627247, ResourceIds2.res2131627299, ResourceIds2.res2131627351, ResourceIds2.res2131627403, ResourceIds2.res2131627455, ResourceIds2.res2131627507, ResourceIds2.res2131627559,
				ResourceIds2.res2131624634, ResourceIds2.res2131624686, ResourceIds2.res2131624738, ResourceIds2.res2131624853, ResourceIds2.res2131624905, ResourceIds2.res2131624957, ResourceIds2.res2131625009, ResourceIds2.res2131625061, ResourceIds2.res2131625113, ResourceIds2.res2131625165,
				ResourceIds2.res2131625243, ResourceIds2.res2131625295, ResourceIds2.res2131625447, ResourceIds2.res2131625501, ResourceIds2.res2131625617, ResourceIds2.res2131625669, ResourceIds2.res2131625741, ResourceIds2.res2131625793, ResourceIds2.res2131625845, ResourceIds2.res2131625896,
				ResourceIds2.res2131625948, ResourceIds2.res2131626000, ResourceIds2.res2131626052, ResourceIds2.res2131626104, ResourceIds2.res2131626155, ResourceIds2.res2131626207, ResourceIds2.res2131624045, ResourceIds2.res2131624097, ResourceIds2.res2131627612, ResourceIds2.res2131624149,
				ResourceIds2.res2131627664, ResourceIds2.res2131624201, ResourceIds2.res2131627716, ResourceIds2.res2131624253, ResourceIds2.res2131627792, ResourceIds2.res2131624305, ResourceIds2.res2131627844, ResourceIds2.res2131624357, ResourceIds2.res2131627896, ResourceIds2.res2131624409,
				ResourceIds2.res2131624461, ResourceIds2.res2131624528, ResourceIds2.res2131624580, ResourceIds2.res2131626260, ResourceIds2.res2131626312, ResourceIds2.res2131626364, ResourceIds2.res2131626416, ResourceIds2.res2131626468, ResourceIds2.res2131626520, ResourceIds2.res2131626572,
				ResourceIds2.res2131626624, ResourceIds2.res2131626676, ResourceIds2.res2131626728, ResourceIds2.res2131626780, ResourceIds2.res2131626832, ResourceIds2.res2131626884, ResourceIds2.res2131626936, ResourceIds2.res2131626988, ResourceIds2.res2131627040, ResourceIds2.res2131627092,
				ResourceIds2.res2131627144, ResourceIds2.res2131627196, ResourceIds2.res2131627248, ResourceIds2.res2131627300, ResourceIds2.res2131627352, ResourceIds2.res2131627404, ResourceIds2.res2131627456, ResourceIds2.res2131627508, ResourceIds2.res2131627560, ResourceIds2.res2131624635,
				ResourceIds2.res2131624687, ResourceIds2.res2131624739, ResourceIds2.res2131624854, ResourceIds2.res2131624906, ResourceIds2.res2131624958, ResourceIds2.res2131625010, ResourceIds2.res2131625062, ResourceIds2.res2131625114, ResourceIds2.res2131625166, ResourceIds2.res2131625244,
				ResourceIds2.res2131625296, ResourceIds2.res2131625448, ResourceIds2.res2131625502, ResourceIds2.res2131625618, ResourceIds2.res2131625670, ResourceIds2.res2131625742, ResourceIds2.res2131625794, ResourceIds2.res2131625846, ResourceIds2.res2131625897, ResourceIds2.res2131625949,
				ResourceIds2.res2131626001, ResourceIds2.res2131626053, ResourceIds2.res2131626105, ResourceIds2.res2131626156, ResourceIds2.res2131626208, ResourceIds2.res2131624046, ResourceIds2.res2131624098, ResourceIds2.res2131627613, ResourceIds2.res2131624150, ResourceIds2.res2131627665,
				ResourceIds2.res2131624202, ResourceIds2.res2131627717, ResourceIds2.res2131624254, ResourceIds2.res2131627793, ResourceIds2.res2131624306, ResourceIds2.res2131627845, ResourceIds2.res2131624358, ResourceIds2.res2131627897, ResourceIds2.res2131624410, ResourceIds2.res2131624462,
				ResourceIds2.res2131624529, ResourceIds2.res2131624581, ResourceIds2.res2131626261, ResourceIds2.res2131626313, ResourceIds2.res2131626365, ResourceIds2.res2131626417, ResourceIds2.res2131626469, ResourceIds2.res2131626521, ResourceIds2.res2131626573, ResourceIds2.res2131626625,
				ResourceIds2.res2131626677, ResourceIds2.res2131626729, ResourceIds2.res2131626781, ResourceIds2.res2131626833, ResourceIds2.res2131626885, ResourceIds2.res2131626937, ResourceIds2.res2131626989, ResourceIds2.res2131627041, ResourceIds2.res2131627093, ResourceIds2.res2131627145,
				ResourceIds2.res2131627197, ResourceIds2.res2131627249, ResourceIds2.res2131627301, ResourceIds2.res2131627353, ResourceIds2.res2131627405, ResourceIds2.res2131627457, ResourceIds2.res2131627509, ResourceIds2.res2131627561, ResourceIds2.res2131624636, ResourceIds2.res2131624688,
				ResourceIds2.res2131624740, ResourceIds2.res2131624855, ResourceIds2.res2131624907, ResourceIds2.res2131624959, ResourceIds2.res2131625011, ResourceIds2.res2131625063, ResourceIds2.res2131625115, ResourceIds2.res2131625167, ResourceIds2.res2131625245, ResourceIds2.res2131625297,
				ResourceIds2.res2131625449, ResourceIds2.res2131625503, ResourceIds2.res2131625619, ResourceIds2.res2131625671, ResourceIds2.res2131625743, ResourceIds2.res2131625795, ResourceIds2.res2131625847, ResourceIds2.res2131625898, ResourceIds2.res2131625950, ResourceIds2.res2131626002,
				ResourceIds2.res2131626054, ResourceIds2.res2131626106, ResourceIds2.res2131626157, ResourceIds2.res2131626209, ResourceIds2.res2131624047, ResourceIds2.res2131624099, ResourceIds2.res2131627614, ResourceIds2.res2131624151, ResourceIds2.res2131627666, ResourceIds2.res2131624203,
				ResourceIds2.res2131627718, ResourceIds2.res2131624255, ResourceIds2.res2131627794, ResourceIds2.res2131624307, ResourceIds2.res2131627846, ResourceIds2.res2131624359, ResourceIds2.res2131627898, ResourceIds2.res2131624411, ResourceIds2.res2131624463, ResourceIds2.res2131624530,
				ResourceIds2.res2131624582, ResourceIds2.res2131626262, ResourceIds2.res2131626314, ResourceIds2.res2131626366, ResourceIds2.res2131626418, ResourceIds2.res2131626470, ResourceIds2.res2131626522, ResourceIds2.res2131626574, ResourceIds2.res2131626626, ResourceIds2.res2131626678,
				ResourceIds2.res2131626730, ResourceIds2.res2131626782, ResourceIds2.res2131626834, ResourceIds2.res2131626886, ResourceIds2.res2131626938, ResourceIds2.res2131626990, ResourceIds2.res2131627042, ResourceIds2.res2131627094, ResourceIds2.res2131627146, ResourceIds2.res2131627198,
				ResourceIds2.res2131627250, ResourceIds2.res2131627302, ResourceIds2.res2131627354, ResourceIds2.res2131627406, ResourceIds2.res2131627458, ResourceIds2.res2131627510, ResourceIds2.res2131627562, ResourceIds2.res2131624637, ResourceIds2.res2131624689, ResourceIds2.res2131624741,
				ResourceIds2.res2131624856, ResourceIds2.res2131624908, ResourceIds2.res2131624960, ResourceIds2.res2131625012, ResourceIds2.res2131625064, ResourceIds2.res2131625116, ResourceIds2.res2131625168, ResourceIds2.res2131625246, ResourceIds2.res2131625298, ResourceIds2.res2131625450,
				ResourceIds2.res2131625504, ResourceIds2.res2131625620, ResourceIds2.res2131625672, ResourceIds2.res2131625744, ResourceIds2.res2131625796, ResourceIds2.res2131625848, ResourceIds2.res2131625899, ResourceIds2.res2131625951, ResourceIds2.res2131626003, ResourceIds2.res2131626055,
				ResourceIds2.res2131626107, ResourceIds2.res2131626158, ResourceIds2.res2131626210, ResourceIds2.res2131624048, ResourceIds2.res2131624100, ResourceIds2.res2131627615, ResourceIds2.res2131624152, ResourceIds2.res2131627667, ResourceIds2.res2131624204, ResourceIds2.res2131627719,
				ResourceIds2.res2131624256, ResourceIds2.res2131627795, ResourceIds2.res2131624308, ResourceIds2.res2131627847, ResourceIds2.res2131624360, ResourceIds2.res2131627899, ResourceIds2.res2131624412, ResourceIds2.res2131624464, ResourceIds2.res2131624531, ResourceIds2.res2131624583,
				ResourceIds2.res2131626263, ResourceIds2.res2131626315, ResourceIds2.res2131626367, ResourceIds2.res2131626419, ResourceIds2.res2131626471, ResourceIds2.res2131626523, ResourceIds2.res2131626575, ResourceIds2.res2131626627, ResourceIds2.res2131626679, ResourceIds2.res2131626731,
				ResourceIds2.res2131626783, ResourceIds2.res2131626835, ResourceIds2.res2131626887, ResourceIds2.res2131626939, ResourceIds2.res2131626991, ResourceIds2.res2131627043, ResourceIds2.res2131627095, ResourceIds2.res2131627147, ResourceIds2.res2131627199, ResourceIds2.res2131627251,
				ResourceIds2.res2131627303, ResourceIds2.res2131627355, ResourceIds2.res2131627407, ResourceIds2.res2131627459, ResourceIds2.res2131627511, ResourceIds2.res2131627563, ResourceIds2.res2131624638, ResourceIds2.res2131624690, ResourceIds2.res2131624742, ResourceIds2.res2131624857,
				ResourceIds2.res2131624909, ResourceIds2.res2131624961, ResourceIds2.res2131625013, ResourceIds2.res2131625065, ResourceIds2.res2131625117, ResourceIds2.res2131625169, ResourceIds2.res2131625247, ResourceIds2.res2131625299, ResourceIds2.res2131625451, ResourceIds2.res2131625505,
				ResourceIds2.res2131625621, ResourceIds2.res2131625673, ResourceIds2.res2131625745, ResourceIds2.res2131625797, ResourceIds2.res2131625849, ResourceIds2.res2131625900, ResourceIds2.res2131625952, ResourceIds2.res2131626004, ResourceIds2.res2131626056, ResourceIds2.res2131626108,
				ResourceIds2.res2131626159, ResourceIds2.res2131626211, ResourceIds2.res2131624049, ResourceIds2.res2131624101, ResourceIds2.res2131627616, ResourceIds2.res2131624153, ResourceIds2.res2131627668, ResourceIds2.res2131624205, ResourceIds2.res2131627720, ResourceIds2.res2131624257,
				ResourceIds2.res2131627796, ResourceIds2.res2131624309, ResourceIds2.res2131627848, ResourceIds2.res2131624361, ResourceIds2.res2131627900, ResourceIds2.res2131624413, ResourceIds2.res2131624465, ResourceIds2.res2131624532, ResourceIds2.res2131624584, ResourceIds2.res2131626264,
				ResourceIds2.res2131626316, ResourceIds2.res2131626368, ResourceIds2.res2131626420, ResourceIds2.res2131626472, ResourceIds2.res2131626524, ResourceIds2.res2131626576, ResourceIds2.res2131626628, ResourceIds2.res2131626680, ResourceIds2.res2131626732, ResourceIds2.res2131626784,
				ResourceIds2.res2131626836, ResourceIds2.res2131626888, ResourceIds2.res2131626940, ResourceIds2.res2131626992, ResourceIds2.res2131627044, ResourceIds2.res2131627096, ResourceIds2.res2131627148, ResourceIds2.res2131627200, ResourceIds2.res2131627252, ResourceIds2.res2131627304,
				ResourceIds2.res2131627356, ResourceIds2.res2131627408, ResourceIds2.res2131627460, ResourceIds2.res2131627512, ResourceIds2.res2131627564, ResourceIds2.res2131624639, ResourceIds2.res2131624691, ResourceIds2.res2131624743, ResourceIds2.res2131624858, ResourceIds2.res2131624910,
				ResourceIds2.res2131624962, ResourceIds2.res2131625014, ResourceIds2.res2131625066, ResourceIds2.res2131625118, ResourceIds2.res2131625170, ResourceIds2.res2131625248, ResourceIds2.res2131625300, ResourceIds2.res2131625452, ResourceIds2.res2131625506, ResourceIds2.res2131625622,
				ResourceIds2.res2131625674, ResourceIds2.res2131625746, ResourceIds2.res2131625798, ResourceIds2.res2131625850, ResourceIds2.res2131625901, ResourceIds2.res2131625953, ResourceIds2.res2131626005, ResourceIds2.res2131626057, ResourceIds2.res2131626109, ResourceIds2.res2131626160,
				ResourceIds2.res2131626212, ResourceIds2.res2131624050, ResourceIds2.res2131624102, ResourceIds2.res2131627617, ResourceIds2.res2131624154, ResourceIds2.res2131627669, ResourceIds2.res2131624206, ResourceIds2.res2131627721, ResourceIds2.res2131624258, ResourceIds2.res2131627797,
				ResourceIds2.res2131624310, ResourceIds2.res2131627849, ResourceIds2.res2131624362, ResourceIds2.res2131627901, ResourceIds2.res2131624414, ResourceIds2.res2131624466, ResourceIds2.res2131624533, ResourceIds2.res2131624585, ResourceIds2.res2131626265, ResourceIds2.res2131626317,
				ResourceIds2.res2131626369, ResourceIds2.res2131626421, ResourceIds2.res2131626473, ResourceIds2.res2131626525, ResourceIds2.res2131626577, ResourceIds2.res2131626629, ResourceIds2.res2131626681, ResourceIds2.res2131626733, ResourceIds2.res2131626785, ResourceIds2.res2131626837,
				ResourceIds2.res2131626889, ResourceIds2.res2131626941, ResourceIds2.res2131626993, ResourceIds2.res2131627045, ResourceIds2.res2131627097, ResourceIds2.res2131627149, ResourceIds2.res2131627201, ResourceIds2.res2131627253, ResourceIds2.res2131627305, ResourceIds2.res2131627357,
				ResourceIds2.res2131627409, ResourceIds2.res2131627461, ResourceIds2.res2131627513, ResourceIds2.res2131627565, ResourceIds2.res2131624640, ResourceIds2.res2131624692, ResourceIds2.res2131624744, ResourceIds2.res2131624859, ResourceIds2.res2131624911, ResourceIds2.res2131624963,
				ResourceIds2.res2131625015, ResourceIds2.res2131625067, ResourceIds2.res2131625119, ResourceIds2.res2131625171, ResourceIds2.res2131625249, ResourceIds2.res2131625301, ResourceIds2.res2131625453, ResourceIds2.res2131625507, ResourceIds2.res2131625623, ResourceIds2.res2131625675,
				ResourceIds2.res2131625747, ResourceIds2.res2131625799, ResourceIds2.res2131625851, ResourceIds2.res2131625902, ResourceIds2.res2131625954, ResourceIds2.res2131626006, ResourceIds2.res2131626058, ResourceIds2.res2131626110, ResourceIds2.res2131626161, ResourceIds2.res2131626213
		};

		// Each listed string is fetched once through the platform Resources and the result is
		// thrown away. Resources.getString throws NotFoundException for an id that is not a string
		// resource, which would stop loadAssets.
		Resources r = activity.getResources();

		// The ids are read from the last one back to the first.
		for(int i = rIds.length -1; i>=0; i--) {
			r.getString(rIds[i]);
		}
	}

    private GameButton stageSelectButton;
    /**
     * The field back button, also known as backButton2. Its listener is BackAction, and enterStage
     * shows it for the try-on.
     */
    private GameButton fieldBackButton;
    private GameButton dialogBackButton;
    /**
     * The clock-hunt finish button. changePhase shows it when play starts on a stage that
     * isStageUnlocked accepts, and a tap on it opens a confirmation dialog.
     */
    private GameButton finishButton;
    private Widget overlay;
    private Panel panelComponent;
    private ImageCell toggleOnButton;
    private ImageCell toggleOffButton;
    private boolean isInputLocked;
    private ItemCarousel firstSlider;
    private ItemCarousel secondSlider;
    private ItemRow buttonBar;
    /**
     * Set while the finish confirmation is open. processTouches takes no touch points until one of
     * the dialog's callbacks clears it.
     */
    private boolean isConfirmShown;
    private BaseScene talkWindow;
    /**
     * In phases 3 and 5, touches go to this window, or to talkWindow when that is set.
     */
    private ResultScene resultWindow;
    private Color2 baseColor;
    private int characterId;
    private ConfirmDialog confirmDialog;
    private int routeId;
    private int screenWidth;
    private int windowTitleY;
    /**
     * The talk window's top, computed in layoutWidgets as 10 above the window's nominal top edge.
     */
    private int windowY;
    private int windowWidth;
    private int windowHeight;
    /**
     * The longest slow-motion length asked for since slow motion began. setSlowMotionFps clears it
     * when slow motion ends.
     */
    private int slowDuration;
    private int stepCount;
    private int stepLimit;
    /**
     * The action kept while the interstitial ad shows. processPendingAction runs it and clears it
     * to 0.
     */
    private int requestCode;
    /**
     * Offsets for the second attempt at picking a tapped object in processTouches.
     */
    private double touchOffsetX;
    private double touchOffsetY;
    private int pendingValue;

    public SyncList loadItemList(int characterIndex, int routeIndex) {
        // Reads the bought-item list "bi_list" + character + "_" + route, with the character's
        // default weapon when the key is absent. Empty entries are skipped, so an empty stored
        // string gives an empty list.
        SyncList items = new SyncList();
        String[] entries = loadString("bi_list" + characterIndex + "_" + routeIndex,
                "" + ItemCatalog.getDefaultWeapon(characterIndex)).split(",");
        for (int i = 0; i < entries.length; i++) {
            if (!entries[i].equals("")) {
                items.add(StringUtil.parse(entries[i]));
            }
        }
        return items;
    }

    public int getChapter(int stage) {
        // Stage 0 stands for the saved current chapter of this character and difficulty,
        // defaulting to 0. Any other id gives its middle two digits; for example, 10307 gives 307
        // / 100 = 3.
        if (stage == 0) {
            return loadInt("chapter" + mineNumber + "_" + difficulty, 0);
        }
        return MathUtil.round(stage % 10000 / 100);
    }

    public void savePositionList(SyncList positions, int characterIndex, int routeIndex) {
        // Writes "poss_list" + character + "_" + route as the comma-joined text of each pair.
        // getPossessionList reads the key back as alternating id and flag entries.
        SyncList texts = new SyncList();
        for (int i = 0; i < positions.size(); i++) {
            texts.add(((IntFlagPair) positions.get(i)).toString());
        }
        saveString("poss_list" + characterIndex + "_" + routeIndex, TextUtils.joinList(",", texts));
        commit();
    }

    @Override
    public void setLanguage(String language) {
        // The same language again changes nothing. Otherwise every labelled button is rebuilt from
        // the new language's texts.
        if (language.equals(this.language)) {
            return;
        }
        this.language = language;
        super.setLanguage(language);
        messages = AppContext2.getMessages();
        removeWidget(systemButton);
        clickables.remove(systemButton);
        // retryButton is null on the first call. On later calls the old buttons leave the widget
        // and click lists first, so each kind appears only once.
        if (retryButton != null) {
            removeWidget(retryButton);
            removeWidget(stageSelectButton);
            removeWidget(titleButton);
            removeWidget(backButton);
            removeWidget(skipButton);
            removeWidget(fieldBackButton);
            removeWidget(chargeButton);
            removeClickable(retryButton);
            removeClickable(stageSelectButton);
            removeClickable(titleButton);
            // In phase 0 that phase is entered again.
            if (phase == 0) {
                setPhase(0);
            }
        }
        // rebuild the labelled buttons in the new language
        AppContext strings = AppContext2.getMainScene();
        Font buttonFont = ItemCatalog.mediumFont;
        retryButton = new GameButton(strings.get("retry"), buttonFont);
        retryButton.setListener(new RetryAction());
        stageSelectButton = new GameButton(strings.getLabel("to_stage_select"), buttonFont);
        stageSelectButton.setListener(new StageSelectAction());
        titleButton = new GameButton(strings.get("to_title"), buttonFont);
        titleButton.setListener(new TitleAction());
        backButton = new GameButton(strings.get("back"), buttonFont);
        backButton.setVisible(false);
        addWidget(retryButton);
        addWidget(stageSelectButton);
        addWidget(titleButton);
        addWidget(backButton);
        addClickable(retryButton);
        addClickable(stageSelectButton);
        addClickable(titleButton);
        // The charge gauge is also rebuilt, with the current character's 72 by 72 cell. It starts
        // hidden like the others and is not linked to a player here; initStage does that.
        chargeButton = new ResourceGauge(
                ImageManager.getInstance().loadTiles("charge_button.png", 0, 0, 72, 72)[0][mineNumber]);
        chargeButton.setVisible(false);
        addWidget(chargeButton);
        Font smallFont = ItemCatalog.smallFont;
        skipButton = new GameButton(strings.get("skip"), smallFont);
        skipButton.setVisible(false);
        addWidget(skipButton);
        fieldBackButton = new GameButton(strings.get("back"), smallFont);
        fieldBackButton.setVisible(false);
        fieldBackButton.setListener(new BackAction());
        dialogBackButton = new GameButton(strings.get("back"), smallFont);
        dialogBackButton.setVisible(false);
        dialogBackButton.setListener(new BackAction());
        addWidget(fieldBackButton);
        addWidget(dialogBackButton);
        addClickable(dialogBackButton);
        // The finish button is added to the widgets but not to the click list. processTouches
        // tests its bounds itself.
        finishButton = new GameButton(strings.get("finish"), smallFont);
        finishButton.setVisible(false);
        addWidget(finishButton);
        // The names the phases, the HUD and the try-on use for these buttons: the three backs in
        // the order built, the skip button (shown for the events) and the result row; the first
        // back is also the one the try-on takes off the screen (enterStage puts it back).
        backButton1 = backButton;
        backButton2 = fieldBackButton;
        backButton3 = dialogBackButton;
        menuButton = skipButton;
        nextButton = game2 = retryButton;
        optionPanel = storyButton = stageSelectButton;
        backgroundLayer = titleButton;
        extraButton = backButton;
        // hidden at each stage start; the clock hunt's finish button stays
        messageLabel = skipButton;
        // Positions depend on the new button sizes, so layout runs after every button exists.
        layoutWidgets();
    }

    @Override
    public void touchDown(MotionEvent event) {
        super.touchDown(event);
        // The touch point is converted with no camera, giving base screen coordinates like the HUD
        // widgets use.
        double baseX = toWorldX(event.getX(), null);
        double baseY = super.toWorldY(event.getY(), null);
        // cameraLocked records whether the touch began on either weapon carousel. onTouchMove
        // clears it, and onTouchUp reads it.
        cameraLocked = firstSlider.contains(baseX, baseY) || secondSlider.contains(baseX, baseY);
        startTouch(baseX, baseY, 0);
    }

    public String getChapterTitle(int characterIndex, int chapter) {
        // Chapter 0 is titled with the "tutorial" text.
        if (chapter == 0) {
            return AppContext2.getMainScene().get("tutorial");
        }
        TextBuffer builder = new TextBuffer();
        // Other chapters get the "chapter" label with $n replaced by the number, a separator, and
        // the title message. For example, character 1, chapter 3 reads "chapter_title1_3".
        builder.append(AppContext2.getMainScene().get("chapter").replace("$n", "" + chapter));
        // The separator is a full-width space for Japanese and two ASCII spaces otherwise.
        builder.append(isJapanese() ? "\u3000" : "  ");
        builder.append(messages.get("chapter_title" + characterIndex + "_" + chapter));
        return builder.toString();
    }

    public void finishScript() {
        // Ends the level's scripted sequence and sets clearStep to 2, the state updateStage treats
        // as a finished script.
        mapData.reset();
        clearStep = 2;
    }

    @Override
    protected void processTouches() {
        // While the finish confirmation is open, no point is taken from the queue.
        if (isConfirmShown) {
            return;
        }
        List<PointF> touchPoints = getTouchPoints();
        // Points are taken from the front, so they are handled in arrival order. A return leaves
        // the remaining points for a later call.
        while (touchPoints.size() != 0) {
            PointF point = touchPoints.remove(0);
            float touchX = point.x;
            float touchY = point.y;
            double screenX = touchX;
            int baseX = MathUtil.round(toWorldX(screenX, null));
            double screenY = touchY;
            int baseY = MathUtil.round(toWorldY(screenY, null));
            // While the level runs its own sequence, a tap either works the skip button or goes to
            // the level's hit test; nothing reaches the player.
            if (mapData.isNotIdle()) {
                if (skipButton.contains(baseX, baseY)) {
                    if (mapData.isBossMode()) {
                        // The first skip press fast-forwards to state 6 and a second press
                        // finishes the script. The loop ends only when runFrame moves clearStep
                        // to 6.
                        if (clearStep < 6) {
                            // run the script forward until it reaches its last state
                            mapData.setPaused(true);
                            while (clearStep != 6) {
                                runFrame();
                            }
                            mapData.setPaused(false);
                        } else {
                            finishScript();
                        }
                    } else {
                        // Outside boss mode a single skip press ends the script.
                        finishScript();
                    }
                } else {
                    // The level's hit test gets the same point as both corners of the area, with
                    // all three options switched on.
                    mapData.hitTest(baseX, baseY, baseX, baseY, true, true, true);
                }
                return;
            }
            // When the player is not controllable, this and all later queued points are left
            // unhandled for this call.
            if (!player.isControllable()) {
                return;
            }
            int currentPhase = phase;
            // Taps steer the player only in phase 2, or in phase 10 during the try-on.
            int playing = currentPhase != 2 && (currentPhase != 10 || !canContinue) ? 0 : 1;
            // Any handled tap ends slow motion.
            setFpsSlow(false);
            if (playing != 0) {
                if (isSkipEnabled() && skipButton.contains(baseX, baseY)) {
                    finishScript();
                    return;
                }
                // With no energy left, taps in play are ignored; the point is still consumed.
                if (!isInputLocked && player.getEnergy() > 0) {
                    // While aiming, the tap is turned into world coordinates through the camera
                    // and becomes the aim point.
                    if (player.isAiming()) {
                        int aimX = MathUtil.round(toWorldX(screenX, this.viewCamera));
                        int aimY = MathUtil.round(toWorldY(screenY, this.viewCamera));
                        player.aimAt(aimX, aimY);
                        return;
                    }
                    // The HUD controls are tested in base coordinates, in this order, and the
                    // first control hit takes the tap.
                    double x = baseX;
                    double y = baseY;
                    // The two hover buttons sit in the same place and swap visibility, so a tap
                    // turns auto mode on or off and shows the other button.
                    if (toggleOnButton.contains(x, y)) {
                        player.setAutoMode(true);
                        toggleOnButton.setVisible(false);
                        toggleOffButton.setVisible(true);
                        return;
                    }
                    if (toggleOffButton.contains(x, y)) {
                        player.setAutoMode(false);
                        toggleOnButton.setVisible(true);
                        toggleOffButton.setVisible(false);
                        return;
                    }
                    if (chargeButton.contains(x, y)) {
                        player.charge();
                        return;
                    }
                    if (firstSlider.contains(x, y)) {
                        firstSlider.touch(x, y);
                        return;
                    }
                    if (secondSlider.contains(x, y)) {
                        secondSlider.touch(x, y);
                        return;
                    }
                    if (fieldBackButton.contains(x, y)) {
                        fieldBackButton.click();
                        return;
                    }
                    // Finishing the clock hunt asks for confirmation and stops the timer. OK goes
                    // to phase 3 (the clear), and cancel restarts the timer.
                    if (finishButton.contains(x, y)) {
                        confirmDialog = new ConfirmDialog("confirm_finish_clock_hunt", "",
                                messages.get("confirm_finish_clock_hunt"));
                        isConfirmShown = true;
                        getTimer().stop();
                        confirmDialog.setCallback(new DialogCallback() {
                            @Override
                            public void run() {
                                StageScene.this.isConfirmShown = false;
                                StageScene.this.setNextPhase(3);
                            }

                            @Override
                            public void cancel() {
                                StageScene.this.isConfirmShown = false;
                                StageScene.this.getTimer().start();
                            }
                        });
                        confirmDialog.show(true);
                        return;
                    }
                    // An option badge under the tap is clicked and plays the "set" sound.
                    TextWidget pressed = buttonBar.itemAt(x, y);
                    if (pressed != null) {
                        pressed.click();
                        playSound("set");
                        return;
                    }
                    Camera viewport = this.viewCamera;
                    double worldX = toWorldX(screenX, viewport);
                    double worldY = toWorldY(screenY, viewport);
                    // A sprite is looked for at the world point, then at the point shifted by the
                    // touch offset. A map block is used only when neither finds a sprite.
                    GameSprite sprite = findTappedObject(worldX, worldY);
                    if (sprite == null) {
                        sprite = findTappedObject(MathUtil.round(worldX - touchOffsetX),
                                MathUtil.round(worldY - touchOffsetY));
                    }
                    GameSprite tile = sprite == null ? findTileAt(worldX, worldY) : null;
                    if (isTargetingDisabled()) {
                        sprite = null;
                        tile = null;
                    }
                    // The player moves toward the world point, with the found sprite or block as
                    // its target and the current phase.
                    player.moveTo(worldX, worldY, sprite, tile, phase);
                }
                continue;
            }
            int resultPhase = phase;
            // Outside play, only phases 3 and 5 take taps; the rest are dropped.
            if (resultPhase != 5 && resultPhase != 3) {
                continue;
            }
            ResultScene result = resultWindow;
            if (result == null) {
                // With no result window yet in phase 5, a touch moves phaseCounter forward to 179. A
                // phaseCounter already at 179 or later is left as it is.
                if (resultPhase == 5 && phaseCounter < 179) {
                    // For example, a tap at phase frame 40 jumps to 179, which brings forward what
                    // onGameOver does at frame 180.
                    phaseCounter = 179;
                }
                continue;
            }
            BaseScene talk = talkWindow;
            if (talk == null) {
                result.onTouchDown(baseX, baseY, 0);
                continue;
            }
            // When a talk window exists it takes the tap instead of the result window.
            talk.onTouchDown(baseX, baseY, 0);
        }
    }

    public void setChapterStoryShown(boolean shown, int characterIndex, int chapter) {
        // Flags are stored as a comma list indexed by chapter. For example, "0,1" with chapter 4
        // shown becomes "0,1,0,0,1"; the gaps are filled with "0".
        String key = "is_chapter_story_shown" + characterIndex;
        String notShown = "0";
        String[] flags = loadString(key, "0").split(",");
        if (chapter < flags.length) {
            flags[chapter] = shown ? "1" : notShown;
        } else {
            int length = chapter + 1;
            String[] grown = new String[length];
            for (int i = 0; i < length; i++) {
                if (i < flags.length) {
                    grown[i] = flags[i];
                } else if (chapter == i) {
                    grown[i] = shown ? "1" : "0";
                } else {
                    grown[i] = "0";
                }
            }
            flags = grown;
        }
        saveString("is_chapter_story_shown" + characterIndex, TextUtils.joinArray(",", flags));
        commit();
    }

    public double getScoreMultiplier(int characterIndex, int routeIndex) {
        // Each chapter from 1 below the maximum whose stages 1 to 7 are all cleared adds 0.2 to a
        // base of 1.0. For example, three such chapters give 1.6.
        int maxChapter = getMaxChapter();
        int cleared = 0;
        for (int chapter = 1; chapter < maxChapter; chapter++) {
            if (isRowClear(characterIndex, routeIndex, chapter)) {
                cleared++;
            }
        }
        return cleared * 0.2 + 1.0;
    }

    public void saveClearDate(int characterIndex, int routeIndex, int stage) {
        // The key "chq_" + character + "_" + route holds one code per chapter, at the chapter's
        // index.
        int chapter = getChapter(stage);
        String key = "chq_" + characterIndex + "_" + routeIndex;
        String saved = loadString(key, null);
        String[] dates;
        if (saved == null) {
            dates = new String[chapter + 1];
        } else {
            dates = saved.split(",");
        }
        // A shorter list is copied into a longer array with chapter + 1 entries. Lower slots left
        // null become "", and slots after the chapter keep their old value.
        if (dates.length <= chapter) {
            String[] grown = new String[chapter + 1];
            for (int i = 0; i < dates.length; i++) {
                grown[i] = dates[i];
            }
            dates = grown;
        }
        for (int i = chapter - 1; i >= 0; i--) {
            if (dates[i] == null) {
                dates[i] = "";
            }
        }
        CalendarDate today = new CalendarDate();
        // The chapter's slot receives a generateCode code of today's year, month (the 0-based
        // month plus 1) and day. hasRecordedClear decodes it later.
        dates[chapter] = generateCode(today.getYear(), today.getMonth() + 1, today.getDay());
        saveString(key, TextUtils.joinArray(",", dates));
        commit();
    }

    @Override
    protected void layoutWidgets() {
        int baseDrawWidth = getBaseDrawWidth();
        int baseDrawHeight = getBaseDrawHeight();
        // In chapter 0, stage 1 the skip button sits 40 from the top instead of 5.
        if (getChapter(stageId) == 0 && getStageNumber(stageId) == 1) {
            skipButton.setLocation(baseDrawWidth - skipButton.getWidth() - 5, 40);
        } else {
            skipButton.setLocation(baseDrawWidth - skipButton.getWidth() - 5, 5);
        }
        // The hover and charge buttons share what is left of the width. For example, 800 - 200 -
        // 200 - 160 - 20 = 220, halved to 110, and then capped at 72 * 3 / 2 = 108.
        int buttonWidth = (baseDrawWidth - firstSlider.getWidth() - secondSlider.getWidth() - buttonBar.getWidth() - 20) / 2;
        if (chargeButton.getHeight() * 3 / 2 < buttonWidth) {
            buttonWidth = chargeButton.getHeight() * 3 / 2;
        }
        if (toggleOnButton != null) {
            toggleOnButton.setWidth(buttonWidth);
            toggleOffButton.setWidth(buttonWidth);
        }
        chargeButton.setWidth(buttonWidth);
        // bottom control row, laid out centred
        SyncList controls = new SyncList();
        if (toggleOnButton != null) {
            controls.add(toggleOnButton);
        }
        controls.add(chargeButton);
        controls.add(firstSlider);
        controls.add(secondSlider);
        controls.add(buttonBar);
        if (controls.size() != 0) {
            // The bottom row is laid out centred at half the width. Its vertical centre is half
            // the first control's height plus 5 above the bottom, with 5 between controls.
            Widget.layoutRow(baseDrawWidth / 2,
                    baseDrawHeight - ((Widget) controls.get(0)).getHeight() / 2 - 5, 5, controls);
        }
        if (toggleOnButton != null) {
            // The off button is put exactly over the on button, because the two swap visibility.
            toggleOffButton.setCenter(toggleOnButton.getCenterX(), toggleOnButton.getCenterY());
        }
        backButton.setCenter(baseDrawWidth / 2, 440);
        if (resultWindow != null) {
            resultWindow.layout();
        }
        fieldBackButton.setLocation(baseDrawWidth - fieldBackButton.getWidth() - 5, 100);
        finishButton.setLocation(baseDrawWidth - finishButton.getWidth() - 5, 100);
        screenWidth = getBaseDrawWidth();
        // The talk window sits at the bottom, centred horizontally. Its title line is 15 above its
        // top, the window 10 above, and an 80 by 80 cursor sits near its lower right.
        int windowTop = getBaseDrawHeight() - windowHeight;
        windowTitleY = windowTop - 15;
        int windowX = (screenWidth - windowWidth) / 2;
        windowY = windowTop - 10;
        TalkLayout.setLocation(windowX, windowY);
        TalkLayout.setSize(windowWidth, windowHeight);
        TalkLayout.setCursorSize(80, 80);
        TalkLayout.setCursorLocation(windowX + windowWidth - 90, windowY + windowHeight - 30);
    }

    @Override
    protected void paintGameOver(DrawCanvas canvas) {
        int baseDrawWidth = getBaseDrawWidth();
        int baseDrawHeight = getBaseDrawHeight();
        int time = this.phaseCounter;
        // During the first 100 frames the darkening fades in as a vertical gradient. The top alpha
        // is frame * 10, reaching 180 at frame 18; the bottom alpha is frame * 2, reaching 180 at
        // frame 90.
        if (time < 100) {
            // darken the screen with a gradient that fades in
            int topValue = time * 10;
            int topAlpha = 180 < topValue ? 180 : topValue;
            int bottomValue = time * 2;
            int bottomAlpha = 180 < bottomValue ? 180 : bottomValue;
            float[] fractions = {0.0F, 1.0F};
            Color2[] colors = {new Color2(0, 0, 0, topAlpha), new Color2(0, 0, 0, bottomAlpha)};
            canvas.setPaint(new GradientPaint(0.0F, 0.0F, 0.0F, baseDrawHeight, fractions, colors));
            canvas.fillRect(0, 0, baseDrawWidth + 1, 1 + baseDrawHeight);
            canvas.setPaint(null);
        } else {
            canvas.setColor(new Color2(0, 0, 0, 180));
            canvas.fillRect(0, 0, baseDrawWidth + 1, 1 + baseDrawHeight);
        }
        int elapsed = this.phaseCounter;
        // The "game_over" text appears from frame 110, its alpha rising 5 per frame until 255 at
        // frame 161.
        if (110 <= elapsed) {
            int alpha = (elapsed - 110) * 5;
            if (255 < alpha) {
                alpha = 255;
            }
            canvas.setFont(new Font(Font.DEFAULT, 36));
            int textY = baseDrawHeight / 3;
            canvas.drawText(AppContext2.getMainScene().get("game_over"), baseDrawWidth / 2, textY,
                    new Color2(255, 180, 0, alpha), new Color2(0, 0, 0, alpha));
        }
    }

    public void setSlowMotion(boolean slow, int duration) {
        // Slow motion runs the scene at 20 frames per second.
        setSlowMotionFps(slow, duration, MathUtil.round(20.0));
    }

    @Override
    public void paintHud(DrawCanvas canvas) {
        int currentPhase = phase;
        // The HUD is not painted in the title transition or the chapter intro.
        if (currentPhase != 0 && currentPhase != 1) {
            super.paintHud(canvas);
        }
    }

    public int getTotalRecord(int characterIndex, int routeIndex) {
        return loadStageRecord(characterIndex, routeIndex);
    }

    public void setSlowMotionFps(boolean slow, int duration, int fps) {
        // A request to slow down keeps the longest duration asked for. Ending slow motion clears
        // the duration and returns to 60 frames per second.
        if (slow) {
            setRunFps(fps);
            if (this.slowDuration < duration) {
                this.slowDuration = duration;
            }
        } else {
            this.slowDuration = 0;
            setRunFps(60);
        }
    }

    public void saveMode(int mode, int characterIndex, int routeIndex) {
        // The amount is stored encoded under "cm" + character + "_" + route, and its check under
        // "chd" with the same suffix. For example, 100 stores 22354927 and -22773.
        saveInt("cm" + characterIndex + "_" + routeIndex, encodeSaveValue(mode));
        showChargeFrame(computeCheckCode(mode), characterIndex, routeIndex);
        commit();
    }

    public void addClearedStage(int characterIndex, int routeIndex, int stage) {
        String key;
        // Clears made with all settings at their defaults go to the "cleared" list; any custom
        // setting sends them to "cleared_custom".
        if (isUsingDefaultSettings()) {
            key = "cleared";
        } else {
            key = "cleared_custom";
        }
        try {
            String saved = loadString(key + characterIndex + "_" + routeIndex, null);
            // The stage is appended to the comma list without a duplicate check; for example,
            // "101" becomes "101,102".
            String value = saved == null ? "" + stage : saved + "," + stage;
            saveString(key + characterIndex + "_" + routeIndex, value);
        } catch (Exception e) {
            // the stored value could not be read as a string; rewrite it
            int savedStage = loadInt(key + characterIndex + "_" + routeIndex, -1);
            StringBuilder builder;
            if (savedStage == -1) {
                builder = new StringBuilder();
                builder.append("");
            } else {
                builder = new StringBuilder();
                builder.append(savedStage);
                builder.append(",");
            }
            String value = builder.append(stage).toString();
            removeKey(key + characterIndex + "_" + routeIndex);
            saveString(key + characterIndex + "_" + routeIndex, value);
        }
        commit();
    }

    /**
     * Makes an eight-digit code carrying one flag. Digit 3 is an even random digit, plus 1 when
     * marked, and digit 5 is the others' sum modulo 7.
     */
    public String generateCode(String name, boolean marked, int characterIndex, int routeIndex) {
        PrefStore random = AppContext2.getRandom();
        int[] digits = new int[8];
        int index = 0;
        int sum = 0;
        for (int i = 0; i < 8; i++) {
            if (i != 5) {
                int digit;
                if (i == 3) {
                    digit = random.nextInt(5) * 2 + (marked ? 1 : 0);
                } else {
                    digit = random.nextInt(10);
                }
                sum += digit;
                digits[i] = digit;
            }
        }
        // check digit
        digits[5] = sum % 7;
        TextBuffer builder = new TextBuffer();
        for (; index < 8; index++) {
            builder.appendInt(digits[index]);
        }
        return builder.toString();
    }

    public void requestActivity(int requestCode) {
        // The music stops and the action code is kept before the ad shows. processPendingAction
        // runs the kept action later and clears it.
        getBgmPlayer().stop();
        this.requestCode = requestCode;
        ((MainActivity) activity).showInterstitialAd();
    }

    public void showChapter(int chapter) {
        // Starts the trial prompt for the given type through TrialPromptListener, passing this
        // scene in two of its roles.
        new TrialPromptListener(this, chapter, this).showTrialPrompt(null);
    }
	private GameButton storyButton;
	private Font font;
	private Bitmap2 messageBackgroundImage;
	private ImageCell resultPanel;
	private boolean debugMode;
	private boolean loaded;
	/**
	 * True when the current touch began on a weapon carousel. onTouchUp then handles it as a tap
	 * in play, the title or the try-on.
	 */
	private boolean cameraLocked;
	/**
	 * The ClockStoryScene2 pushed in the title transition. onEvent, processPendingAction, destroy
	 * and enterStage use it.
	 */
	private ClockStoryScene2 cleanupHandler;
	private int messageAreaY;
	private int messageAreaWidth;
	private int messageAreaHeight;
	private int fpsBoost;
	/**
	 * The step of the stage-start and boss sequence that updateStage runs: 0 for normal play, 1
	 * for the fade-in, 2 for a finished script, 3 for the white fade-out, 4 for the white hold, 5
	 * for the level's after-boss part, and 6 for the story event.
	 */
	private int clearStep;
	/**
	 * The alpha of the fade that paintForeground draws: white in steps 3 and 4, black in phase 2.
	 */
	private int fadeAlpha;
	/**
	 * The item being tried on, or -1. enterStage sets it, and returnToStageSelect resets it.
	 */
	private int tryOnItemId;
	/**
	 * Chooses which reward getReward grants: 0, 1 or 2.
	 */
	private int lastRewardId;
	/**
	 * The same StringMap as stageRecords and scoreMap, holding points per stage id.
	 */
	private StringMap listenerA;
	private Player myMine;
	private GameButton game2;

	@Override
	protected void updateStage() {
		if (chapterIntro) {
			return;
		}
		// cursorY counts frames while any step above 0 runs. Every step sets it back to 0 when it
		// begins, so it measures frames spent in the current step.
		if (clearStep != 0) {
			cursorY++;
		}
		// After setMaxSlowDownCount, the next frame re-places every enemy and mine and rescales
		// every wall of the layer, once.
		if (loaded) {
			loaded = false;
			for (int i = sprites.size() - 1; i >= 0; i--) {
				GameSprite sprite = (GameSprite) sprites.get(i);
				if (sprite instanceof MineEnemy) {
					((MineEnemy) sprite).resetPosition();
				} else if (sprite instanceof AbstractMine) {
					((AbstractMine) sprite).resetPosition();
				}
			}
			SyncList items = currentLayer.getLayer();
			for (int i = items.size() - 1; i >= 0; i--) {
				IndexedItem item = (IndexedItem) items.get(i);
				if (item instanceof WallBlock) {
					((WallBlock) item).updateScale();
				}
			}
		}

		Turret.releaseShots();
		if (clearStep == 1) {
			// fade in
			if (fadeAlpha == 255) {
				super.updateStage();
			}
			fadeAlpha -= 5;
			if (fadeAlpha > 0) {
				return;
			}
			fadeAlpha = 0;

			// Intro levels, reached without coming from play, a clear or phase 5, move to step 2
			// and show the skip button; every other level restarts through restartStage.
			if (!debugMode && mapData.getStageOffsetY() == app.base.StageScene.MODE_INTRO) {
				clearStep = 2;
				cursorY = 0;
				menuButton.setVisible(true);
			} else {
				restartStage();
			}
		} else if (clearStep == 3) {
			// fade out before the boss scene
			resetCamera();
			// The screen turns white at 8 per frame and exceeds 255 at frame 32 (32 * 8 = 256).
			fadeAlpha = cursorY * 8;
			if (fadeAlpha > 255) {
				fadeAlpha = 255;
				// The visible skip button marks the one-time setup. It resets the player, disables
				// the power-up badges 204 to 207, kills every sprite except the boss, and switches
				// the level to boss mode.
				if (!menuButton.isVisible()) {
					menuButton.setVisible(true);
					myMine.resetState();
					SyncList badges = badge.getItems();
					for (int i = 0; i < badges.size(); i++) {
						TextWidget icon = (TextWidget) badges.get(i);
						int id = StringUtil.toInt(icon.getKey());
						if (204 <= id && id <= 207) {
							icon.setEnabled(false);
							icon.refresh();
						}
					}
					for (int i = sprites.size() - 1; i >= 0; i--) {
						GameSprite sprite = (GameSprite) sprites.get(i);
						if (sprite != activeBossPanel) {
							sprite.kill();
						}
					}
					mapData.setPhase(app.base.StageScene.MODE_BOSS);
					clearStep = 4;
					cursorY = 0;
				}
			}
		} else if (clearStep == 4) {
			// The screen stays white until frame 100, then clears 3 per frame until about frame
			// 185. At frame 300 the level's after-boss part loads and step 5 starts.
			int phase = cursorY;
			if (100 <= phase && phase < 200) {
				fadeAlpha = 255 - (phase - 100) * 3;
				if (fadeAlpha <= 0) {
					fadeAlpha = 0;
				}
			} else {
				if (phase == 300) {
					clearStep = 5;
					cursorY = 0;
					mapData.loadBossAfter();
				}
			}
			return;
		} else if (clearStep == 5) {
			mapData.update();
			if (!mapData.isNotIdle()) {
				// When the level's script goes idle, the screen turns white again at 5 per frame.
				// At 255 the clock story scene is pushed and step 6 waits for it.
				fadeAlpha += 5;
				if (fadeAlpha >= 255) {
					fadeAlpha = 255;
					clearStep = 6;
					setEvent(new ClockStoryScene(mineNumber, getChapterValue(stageId)));
				}
			}
			return;
		} else if (clearStep == 6) {
			eventManager.updateTop();
			if (!eventManager.hasFinishedScene()) {
				return;
			}
			// Once the story scene finishes it is popped, the level's script resets, and the
			// sequence ends at step 2.
			eventManager.removeFinished();
			mapData.reset();
			clearStep = 2;
		}
		if (mapData.isNotIdle()) {
			// Both flags are read before the level updates, so a retry or a clear reported during
			// this frame is acted on only once the script is idle.
			boolean retreat = mapData.isRetryRequested();
			boolean success = mapData.isStageCleared();

			mapData.update();
			// Once the boss is beaten and the stage is not yet cleared, the skip button is hidden.
			if (!success && activeBossPanel != null && activeBossPanel.isDefeated()) {
				if (menuButton.isVisible()) {
					menuButton.setVisible(false);
				}
			}
			if (mapData.isNotIdle()) {
				return;
			}
			if (retreat) {
				restartStage();
			} else if (success) {
				// A cleared script moves to step 5, the level's after-boss part.
				clearStep = 5;
				cursorY = 0;
			}
		}
		super.updateStage();
		// The level handles input after the host's update, with the phase frame count.
		mapData.handleInput(phaseCounter);

		// fpsBoost counts down, and slow motion ends when it reaches 0.
		if (fpsBoost > 0) {
			fpsBoost--;
			if (fpsBoost == 0) {
				setFpsSlow(false);
			}
		}
		// In play and in the try-on the hover button is enabled when a hover is available, and
		// hidden when hover is disabled. The off button is shown exactly when the hover button is
		// hidden.
		if ((phase == 2 || phase == 10) && clearStep == 0) {
			hoverButton.setEnabled(myMine.isHoverAvailable() && !myMine.isHoverDisabled());
			hoverButton.setVisible(!myMine.isHoverDisabled());
			coinObjects.setVisible(!hoverButton.isVisible());
		}

		chargeButton.setEnabled(!myMine.isCharging());

		mainWeaponList.update();
		subWeaponList.update();
		// Each timed option badge is enabled while the player has its effect running.
		int[] effectIds = {204, 205, 206, 207, 208, 213, 214, 209, 210, 211, 215, 216, 217};
		for (int i = effectIds.length - 1; i >= 0; i--) {
			TextWidget icon = badge.findByType(effectIds[i]);
			if (icon != null) {
				icon.setEnabled(myMine.hasEffect(effectIds[i]));
			}
		}

		if (!player.isAlive()) {
			// A death during the try-on returns to the stage select; otherwise phase 5 begins.
			if (canContinue) {
				returnToStageSelect();
			} else {
				setPhase(5);
			}
		} else if (isStageFinished()) {
			// The end-of-stage work runs once: finishing the player, removing effects, zeroing the
			// static counters, stopping the timer and fading the music.
			if (!bgmStarted) {
				bgmStarted = true;
				myMine.onStageFinished();
				removeEffects();
				MineEnemy.setCounter(0);
				WallBlock.setCounter(0);
				TimedEffect.setCounter(0);
				getTimer().stop();
				getBgmPlayer().fadeOut();
			}
			if (frameCount == 40) {
				setFpsSlow(false);
			}
			if (activeBossPanel != null) {
				if (!activeBossPanel.hasAppeared()) {
					return;
				}
				// Boss progress 1.0 freezes the player and removes poison clouds. 10.0 hides the
				// HUD and starts the white fade-out. Anything above 10 waits for step 2 and an
				// idle script before the clear.
				double p = activeBossPanel.getProgress();
				if (MathUtil.isEqual(p, 1.0)) {
					myMine.setControllable(false);
					for (int i = sprites.size() - 1; i >= 0; i--) {
						GameSprite sprite = (GameSprite) sprites.get(i);
						if (sprite instanceof PoisonCloud) {
							sprite.kill();
						}
					}
					return;
				}
				if (MathUtil.isEqual(p, 10.0)) {
					// The shown hover button is kept as resultPanel, which paintForeground keeps
					// drawing during the fade-out.
					resultPanel = hoverButton.isVisible() ? hoverButton : coinObjects;
					hoverButton.setVisible(false);
					coinObjects.setVisible(false);
					chargeButton.setVisible(false);
					badge.setVisible(false);

					fadeAlpha = 0;
					clearStep = 3;
					cursorY = 0;
					return;
				}
				if (!(10.0 < p) || clearStep != 2 || mapData.isNotIdle()) {
					return;
				}
			} else if (!myMine.isGoalReached()) {
				return;
			}
			// Phase 3 is the clear.
			setPhase(3);
		}
	}

	@Override
	public void onEvent() {
		if (cleanupHandler != null) {
			// Passes the event on to the title transition's handler, which releases its scenes.
			cleanupHandler.releaseScenes();
		}
	}

	@Override
	protected void onGameOver() {
		super.onGameOver();
		mainWeaponList.update();
		subWeaponList.update();
		// At phase frame 2 the game-over music plays once (gameover2 for character 2), and at
		// frame 180 the result screen appears.
		if (phaseCounter == 2) {
			getBgmPlayer().playOnce(mineNumber == 2 ? "gameover2" : "gameover");
		} else if (phaseCounter == 180) {
			showSettingsDialog();
		}
	}

	public void returnToStageSelect() {
		// Any open event scene is closed first, and the try-on state is dropped.
		if (eventManager.isNotEmpty()) {
			eventManager.peek().close();
		}
		backButton2.setVisible(false);
		backButton3.setVisible(false);
		stageHidden = true;
		canContinue = false;
		tryOnItemId = -1;
		setViewCamera(null);
		addWidget(backButton3);
		// The retry, title and story buttons leave the object list, and the HUD is hidden.
		removeObject(game2);
		removeObject(titleButton);
		removeObject(storyButton);
		if (overlayControl != null) {
			overlayControl.setVisible(false);
		}
		hoverButton.setVisible(false);
		coinObjects.setVisible(false);
		chargeButton.setVisible(false);
		mainWeaponList.setVisible(false);
		subWeaponList.setVisible(false);
		badge.setVisible(false);
		getTimer().stop();
		getBgmPlayer().stop();
		// The stage-select music for the current character loops; for example, character 1 plays
		// "stage_select1".
		getBgmPlayer().play("stage_select" + mineNumber, true);
	}

	public void processPendingAction(boolean confirmed) {
		// The actions are: 1 starts play, 2 goes back to the title, 3 starts the opening with the
		// confirmed flag, and 4 opens phase 10. Any other non-zero code is just cleared.
		int action = requestCode;
		if (action != 0) {
			if (action == 1) {
				setNextPhase(2);
			} else if (action == 2) {
				closeScene();
			} else if (action == 3) {
				if (cleanupHandler != null) {
					cleanupHandler.startOpening(confirmed);
				}
			} else if (action == 4) {
				setNextPhase(10);
			}
			requestCode = 0;
		}
	}

	@Override
	protected void updateSubtitle() {
		super.updateSubtitle();
		// The level's subtitle advances one step after the host's own subtitle update.
		mapData.stepSubtitle();
	}

	public boolean isRowClear(int a, int b, int number) {
		// Chapter 0 never counts as a cleared row.
		if (number == 0) {
			return false;
		}
		// Stages 1 to 7 must all be cleared, in either list. For example, character 1, chapter 2
		// checks ids 10201 to 10207.
		for (int i = 1; i <= 7; i++) {
			if (!isStageCleared(a, b, encodeKey(a, number, i))) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onStageClear() {
		// While scenes are stacked, only the top one runs. A finished clear event also ends the
		// transition, and the finished scene is popped.
		if (eventManager.isNotEmpty()) {
			eventManager.updateTop();
			if (eventManager.hasFinishedScene()) {
				if (eventManager.peek() == clearEvent) {
					stopTransition();
				}
				eventManager.removeFinished();
			}
			return;
		}
		setFpsSlow(false);
		// The clear keeps updating the sprites against the layer, so objects finish moving while
		// the banner shows.
		for (int i = sprites.size() - 1; i >= 0; i--) {
			GameSprite sprite = (GameSprite) sprites.get(i);
			if (sprite != null) {
				sprite.updateObj(currentLayer.getLayer());
			}
		}
		player.updateObj(currentLayer.getLayer());
		mainWeaponList.update();
		subWeaponList.update();
		backLayer.animate();
		if (configStore != null) {
			configStore.animate();
		}
		if (phaseCounter == 2) {
			getBgmPlayer().playOnce(mineNumber == 2 ? "clear2" : "clear");
			// Only stages that isStageUnlocked accepts, and that are not yet recorded for today,
			// offer the reward.
			if (isStageUnlocked(stageId) && !hasRecordedClear(mineNumber, difficulty, stageId)) {
				// For example, in chapter 3 a stored 350 is capped to 200. At difficulty 0 it
				// becomes 400, and a multiplier of 2 makes it 800.
				int points = clampToStageBonus((Integer) listenerA.get(stageId));
				if (difficulty == 0) {
					points *= 2;
				}

				double playerMultiplier = getScoreMultiplier(mineNumber, difficulty);
				// The multiplier is shown with one decimal. For example, 1.6 gives "1" + "." + 16
				// % 10, which is "1.6", and 1.0 gives "1.0".
				String multiplierStr = NumberUtil.toInt(MathUtil.floor(playerMultiplier)) + "."
						+ NumberUtil.toInt(MathUtil.floor(10.0 * playerMultiplier)) % 10;
				final int tutorialValue = getChapterValue(stageId);

				int clockHuntAmp = getClockHuntAmp();
				if (1 < clockHuntAmp) {
					points *= clockHuntAmp;
				}

				String message = messages.getMessage("confirm_clock_hunt").replace("$n", "" + points).replace("$x", multiplierStr);
				if (tutorialValue == 0) {
					message += messages.getText("warning_tutorial_clock_hunt");
				}
				clockHuntDialog = new ConfirmDialog("confirm_clock_hunt", "", message);
				// The amount paid is points times the multiplier, rounded down; for example,
				// floor(800 * 1.6) = 1280.
				final int t = NumberUtil.toInt(MathUtil.floor(points * playerMultiplier));
				clockHuntDialog.setListener(new DialogCallback() {
					@Override
					public void run() {
						if (tutorialValue != 0) {
							// Chapter 0 pays nothing. Otherwise the money is saved and read back,
							// and the message shows only when the read-back amount is the expected
							// sum.
							int clearCount = getChapterClearCount(mineNumber, difficulty);
							saveCustomMap(t + clearCount, mineNumber, difficulty);
							if (getChapterClearCount(mineNumber, difficulty) == clearCount + t) {
								setGotMoneyMessage(t);
							}
							// The reward is dated, so hasRecordedClear blocks a second reward for
							// the same chapter on the same day.
							saveClearDate(mineNumber, difficulty, stageId);
						}
					}

					@Override
					public void cancel() {
					}
				});
				clockHuntDialog.setVisible(true);
			}
		} else if (phaseCounter == 50) {
			showSettingsDialog();
		} else if (50 < phaseCounter && isPhaseEnded() && !hasFlag("story_button_explanation_done", false)
				&& eventScreen.getStoryButtons().isVisible()) {
			setFlag("story_button_explanation_done", true);
			saveData();

			SyncList events = eventScreen.getStoryButtonNames();
			eventManager.push(new StoryMessage("story_button_explanation", eventScreen.getStoryButtons(), events));
		}
	}

	public boolean isChapterStoryShown(int mineNumber, int chapter) {
		// A chapter beyond the stored list has never been shown.
		String[] bits = getString("is_chapter_story_shown" + mineNumber, "0").split(",");
		if (bits.length <= chapter) {
			return false;
		}
		return bits[chapter].equals("1");
	}

	@Override
	protected void onPopupClosed() {
		// The popup phase waits until every stacked scene has finished, then returns to play.
		if (eventManager.isNotEmpty()) {
			eventManager.updateTop();
			if (!eventManager.hasFinishedScene()) {
				return;
			}
			eventManager.removeFinished();
			if (eventManager.isNotEmpty()) {
				return;
			}
		}
		setPhase(2);
	}

	public boolean hasRecordedClear(int mineNumber, int diff, int stage) {
		// Only stages that isStageUnlocked accepts keep a reward date.
		if (!isStageUnlocked(stage)) {
			return false;
		}
		int chapter = getChapterValue(stage);
		String stored = getString("chq_" + mineNumber + "_" + diff, null);
		String[] value;
		if (stored == null) {
			value = new String[chapter + 1];
		} else {
			value = stored.split(",");
		}
		if (value.length <= chapter) {
			return false;
		}
		String str = value[chapter];
		// A missing or empty slot means no reward is recorded.
		if (str == null || str.equals("")) {
			return false;
		}
		CalendarDate date = new CalendarDate();
		String today = getDarkId(date.getYear(), date.getMonth() + 1, date.getDay());
		// The stored code is decoded to a padded year, month and day string and compared with
		// today's. Equal or later counts as recorded, so the reward is offered at most once per
		// day.
		return 0 <= StringUtil.compare(parseCode(str), today);
	}

	@Override
	public void destroy() {
        // A pending ad action is run, with its confirmed flag false, before the handler closes and
        // the layer is finalised.
        processPendingAction(false);
        if (cleanupHandler != null) {
            cleanupHandler.close();
        }
		currentLayer.finalize();
		super.destroy();
	}

	public boolean isStageUnlocked(int stageNumber) {
		// Accepts stage 99 of any chapter and chapter 0, stage 6. For example, 10399 and 6 are
		// accepted, but 10306 is not.
		return getStageNumber(stageNumber) == 99 || getChapterValue(stageNumber) == 0 && getStageNumber(stageNumber) == 6;
	}

	@Override
	public void initialize() {
		super.initialize();
        setAppId("chronos_gem_stories");
        // One StringMap serves as stageRecords, scoreMap and listenerA, so points written through
        // any of them are seen by all.
        this.stageRecords = scoreMap = listenerA = new StringMap();
        setMaxStage(1);
        Font font = backdrop = new Font(24);
        (counterDisplay = new Counter(0, 0, font)).setCentered(true);
        counterDisplay.setTextColor(Color2.TEXT);
        counterDisplay.setEdgeColor(Color2.EDGE);
        counterDisplay.setEdged(true);
        difficulty = loadInt("difficulty", 1);
        // The ad-free option is on only while the ad-free purchase or its trial holds and the
        // "ns_ch" flag is set.
        AppConfig.setOption(hasNoAdsPurchase() && loadBoolean("ns_ch", false));
        addWidget(hoverButton = new ImageCell(new Bitmap2("hover_button.png")));
        addWidget(hoverOffButton = new ImageCell(new Bitmap2("hover_off_button.png")));
        (mainWeaponList = new ItemCarousel()).setListener(new TextIntListener() {
            @Override
            public void onTextChanged(String text, int index) {
                StageScene.this.setMainWeapon(index);
                if (StageScene.this.bgmPlayer.getSubWeapon() == -1) {
                    StageScene.this.subWeaponList.selectIndex(0);
                }
            }
        });
        (subWeaponList = new ItemCarousel()).setListener(new TextIntListener() {
            @Override
            public void onTextChanged(String text, int index) {
                StageScene.this.setSubWeapon(index);
            }
        });
        badge = new ItemRow();
        // The bottom row's names for these controls: the hover toggle (on, and off in the same
        // place), the two weapon carousels and the option bar.
        toggleOnButton = hoverButton;
        // hoverOffButton is also known as toggleOffButton and coinObjects. The other lines here
        // give the HUD controls the names the bottom row uses.
        toggleOffButton = coinObjects = hoverOffButton;
        firstSlider = mainWeaponList;
        secondSlider = subWeaponList;
        buttonBar = badge;
        // Save migration runs per character 0 and 1. A missing version key reads as 4, so a fresh
        // save skips every step.
        for (int mode = 0; mode < 2; mode++) {
            getChapterProgress(mode, difficulty);
            // Migrate the saved item lists from older save versions
            int version = loadInt("plv" + mode, 4);
            if (version != 4) {
                // Before version 2, the first "313" in each bought list and possession list
                // becomes "209".
                if (version < 2) {
                    for (int diff = 0; diff < 3; diff++) {
                        String key = "bi_list" + mode + "_" + diff;
                        String value = loadString(key, null);
                        if (value != null) {
                            String[] ids = value.split(",");
                            for (int i = 0; i < ids.length; i++) {
                                if (ids[i].equals("313")) {
                                    ids[i] = "209";
                                    break;
                                }
                            }
                            saveString(key, StringUtil.join(",", ids));
                        }
                        String possKey = "poss_list" + mode + "_" + diff;
                        String possValue = loadString(possKey, null);
                        if (possValue != null) {
                            String[] ids = possValue.split(",");
                            for (int i = 0; i < ids.length; i++) {
                                if (ids[i].equals("313")) {
                                    ids[i] = "209";
                                    break;
                                }
                            }
                            saveString(possKey, StringUtil.join(",", ids));
                        }
                        commit();
                    }
                    version = 2;
                }
                // Before version 3, the ids 313 to 316 are dropped from the bought list.
                if (version < 3) {
                    for (int diff = 0; diff < 3; diff++) {
                        int refund = 0;
                        String key = "bi_list" + mode + "_" + diff;
                        String value = loadString(key, null);
                        if (value != null) {
                            String[] ids = value.split(",");
                            SyncList list = new SyncList();
                            for (int i = 0; i < ids.length; i++) {
                                list.add(ids[i]);
                            }
                            for (int i = list.size() - 1; i >= 0; i--) {
                                int id = StringUtil.parse((String) list.get(i));
                                if (313 <= id && id <= 316) {
                                    list.removeAt(i);
                                }
                            }
                            saveString(key, StringUtil.joinList(",", list));
                        }
                        String possKey = "poss_list" + mode + "_" + diff;
                        String possValue = loadString(possKey, null);
                        if (possValue != null) {
                            String[] ids = possValue.split(",");
                            SyncList list = new SyncList();
                            for (int i = 0; i < ids.length; i++) {
                                list.add(ids[i]);
                            }
                            // entries are stored as id,flag pairs
                            for (int i = list.size() - 2; i >= 0; i -= 2) {
                                int id = StringUtil.parse((String) list.get(i));
                                if (313 <= id && id <= 316) {
                                    refund += ItemCatalog.getPrice(id, 2);
                                    list.removeAt(i + 1);
                                    list.removeAt(i);
                                }
                            }
                            saveString(possKey, StringUtil.joinList(",", list));
                        }
                        // The refund is the tier-2 price of each removed item, added to the stored
                        // money through saveMode.
                        if (refund != 0) {
                            saveMode(getChapterProgress(mode, diff) + refund, mode, diff);
                        }
                        commit();
                    }
                    version = 3;
                }
                if (version < 4) {
                    for (int diff = 0; diff < 3; diff++) {
                        String value = loadString("poss_list" + mode + "_" + diff, null);
                        int refund;
                        if (value != null) {
                            String[] ids = value.split(",");
                            SyncList list = new SyncList();
                            for (int i = 0; i < ids.length; i++) {
                                list.add(ids[i]);
                            }
                            int i = list.size() - 2;
                            refund = 0;
                            for (; i >= 0; i -= 2) {
                                int id = StringUtil.parse((String) list.get(i));
                                // Before version 4, every owned item refunds the difference
                                // between its tier-3 and tier-4 prices.
                                refund += ItemCatalog.getPrice(id, 3) - ItemCatalog.getPrice(id, 4);
                            }
                        } else {
                            refund = 0;
                        }
                        if (refund != 0) {
                            saveMode(getChapterProgress(mode, diff) + refund, mode, diff);
                        }
                    }
                }
            }
            // The version is saved as 4 after any migration, so it runs only once.
            saveInt("plv" + mode, 4);
            commit();
        }
        if (loadInt("setting_version", 0) < 1) {
            // A saved camera height of exactly 300 becomes 350; any other value is kept.
            if (loadDouble("camera_max_height", 350.0) == 300.0) {
                saveDouble("camera_max_height", 350.0);
            }
            saveInt("setting_version", 1);
            commit();
        }
        // Each launch counts once; the title reads it for the help hint and the review request.
        saveInt("run_count", loadInt("run_count", 0) + 1);
		// The saved character is loaded into mineNumber, and the first player is built for it.
		myMine = createShip(mineNumber = getInt("mine_number", 0));
	}

	public boolean isUsingDefaultSettings() {
		// True only when the speed adjustment, the camera height and every per-difficulty custom
		// value equal their defaults. It picks the "cleared" or "cleared_custom" list.
		return getDouble("character_speed_adjustment", 0.0) == 0.0
				&& getDouble("camera_max_height", 350.0) == 350.0
				&& getInt("custom_mine_energy" + difficulty, Player.getDefaultEnergy(difficulty)) == Player.getDefaultEnergy(difficulty)
				&& getDouble("custom_mine_power_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_mine_sub_weapon_charge_time_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_option_charge_time_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_option_duration_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_enemy_energy_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_enemy_power_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_boss_energy_rate" + difficulty, 1.0) == 1.0
				&& getDouble("custom_boss_power_rate" + difficulty, 1.0) == 1.0;
	}

	public BossBase getBoss() {
		return activeBossPanel;
	}

	public double getCameraScale() {
		return drawScale;
	}

	public ResourceGauge getChargeButton() {
		return chargeButton;
	}

	public int getCylinderX() {
		return mainWeaponList.getLeft();
	}

	public int getDifficulty() {
		return difficulty;
	}

	public int getDrawAreaHeight() {
		// For example, (500 - 100) / 0.5 = 800, the visible world height at half zoom.
		return (int) ((baseDrawHeight - introFrames) / drawScale);
	}

	@Override
	public double getDrawScale() {
		return drawScale;
	}

	public int getEnemyNum() {
		// Counts living target enemies, those with energy other than 0 that isTarget accepts.
		int count = 0;
		for (int i = sprites.size() - 1; i >= 0; i--) {
			GameSprite sprite = (GameSprite) sprites.get(i);
			if (sprite instanceof MineEnemy && sprite.getEnergy() != 0 && ((MineEnemy) sprite).isTarget()) {
				count++;
			}
		}
		return count;
	}

	public int getEventGraphicsAreaHeight() {
		return eventGraphicsAreaHeight;
	}

	public int getEventGraphicsAreaWidth() {
		return bonusCount;
	}

	public StageLayer getGameMap() {
		return gameMap;
	}

	public ImageCell getHoverButton() {
		return hoverButton;
	}

	public int getMainCylinderWidth() {
		return mainWeaponList.getWidth();
	}

	public int[] getMapMinMaxXs() {
		return mapData.getBounds();
	}

	public int getMaxChapter() {
		// Characters 0 and 1 have 12 chapters and character 2 has 9; any other number gives 0.
		if (mineNumber != 0 && mineNumber != 1) {
			if (mineNumber == 2) {
				return 9;
			}
			return 0;
		}
		return 12;
	}

	public double getMaxScreenTopY() {
		// The highest screen top is the ground line minus half the view height at the minimum zoom
		// of 0.3, plus 50. For example, ground 0 and a view of 400 give about -616.7.
		return mapData.getGroundY() - (baseDrawHeight - introFrames) / 0.3 / 2.0 + 50.0;
	}

	public int getMessageAreaHeight() {
		return messageAreaHeight;
	}

	public int getMessageAreaWidth() {
		return messageAreaWidth;
	}

	public int getMessageAreaY() {
		return messageAreaY;
	}

	public Bitmap2 getMessageBackgroundImage() {
		return messageBackgroundImage;
	}

	public int getMineNumber() {
		return mineNumber;
	}

	public Player getMyMine() {
		return myMine;
	}

	public void getReward() {
		String message;
		// Reward 0 starts a one-hour double clock hunt, 1 a one-hour fivefold one, and 2 a one-day
		// ad-free trial. Any other id does nothing.
		if (lastRewardId == 0) {
			setTimeLimit("tcht_oh", StopWatch.now() + 3600000L);
			saveData();
			message = messages.getMessage("start_trial_clock_hunt_amp_1h").replace("$n", "2");
		} else if (lastRewardId == 1) {
			setTimeLimit("tchf_oh", StopWatch.now() + 3600000L);
			saveData();
			message = messages.getMessage("start_trial_clock_hunt_amp_1h").replace("$n", "5");
		} else if (lastRewardId == 2) {
			setTimeLimit("tns_od", StopWatch.now() + 86400000L);
			AppConfig.setOption(true);
			setFlag("ns_ch", true);
			saveData();
			message = AppContext2.getSubScene().getMessage("iap_one_day_trial_validated");
		} else {
			return;
		}
		showMessage("", message);
	}

	@Override
	public double getScreenTopY() {
		// The screen top is taken 50 lower than the host's.
		return super.getScreenTopY() + 50.0;
	}

	public String getShareString() {
		// Builds the share text: the app name and character in brackets, the stage-clear text, the
		// stage name in parentheses, the time label, and the time as m:ss.cc. Japanese gets
		// full-width brackets and colon.
		boolean jpan = isJapanese();
		AppContext appTexts = AppContext2.getMainScene();
		AppContext systemTexts = AppContext2.getSubScene();
		TextBuffer s = new TextBuffer(jpan ? "【" : "[");
		s.append(appTexts.getText("app_name"));
		s.append(" - ");
		s.append(appTexts.getText("character" + mineNumber));
		s.append(jpan ? "】" : "] ");
		String stageName = mapData.getStageName();
		String timeString = systemTexts.getText("time");

		s.append(appTexts.getText("stage_clear"));
		if (jpan) {
			s.append("（");
			s.append(stageName);
			s.append("）");
			s.append(timeString);
		} else {
			s.append(" (");
			s.append(stageName);
			s.append(") ");
			s.append(timeString);
		}
		s.append(jpan ? "：" : ": ");
		s.append(formatTime(getTimer().getElapsed()));
		return s.toString();
	}

	public app.base.StageScene getStageInfo() {
		return mapData;
	}

	public int getTryOnItemId() {
		return tryOnItemId;
	}

	public int getUiAreaHeight() {
		return introFrames;
	}

	/** A code of generateCode read back (the clock settings' ictk... keys): isInvalidCode. */
	@Override
	public boolean toBoolean(String code) {
		return isInvalidCode(code);
	}

	// 8 digits; digit 5 is the checksum of the others mod 7, digit 3 must be even
	public boolean isInvalidCode(String code) {
		// A null code reads as false. A wrong length or a bad checksum reads as true, and a valid
		// code reads as its odd digit 3, so toBoolean gives back generateCode's marked flag.
		if (code == null) {
			return false;
		}
		if (code.length() != 8) {
			return true;
		}
		int dgs = 0;
		for (int i = 0; i < code.length(); i++) {
			if (i == 5) continue;
			dgs += code.charAt(i) - '0';
		}
		if (code.charAt(5) - '0' != dgs % 7) {
			return true;
		}
		return (code.charAt(3) - '0') % 2 == 1;
	}

	@Override
	protected void drawScene(DrawCanvas g2, int x, int y, int i1, int i2) {
		if (finished) {
			return;
		}
		// The layer is drawn in play, at the clear and at game over, and in phase 10 only during
		// the try-on. finished suppresses it entirely.
		if (phase == 2 || phase == 3 || phase == 5 ||
				phase == 10 && canContinue) {
			currentLayer.drawLayer(g2, x, y, i1, i2);
		}
	}

    static private final int MODE_SHOP = 10;
    public int getStageNumber(int i) {
        // The last two digits; for example, 10307 gives 7 and 20899 gives 99.
        return i % 100;
    }

    private GameButton messageLabel;
    private GameButton backButton1;
    private GameButton extraButton;

    private ImageCell hoverOffButton;


    private int stageFrame;
    private double cameraDx;
    private Widget backPanel;
    private Widget frontLayer;
    private Widget extraElement;
    private StringMap stageRecords;

    @Override
    public boolean addCharacter(GameSprite sprite) {
        // Only a main boss becomes activeBossPanel; other boss sprites are added without being
        // remembered.
        if (sprite instanceof BossBase) {
            BossBase boss = (BossBase) sprite;
            if (boss.isMainBoss()) {
                activeBossPanel = boss;
            }
        }
        return super.addCharacter(sprite);
    }

    @Override
    protected void paintLayers(DrawCanvas c) {
        // The clear banner (backLayer) exists from the clear on; the money message is the front layer.
        if (backLayer != null) {
            backLayer.draw(c);
        }
        // The money message is drawn only while the result screen is running.
        if (configStore != null) {
            if (eventScreen != null && eventScreen.isRunning()) {
                configStore.draw(c);
            }
        }
    }

    public Bitmap2[] getSpritesByName(String fileName) {
        // Only frames made earlier by loadCachedFrames or preload are found; an unknown name gives
        // null.
        if (frameCache.containsKey(fileName)) {
            return (Bitmap2[]) frameCache.get(fileName);
        }
        return null;
    }

    public void restartStage() {
        // Restart is enterStage with no try-on item.
        enterStage(-1);
    }

    public void enterStage(int mineId) {
        // A call while another is still running returns at once.
        if (bonusActive) {
            return;
        }
        bonusActive = true;
        this.tryOnItemId = mineId;
        canContinue = mineId != -1;
        // The try-on builds stage 0 with the given item. initStage runs first, then the buttons
        // are swapped, the equipment is built, the points are zeroed and the camera is placed on
        // the player.
        if (canContinue) {
            stageId = 0;
            if (eventManager.isNotEmpty()) {
                eventManager.peek().setActive(false);
            }
            // initStage runs before the camera is placed on the player, so it has to come first.
            initStage();
            backButton1.setVisible(false);
            backButton2.setVisible(true);
            removeButton(this.backgroundLayer);
            removeButton(menuButton);
            removeButton(extraButton);
            addButton(backButton2);
            GameButton panel = menuPanel;
            if (panel != null) {
                panel.setVisible(true);
                menuPanel.setActive(false);
            }
            buildEquipmentLists(mineId);
            stageRecords.put(stageId, 0);
            stageHistory.add(stageId);
            Camera vp = new Camera();
            vp.setPosition(player.getX(), player.getY());
            setViewCamera(vp);
            setCameraPosition(true);
        }
        // A restart (-1) does not rebuild the level or the player. Only the HUD, the boss, the
        // camera sub-phase, the music, the timer, the clear step and the level's script start
        // over.
        titleMode = !canContinue;
        messageLabel.setVisible(false);
        hoverButton.setVisible(true);
        chargeButton.setVisible(true);
        mainWeaponList.setVisible(true);
        subWeaponList.setVisible(true);
        badge.setVisible(true);
        if (activeBossPanel != null) {
            // Any main boss of the last attempt is forced to finish.
            activeBossPanel.forceFinish();
        }
        setSubPhase(0);
        getBgmPlayer().play(mapData.getStageName(), true);
        getTimer().start();
        clearStep = 0;
        cursorY = 0;
        mapData.reset();
        // The enemy count at entry is kept in eventTimer.
        eventTimer = getEnemyNum();
        bonusActive = false;
    }

    @Override
    protected void paintForeground(DrawCanvas c) {
        // In the clear phase the HUD is painted before the host's foreground.
        if (phase == 3) {
            paintHud(c);
        }
        super.paintForeground(c);
        if (coverScreen != null) {
            c.setColor(coverScreen);
            c.fillRect(0, 0, getDrawWidth() + 1, getDrawHeight() + 1);
        }
        if (phase == 0 || phase == 1) {
            return;
        }
        // During the white fade-out the HUD parts are drawn under a white layer whose alpha is
        // fadeAlpha. During the hold only the white layer is drawn.
        if (clearStep == 3) {
            drawStatus(c);
            resultPanel.paint(c);
            chargeButton.paint(c);
            badge.paint(c);
            Color2 color = new Color2(255, 255, 255, fadeAlpha);
            c.setColor(color);
            c.fillRect(0, 0, getDrawWidth() + 1, getDrawHeight() + 1);
            return;
        }
        if (clearStep == 4) {
            Color2 color = new Color2(255, 255, 255, fadeAlpha);
            c.setColor(color);
            c.fillRect(0, 0, getDrawWidth() + 1, getDrawHeight() + 1);
            return;
        }
        // While the level's script runs, the tutorial shows the full HUD and a boss fight outside
        // boss mode shows the status. The level's overlay is drawn on top.
        if (mapData.isNotIdle()) {
            if (mapData.isTutorialMode()) {
                hoverButton.paint(c);
                chargeButton.paint(c);
                mainWeaponList.paint(c);
                subWeaponList.paint(c);
                badge.paint(c);
                drawStatus(c);
            } else {
                BossBase boss = activeBossPanel;
                if (boss != null && boss.isActive() && !mapData.isBossMode()) {
                    drawStatus(c);
                }
            }
            mapData.drawOverlay(c);
        } else if (clearStep < 5) {
            drawStatus(c);
        }
        // In play a fade from black covers the screen while fadeAlpha is above 0.
        if (phase == 2 && fadeAlpha > 0) {
            Color2 fade = new Color2(0, 0, 0, fadeAlpha);
            c.setColor(fade);
            c.fillRect(0, 0, getDrawWidth() + 1, getDrawHeight() + 1);
        }
    }

    public void stopTimer() {
        getTimer().stop();
    }

    public int getFrameIndex(int phase, int theme) {
        // Chapter 0 counts 7 and other chapters 8, the bound getNextStage checks against the next
        // stage number.
        return (theme == 0) ? 7 : 8;
    }

    public void resetCamera() {
        // Places the camera, forced, before the scene restarts.
        setCameraPosition(true);
        super.restartScene();
    }

    @Override
    public boolean onTouchMove(MotionEvent e) {
        // Moving the finger means the touch is no longer a tap on a carousel.
        cameraLocked = false;
        return super.onTouchMove(e);
    }

    @Override
    protected void applyCamera(DrawCanvas c, Camera viewport) {
        double vx = viewport.getX();
        double vy = viewport.getY();
        // The scale is applied first, then a translation putting the camera point at half the draw
        // width and 50 above half the draw-area height.
        c.scale(drawScale);
        c.translate(NumberUtil.toInt((getDrawWidth() >> 1) - vx), NumberUtil.toInt((getDrawAreaHeight() >> 1) - 50 - vy));
    }

    public MineEnemy findNearestTarget(double x, double y) {
        // Returns the nearest living enemy by squared distance, under 10000000 (about 3162 units),
        // or null.
        double bestDistance = 10000000;
        MineEnemy bestTarget = null;
        for (int i = sprites.size() - 1; i >= 0; i--) {
            GameSprite candidate = (GameSprite) sprites.get(i);
            if (candidate instanceof MineEnemy) {
                if (candidate.getLife() == 0) {
                    continue;
                }
                double dist = candidate.distanceSqTo(x, y);
                if (dist < bestDistance) {
                    bestDistance = dist;
                    bestTarget = (MineEnemy) candidate;
                }
            }
        }
        return bestTarget;
    }

    public void advanceStage() {
        // Chapter 0, stage 3 leads to the shop instead of the next stage.
        if (getChapterValue(stageId) == 0 && getStageNumber(stageId) == 3) {
            setPhase(MODE_SHOP);
            setEvent(new ShopScene(mineNumber, 0));
            return;
        }
        int nextStageValue = getNextStage();
        // A next stage becomes the current id, and its chapter is saved as the character's chapter
        // for this difficulty.
        if (nextStageValue != -1) {
            stageId = nextStageValue;
            saveInt("chapter" + mineNumber + "_" + getDifficulty(), getChapterValue(stageId));
            commit();
        }
        AppContext2.getAssetLoader().reset();
        // The asset loader is reset before the next chapter intro.
        setNextPhase(1);
    }

    public MineEnemy findNearestTargetTo(GameSprite sprite) {
        // Like findNearestTarget, but measured from a sprite.
        double bestDistance = 10000000;
        MineEnemy bestTarget = null;
        for (int i = sprites.size() - 1; i >= 0; i--) {
            GameSprite candidate = (GameSprite) sprites.get(i);
            if (candidate instanceof MineEnemy) {
                if (candidate.getLife() == 0) {
                    continue;
                }
                double dist = sprite.distanceSq(candidate);
                if (dist < bestDistance) {
                    bestDistance = dist;
                    bestTarget = (MineEnemy) candidate;
                }
            }
        }
        return bestTarget;
    }

    public SyncList getPossessionList(int category, int mode, int diff) {
        SyncList list = new SyncList();
        // The default is the character's default weapon, switched on. An odd number of entries
        // gives an empty list.
        String[] entries = loadString("poss_list" + mode + "_" + diff, ItemCatalog.getDefaultWeapon(mode) + ",1").split(",");
        // entries are stored as id,flag pairs
        if (entries.length % 2 == 1) {
            return list;
        }
        for (int i = 0; i < entries.length; i += 2) {
            int id = StringUtil.parse(entries[i]);
            boolean flag = entries[i + 1].equals("1");
            int itemCategory = ItemCatalog.getCategory(id);
            // Category 0 keeps every entry. For example, "10,1,102,0" with category 2 keeps only
            // (102, off) if 102 is a sub weapon.
            if (category == 0 || category == itemCategory) {
                list.add(new IntFlagPair(id, flag));
            }
        }
        return list;
    }

    public int getChapterProgress(int mode, int diff) {
        // The stored money is decoded and checked; a failed check gives 0.
        int value = decodeSaveValue(loadInt("cm" + mode + "_" + diff, 0));
        if (!verifyCode(value, mode, diff)) {
            return 0;
        }
        return value;
    }

    @Override
    protected void updateFrame() {
        counterDisplay.update();
        // The camera follows once per frame, not forced.
        setCameraPosition(false);
        if (phase == MODE_SHOP) {
            // In the shop phase, title mode only advances and closes the eventManager. Otherwise the
            // scene restarts on every frame.
            if (titleMode) {
                if (eventManager.isNotEmpty()) {
                    eventManager.updateTop();
                    if (eventManager.hasFinishedScene()) {
                        eventManager.removeFinished();
                    }
                }
            } else {
                restartScene();
            }
        }
    }

    public Bitmap2[] getSpritesByScale(double scale) {
        // A scale missing from the cache is loaded and cached by loadBurstFrames.
        if (burstCache.containsKey(scale)) {
            return (Bitmap2[]) burstCache.get(scale);
        }
        return loadBurstFrames(scale);
    }

    @Override
    public boolean onTouchUp(MotionEvent e) {
        // A carousel touch in play, the title or the try-on goes through the host's touch-up and
        // then is a tap. Any other touch skips the host's touch-up and goes to the host's tap
        // handling.
        if (cameraLocked) {
            if (phase == 2 || phase == 0 || canContinue) {
                super.onTouchUp(e);
                return handleTap(toWorldX(e.getX(), null), super.toWorldY(e.getY(), null));

            }
        }
        return super.handleTap(toWorldX(e.getX(), null), super.toWorldY(e.getY(), null));
    }

    @Override
    protected void updateGame() {
        // Game over does not update the game.
        if (phase == 5) {
            return;
        }
        super.updateGame();
    }

    public int toScreenY(double worldY) {
        Camera camera = viewCamera;
        // Without a camera the world value is returned unchanged.
        if (camera == null) {
            return NumberUtil.toInt(worldY);
        }
        // For example, scale 0.5, world 300, camera 100 and an 800 area give 0.5 * (200 + 400) =
        // 300.
        return (int) (drawScale * (worldY - camera.getY() + getDrawAreaHeight() / 2));
    }

    @Override
    protected void closeDialog() {
        if (eventManager.isNotEmpty()) {
            eventManager.updateTop();
            // A finished dialog scene is popped, the loader is reset, and the result screen is
            // reactivated.
            if (eventManager.hasFinishedScene()) {
                eventManager.removeFinished();
                AppContext2.getAssetLoader().reset();
                if (eventScreen != null) {
                    eventScreen.setActive(true);
                }
            }
        }
    }

    public int composeId(int first, int second, int third) {
        // For example, (1, 3, 7) gives 10307.
        return first * 10000 + second * 100 + third;
    }

    private static final int SEGMENT_LEAVE_MAP = 10;
    private static final int SEGMENT_CHAPTER_INTRO = 1;
    private static final int SEGMENT_GAMEPLAY = 2;
    private static final int PHASE_WIN = 3;
    private static final int SEGMENT_STAGE_SELECT = 5;
    private static final int PHASE_TRANSITION = 0;
    private static final int SEGMENT_REST = 999;
    /**
     * A squared distance of 1600, meaning 40 units, within which the camera snaps onto its target.
     */
    private static final long CAMERA_AXIS_THRESHOLD = 1600;
    /**
     * For the first 5 frames of a sub-phase the camera also snaps instead of gliding.
     */
    private static final long CAMERA_SNAP_MIN_INTERVAL = 5;
    private GameButton optionPanel;
    private boolean mapTransition;
    private boolean arrowMove;
    private boolean cameraHoverEnabled;
    private boolean holdCamera;
    private int cameraMode;
    private int columnCount;
    private StringMap scoreMap;
    private double cameraDeltaX;
    private String currentKey;

    public boolean isBossStage() {
        // True in the clear of chapter 11, stage 7.
        return phase == PHASE_WIN && getChapterValue(stageId) == 11 && getStageNumber(stageId) == 7;
    }

    @Override
    protected void resetInputFlags() {
        // In play without arrow movement the key flags are cleared here instead of by the host.
        if (phase == SEGMENT_GAMEPLAY && !arrowMove) {
            leftKeyDown = false;
            rightKeyDown = false;
            upKeyDown = false;
            downKeyDown = false;
            pointerDown = false;
            actionKeyDown = false;
        } else {
            super.resetInputFlags();
        }
    }

    @Override
      public boolean hasNoAdsPurchase() {
        // The permanent flag counts first. Otherwise the one-day trial holds while its expiry is
        // still in the future.
        if (getBoolean("nsava", false)) {
            return true;
        }
        try {
            return 0 < getLong("tns_od", 0L) - StopWatch.now();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void enterStage() {
        // Enters from the start or after a reset. The phase is set to 0 directly, so the
        // transition handler sees it did not come from the map.
        super.enterStage();
        // A reset (Load, Reset all data) enters again: the screen on show is closed first.
        if (cleanupHandler != null) {
            cleanupHandler.close();
        }
        stageId = phase = 0;
        canContinue = false;
        columnCount = -1;
        initStage();
        setSceneRoot(backgroundLayer);
        setSceneRoot(menuButton);
        setSceneRoot(backButton);
        addTopPanel(backButton3);
        setPhase(PHASE_TRANSITION);
        // After the transition, stage 5 is the selected stage.
        stageId = 5;
    }

    @Override
      protected boolean isSaveKey(String key) {
        // Besides the catalogue list, the dated trial keys and the purchase flags are save keys.
        for (int i = ItemCatalog.saveCodes.length - 1; i >= 0; i--) {
            if (ItemCatalog.saveCodes[i].equals(key)) return true;
        }
        if (key.equals("tcht_oh")) return true;
        if (key.equals("tchf_oh")) return true;
        if (key.equals("tns_od")) return true;
        if (key.equals("ctkava")) return true;
        if (key.equals("chkava")) return true;
        if (key.equals("comava")) return true;
        if (key.equals("ctmava")) return true;
        return key.equals("nsava");
    }

    public boolean isBonusEnabled() {
        return false;
    }

    public boolean hasNextStage() {
        // False at the stage select (phase 5) or when no next stage exists.
        return (phase != SEGMENT_STAGE_SELECT && getNextStage() != -1);
    }

    public boolean isChapterPhase() {
        return phase == PHASE_WIN;
    }

    public boolean isStageCleared(int i, int j, int k) {
        // A stage counts as cleared in either the default or the custom list.
        return isClearedStage(i, j, k) || isCustomCleared(i, j, k);
    }

    public boolean markBonusTaken(int level, int level_mine, int difficulty) {
        // Adds the level to the bought list unless it is already there, returning false in that
        // case and true after saving.
        String[] list = getString("bi_list" + level_mine + "_" + difficulty, ItemCatalog.levelStep(mineNumber) + "").split(",");
        SyncList bonusList = new SyncList();
        for (int i = 0; i < list.length; i++) {
            if (!list[i].equals("")) {
                bonusList.add(list[i]);
            }
        }

        if (bonusList.contains(level + "")) {
            return false;
        }

        bonusList.add(level + "");
        putString("bi_list" + level_mine + "_" + difficulty, TextUtils.joinList(",", bonusList));
        savePreferences();

        return true;
    }

    public boolean isCustomCleared(int i, int j, int k) {
        String s1 = k + "";
        // Searches the custom cleared list for the stage id as text.
        String[] s = getString("cleared_custom" + i + "_" + j, "").split(",");
        for (int l = s.length - 1; l >= 0; l--) {
            if (s[l].equals(s1)) {
                return true;
            }
        }

        return false;
    }

    public void addRewardItem(IntFlagPair pair, int level, int difficulty) {
        SyncList list = getPossessionList(0, level, difficulty);
        int value = pair.getValue();
        // An item already owned by value is not added again.
        for (int i = list.size() - 1; i >= 0; i--) {
            IntFlagPair pair1 = (IntFlagPair) list.get(i);
            if (pair1.getValue() != value) continue;
            return;
        }

        list.add(pair);
        savePossessionList(list, level, difficulty);
    }

    public boolean isClearedStage(int i, int j, int k) {
        try {
            String s = k + "";
            String[] as;
            int l;
            as = getString("cleared" + i + "_" + j, "").split(",");
            // The default cleared list is searched as text. When the key cannot be read as a
            // string, its single stored int is compared instead.
            for (l = as.length - 1; l >= 0; l--)
                if (as[l].equals(s)) return true;
        } catch (Exception e) {
            if (k == getInt("cleared" + i + "_" + j, -1))
                return true;
        }
        return false;
    }

    public void addPoints(int i) {
        // The current stage's entry must exist, since phase 2 and the try-on put 0 there.
        i += (Integer) scoreMap.get(stageId);
        scoreMap.put(stageId, i);
        counterDisplay.setValue(i);
    }

    public boolean isClearedAnyMode(int i, int j) {
        // Checks difficulties 1, 0 and 2.
        boolean flag = isStageCleared(i, 1, j) //
                || isStageCleared(i, 0, j) //
                || isStageCleared(i, 2, j);
        return flag;
    }

    public void setCameraPosition(boolean flag) {
        // A held camera or a missing camera means nothing moves, and the deltas keep their last
        // values.
        if (holdCamera) return;

        Camera camera = viewCamera;
        if (camera == null) return;

        double d = camera.getX();
        double d1 = camera.getY();
        // A level that runs its own camera places it in play at its centre X and camera value,
        // then recomputes the zoom.
        if (mapData.isReady()) {
            if (phase == SEGMENT_GAMEPLAY) {
                camera.setPosition(mapData.getCenterX(), mapData.getCameraX());
                drawScale = computeScale(camera);
            }
        } else {
            // The camera follows the player when forced, in play, at the clear or in the try-on,
            // and only while the player has energy.
            if ((flag || phase == SEGMENT_GAMEPLAY || phase == PHASE_WIN
                    || (phase == SEGMENT_LEAVE_MAP && canContinue)) && player.getEnergy() != 0) {
                int i = NumberUtil.toInt(player.getX() - 0);
                int j = NumberUtil.toInt(player.getY() - 0);
                int k = getDrawWidth();
                int[] bounds = mapData.getBounds();
                int l = bounds[0];
                int i1 = bounds[1];
                int j1 = mapData.getCameraMinHeight();
                int k1 = mapData.getCameraMaxHeight();
                // keep the view inside the stage bounds
                int l1 = k / 2 + 0;
                // Horizontally the view is kept within the stage bounds. For example, bounds 0 to
                // 3000 with width 800 move x = 100 to 400 and x = 2900 to 2600.
                if (i1 - l1 < i) {
                    i = i1 - l1;
                } else {
                    l1 = k / 2 - 0;
                    if (i < l1 + l)
                        i = l1 + l;
                }
                // The vertical target is clamped between the level's minimum and maximum camera
                // heights.
                if (k1 < j) {
                    j = k1;
                } else if (j < j1) {
                    j = j1;
                }
                if (cursorIndex == 0) {
                    // follow the target, moving at a limited speed when it is far away
                    double d2 = camera.getX();
                    double d3 = camera.getY();
                    double d4 = i - d2;
                    double d5 = j - d3;
                    double d6 = d4 * d4 + d5 * d5;
                    double d7 = 0;
					if (subPhaseCount < CAMERA_SNAP_MIN_INTERVAL || d6 < CAMERA_AXIS_THRESHOLD) {
                        camera.setPosition(i, j);
                    } else {
                        // A target more than a third of the screen away horizontally is approached
                        // at 100 per frame, unless the player is younger than 10 frames, which
                        // snaps. Closer targets are approached at 40 per frame.
                        if ((k / 3) < jp.ne.valrevex.util.andr_applet.MathUtil.abs(d4)) {
							if (player.getAge() < 10) {
                                camera.setPosition(i, j);
                                d7 = 0;
                            } else
                                d7 = 100;
                        } else {
                            d7 = 40;
                        }
                        if (d7 != 0) {
                            double r = jp.ne.valrevex.util.andr_applet.MathUtil.atan2(d5, d4);
                            double x = d2 + jp.ne.valrevex.util.andr_applet.MathUtil.cos(r) * d7;
                            double y = d3 + jp.ne.valrevex.util.andr_applet.MathUtil.sin(r) * d7;
                            camera.setPosition(x, y);
                        }
                    }
                } else if (cursorIndex == 1) {
					// Sub-phase 1 holds the camera at the stage's start point.
					camera.setPosition(mapData.getStageOffsetX(),
							mapData.getRank());
                } else if (cursorIndex == 2) {
                    // glide from the start point to the target over the given frames
					int m = mapData.getSceneVariant();
                    // Sub-phase 2 glides along a straight line over getSceneVariant frames. For
                    // example, with 60 frames, frame 30 puts the camera halfway; after that it
                    // snaps to the target.
                    if (subPhaseCount < m) {
						int x0 = mapData.getStageOffsetX();
						int y0 = mapData.getRank();
                        int x1 = i - x0;
                        int y1 = j - y0;
						double r = jp.ne.valrevex.util.andr_applet.MathUtil.sqrt(x1 * x1 + y1 * y1) * subPhaseCount / m;
						double ang = jp.ne.valrevex.util.andr_applet.MathUtil.atan2(y1, x1);
						double x = x0 + jp.ne.valrevex.util.andr_applet.MathUtil.cos(ang) * r;
						double y = y0 + jp.ne.valrevex.util.andr_applet.MathUtil.sin(ang) * r;
                        camera.setPosition(x, y);
                    } else {
                        camera.setPosition(i, j);
                    }
                }
                drawScale = computeScale(camera);
            }
        }
        // The deltas are the movement of this call.
        cameraDeltaX = camera.getX() - d;
        cameraDeltaY = camera.getY() - d1;
    }

    public void setCameraScaleFixed(boolean flag) {
        cameraScaleFixed = flag;
    }

    public void setCover(Color2 rc) {
        coverScreen = rc;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setEvent(BaseScene demoMap) {
        eventManager.push(demoMap);
    }

    public void setFpsSlow(boolean flag) {
        // Turns slow motion on or off with no duration.
        setSlowMotion(flag, 0);
    }

    public void setHoldCamera(boolean newFlag) {
        holdCamera = newFlag;
    }

    public void setLastRewardId(int showNewItem22_code) {
        lastRewardId = showNewItem22_code;
    }

	public void setLoadingMap(boolean completed) {
        this.finished = completed;
    }

    public void setMainWeapon(int shot_type) {
        // Selecting the current main weapon again does nothing while no sub weapon is set.
        // Otherwise the shot type changes and the level hears "change_weapon".
        if (player.getShotType() == shot_type && player.getSubWeapon() == -1) return;

        player.setShotType(shot_type);
        sendEvent("change_weapon");
    }

    public void setMaxSlowDownCount(int r) {
        // Sets the enemy mode, the wall scale divisor and the timed-effect difficulty together,
        // then marks the next frame to re-place them.
        MineEnemy.setMode(r);
        WallBlock.setScaleDivisor(r);
        TimedEffect.setDifficulty(r);

        loaded = true;
    }

    public void setMineNumber(int i) {
        mineNumber = i;
        // The field and the saved preference change together.
        putInt("mine_number", i);
        savePreferences();
    }

    @Override
	public void setPurchase(String s) {
		// Each known purchase id sets its flag or expiry, and is saved. An unknown id returns
		// without saving.
		if (s.equals("chronos_gem_stories_clock_10k")) {
            putBoolean("ctkava", true);

        } else if (s.equals("chronos_gem_stories_clock_100k")) {
            putBoolean("chkava", true);

        } else if (s.equals("chronos_gem_stories_clock_1m")) {
            putBoolean("comava", true);

        } else if (s.equals("chronos_gem_stories_clock_10m")) {
            putBoolean("ctmava", true);

        } else if (s.equals("chronos_gem_stories_clock_hunt_x2_30days")) {
            StopWatch.now();
            // The 30-day purchases store now plus 2592000000 ms.
            putLong("cht_td",
                    StopWatch.now() + 2592000000L);

        } else if (s.equals("chronos_gem_stories_clock_hunt_x5_30days")) {
            putLong("chf_td",
                    StopWatch.now() + 2592000000L);

        } else if (s.equals("chronos_gem_stories_name_settings")) {
            putBoolean("nsava", true);

        } else {
            return;
        }

        savePreferences();
    }

    @Override
	public void setSubPhase(int phase_1) {
        cursorIndex = phase_1;
        // The sub-phase frame count starts over. Sub-phase 999 restarts the stage.
        subPhaseCount = 0;
        if (phase_1 == SEGMENT_REST) {
            restartStage();
        }
    }

    public void setSubWeapon(int shot_type) {
        // The same sub weapon does nothing; a change tells the level "change_weapon".
        if (player.getSubWeapon() == shot_type) return;

        player.setSubWeapon(shot_type);
        sendEvent("change_weapon");
    }

    @Override
    protected boolean onPointerRelease(double x, double y, int touchID) {
        // Both carousels see the release, and the carousel touch ends.
        mainWeaponList.onRelease(x, y);
        subWeaponList.onRelease(x, y);
        cameraLocked = false;

        return super.onPointerRelease(x, y, touchID);
    }

    public void recordIconPurchase(String s, boolean unlockedFlag, int i_mine, int j_difficulty) {
        // With its purchase flag set, "ictk" adds or removes 10000 money and the other three
        // 100000, according to unlockedFlag.
        if (s.equals("ictk")) {
			if (getBoolean("ctkava", false)) {
				saveCustomMap(getChapterClearCount(i_mine, j_difficulty) + (unlockedFlag ? (1 * 10000) : -(1 * 10000)), i_mine, j_difficulty);
            }
        } else if (s.equals("ichk")) {
			if (getBoolean("chkava", false)) {
				saveCustomMap(getChapterClearCount(i_mine, j_difficulty) + (unlockedFlag ? (10 * 10000) : -(10 * 10000)), i_mine, j_difficulty);
            }
        } else if (s.equals("icom")) {
			if (getBoolean("comava", false)) {
				saveCustomMap(getChapterClearCount(i_mine, j_difficulty) + (unlockedFlag ? (10 * 10000) : -(10 * 10000)), i_mine, j_difficulty);
            }
        } else if (s.equals("ictm")) {
			if (getBoolean("ctmava", false)) {
				saveCustomMap(getChapterClearCount(i_mine, j_difficulty) + (unlockedFlag ? (10 * 10000) : -(10 * 10000)), i_mine, j_difficulty);
            }
        }

        // The flag is stored as a generated code under the kind plus character and difficulty;
        // toBoolean reads it back.
        putString(s + i_mine + "_" + j_difficulty, generateCode(s, unlockedFlag, i_mine, j_difficulty));
        savePreferences();
    }

    public boolean isStageFinished() {
        return mapData.isStageCleared();
    }

    public void startClearEvent() {
		// Queued touches are dropped, so the tap that ended the stage does not reach the scene.
		touchPoints.clear();
        // Chapter 11, stage 7 gets the ending; other stages get the story of the level's centre
        // row.
        if (getChapterValue(stageId) == 11 && getStageNumber(stageId) == 7) {
			clearEvent = new EndingScene(mineNumber);
        } else {
			clearEvent = new StoryScene2(mineNumber, getChapterValue(stageId),
					mapData.getCenterRow());
        }
		eventManager.push(clearEvent);
        if (eventScreen != null) {
            // The result screen pauses while the story runs.
            eventScreen.setActive(false);
        }
    }

    public boolean isPhaseEnded() {
        return phase == PHASE_WIN && mapData.isSpecialMine();
    }

    @Override
    protected void changePhase(int i) {
        // Leaving play saves the chosen main weapon, unless none is set, and the sub weapon for
        // the character.
        if (phase == SEGMENT_GAMEPLAY) {
            int i0 = player.getShotType();
            if (i0 != -1) {
                putInt("e_main_weapon" + mineNumber, i0);
            }
            i0 = player.getSubWeapon();
            putInt("e_sub_weapon" + mineNumber, i0);
            savePreferences();
        }

        // Every phase starts with the camera free, the buttons and the HUD hidden, and any result
        // screen or clear event closed.
        holdCamera = false;
        backgroundLayer.setVisible(false);
        menuButton.setVisible(false);
        backButton.setVisible(false);
        nextButton.setVisible(false);
        optionPanel.setVisible(false);
        backButton2.setVisible(false);
        finishButton.setVisible(false);
        hoverButton.setVisible(false);
        coinObjects.setVisible(false);
        chargeButton.setVisible(false);
        mainWeaponList.setVisible(false);
        subWeaponList.setVisible(false);
        badge.setVisible(false);

        if (eventScreen != null) {
            eventScreen.close();
            eventScreen = null;
        }
        if (clearEvent != null) {
            clearEvent.close();
            clearEvent = null;
        }

        removeEffects();
        setFpsSlow(false);

        final int chapterValue = getChapterValue(stageId);
        final int stageNumber = getStageNumber(stageId);

        switch (i) {
        case PHASE_TRANSITION: {
            // The handler learns whether the scene came from the map screen (phase 10).
            cleanupHandler = new ClockStoryScene2(phase == SEGMENT_LEAVE_MAP);
            eventManager.push(cleanupHandler);

        }
            break;

        case SEGMENT_CHAPTER_INTRO: {
            eventTimer = 0;
            // The chapter story shows once, at stage 1 of chapters 1 to the last, and is marked
            // shown first.
            if (stageNumber == 1) {
                if (1 <= chapterValue && chapterValue < getMaxChapter()
                        && !isChapterStoryShown(mineNumber, chapterValue)) {
                    setViewCamera(null);
                    setChapterStoryShown(true, mineNumber, chapterValue);
					setEvent(new StoryScene(mineNumber,
                            chapterValue, true));
                }
            }
        }
            break;

        case SEGMENT_GAMEPLAY: {
            clearStep = 1;
            cursorY = 0;
            // debugMode is true when play is entered from play, the clear or phase 5, as in a
            // retry.
            debugMode = ((phase == SEGMENT_GAMEPLAY) || (phase == PHASE_WIN) || (phase == SEGMENT_STAGE_SELECT));

            // Map transitions, and intro levels not entered by a retry, start fully black.
            // Otherwise fadeAlpha 0 lets step 1 end on its first frame.
            if (mapTransition || !debugMode
					&& mapData.getStageOffsetY() == app.base.StageScene.MODE_INTRO) {
                fadeAlpha = 255;
            } else {
                fadeAlpha = 0;
            }
            clearObjects();
            initStage();
            // columnCount is -1 after enterStage, so the saved equipment is restored.
            buildEquipmentLists(columnCount);

            scoreMap.put(stageId, 0);
            stageHistory.add(stageId);

            finished = false;
            Camera camera = new Camera();
            camera.setPosition(player.getX() - 0, player.getY() - 0);
            setViewCamera(camera);
            setCameraPosition(true);

            // A level with a glide length starts with the camera fixed at its start.
            if (mapData.getSceneVariant() != 0) {
                setSubPhase(1);
            }
            getTimer().stop();
            getTimer().start();
            getBgmPlayer().play(mapData.getStageName(), true);

            mapTransition = false;
            // The finish button is shown on stages that isStageUnlocked accepts.
            if (isStageUnlocked(stageId)) {
                finishButton.setVisible(true);
            }
        }
            break;

        case PHASE_WIN: {
            configStore = null;
            if (!isStageUnlocked(stageId) && stageId != 0) {
                // Ordinary stages pass their points through the level.
                scoreMap.put(stageId,
                        mapData.passThrough((Integer) scoreMap
                                .get(stageId)));
                if (!isStageCleared(mineNumber, difficulty, stageId)) {
                    if (getChapterValue(stageId) != 0) {
                        // A first clear pays 5000. Stage 7 of chapters 1 to 10 pays 10000 and
                        // chapter 11 pays 20000, doubled at difficulty 0; for example, chapter 4,
                        // stage 7 at difficulty 0 gives 20000.
                        int addMoney = 5000;
						if (chapterValue != 0 && stageNumber == 7) {
                            if (chapterValue == 11) {
                                addMoney = 10000 * 2;
							} else if (chapterValue < 11) {
                                addMoney = 10000;
                            }
                        }
						if (difficulty == 0) {
                            addMoney *= 2;
                        }
						int i1 = getChapterClearCount(mineNumber, difficulty)
								+ addMoney;
						saveCustomMap(i1, mineNumber, difficulty);
						if (getChapterClearCount(mineNumber, difficulty) == i1) {
							setGotMoneyMessage(addMoney);
                        }
                    }
                    recordCleared(mineNumber, difficulty, stageId);
                } else {
					// A stage cleared only with custom settings moves into the default list once
					// it is cleared with default settings.
					if (isUsingDefaultSettings()
							&& !isClearedStage(mineNumber, difficulty, stageId)) {
						recordCleared(mineNumber, difficulty, stageId);
                    }
                }
            }
            String s = messages.getText("stage_clear");
			backLayer = new TextRow(new Font(Font.DEFAULT_STYLE, 42), s, getBaseDrawWidth() / 2, getBaseDrawHeight() / 3, 0, 0);
			backLayer.setColorized(true);
			// The banner colour follows the character.
			if (mineNumber == 1) {
				backLayer.setLayout(240, 190, 255, 255, 255, 255, 255, 255);
			} else if (mineNumber == 2) {
				backLayer.setLayout(255, 255, 30, 255, 255, 255, 255, 255);
            } else {
				backLayer.setLayout(0, 100, 255, 255, 255, 255, 255, 255);
            }
			// Display time grows with text length: 10 sprites give 10 × 2.4 + 205 = 229.
			backLayer.setDuration(jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(
					s.length() * 2.4 + 205));
			backLayer.paint(new Color2(140, 80, 0));
			backLayer.setOrigin(3, 3);
			backLayer.setAllVisible(true);
            getTimer().stop();
            getBgmPlayer().stop();

        }
            break;

        case SEGMENT_STAGE_SELECT: {
            getTimer().stop();
            getBgmPlayer().stop();
        }
            break;

        case SEGMENT_LEAVE_MAP: {
            coverScreen = null;
            setViewCamera(null);
            mapTransition = true;
			touchPoints.clear();

			eventManager.push(new StageMapScene());
        }
            break;
		default:
			break;
		}
    }

    public Bitmap2[] loadCachedFrames(String key, double scale,
            jp.ne.valrevex.util.andr_applet.BitmapFilter filter) {
        // A known key returns its frames. Otherwise the burst frames of that scale are copied,
        // filtered, and cached under the key.
        if (frameCache.containsKey(key)) {
            return (Bitmap2[]) frameCache.get(key);
        }
        Bitmap2[] frames = getSpritesByScale(scale).clone();
        for (int i = frames.length - 1; i >= 0; i--) {
            frames[i] = jp.ne.valrevex.util.andr_applet.SpriteUtil.applyFilter(frames[i], filter);
        }
        frameCache.put(key, frames);
        return frames;
    }

    public Bitmap2[] loadBurstFrames(double scale) {
        if (burstCache.containsKey(scale)) {
            return (Bitmap2[]) burstCache.get(scale);
        }
        jp.ne.valrevex.util.andr_applet.ImageManager loader = jp.ne.valrevex.util.andr_applet.ImageManager.getInstance();
        // Burst frames are the first row of the 128 by 128 sheet. Any scale other than 1 resizes
        // them, so scale 4 gives 512 by 512.
        Bitmap2[][] sheet = loader.loadSheet("burst.png", 0, 0, 128, 128);
        Bitmap2[] frames = sheet[0];
        if (scale != 1) {
            int scaledWidth = jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(scale * frames[0].getWidth());
            int scaledHeight = jp.ne.valrevex.util.andr_applet.NumberUtil.toInt(scale * frames[0].getHeight());
            for (int idx = frames.length - 1; idx >= 0; idx--) {
                frames[idx] = frames[idx].scale(scaledWidth, scaledHeight);
            }
        }
        burstCache.put(scale, frames);
        return frames;
    }

    @Override
    public double screenToWorldY(double ax, Camera camera) {
        // The screen value is first mapped through the view's margin and scale. Without a camera
        // that is the result.
        double d = (ax - viewMarginY) / viewScale;
        if (camera == null) {
            return d;
        }

        double w = getDrawAreaHeight() / 2;
        double cameraY = camera.getY();
        double top = cameraY - w;
        // For example, camera 100 and an 800 area give a top of -300, and d = 200 at scale 0.5
        // adds 400, giving 100. The result passes through float.
        double result = top + d / drawScale;
        return (float) result;
    }

    public void removeRewardItem(IntFlagPair pair, int level, int difficulty) {
        SyncList list = getPossessionList(0, level, difficulty);
        int value = pair.getValue();
        // Only the last entry with the value is removed, and the list is saved.
        for (int i = list.size() - 1; i >= 0; i--) {
            IntFlagPair pair1 = (IntFlagPair) list.get(i);
            if (pair1.getValue() != value) continue;
            list.removeAt(i);
            savePossessionList(list, level, difficulty);
            break;
        }
    }

    @Override
	protected void render(DrawCanvas g) {
        g.setFont(backdrop);
        player.renderFrame(g);
        if (activeBossPanel != null) {
			// The boss panel is drawn lower by 3 plus the player's fire interval.
			int y = player.getFireInterval();
            g.save();
            g.translate(0, 3 + y);
            activeBossPanel.paint(g);
            g.restore();
        }
    }

    public void removeEffects() {
        // The scan runs backwards, so removing a turret does not skip the next sprite.
        final int len = sprites.size();
        for (int i = len - 1; i >= 0; i--) {
            GameSprite sprite = (GameSprite) sprites.get(i);
            if (sprite instanceof TurretEnemy) {
                sprite.destroy();
                sprites.removeAt(i);
            }
        }
    }

	// ---- other names that callers use

	public int getChapterValue(int stage) {
		// Stage 0 reads the saved chapter.
		return getChapter(stage);
	}

	public int encodeKey(int mine, int chapter, int stage) {
		return composeId(mine, chapter, stage);
	}

	public void recordCleared(int characterIndex, int routeIndex, int stage) {
		addClearedStage(characterIndex, routeIndex, stage);
	}

	public void savePossessionList(SyncList positions, int characterIndex, int routeIndex) {
		savePositionList(positions, characterIndex, routeIndex);
	}

	/**
	 * Returns the stored, verified money amount.
	 */
	public int getChapterClearCount(int mode, int diff) {
		return getChapterProgress(mode, diff);
	}

	/**
	 * Saves money with its check.
	 */
	public void saveCustomMap(int value, int mode, int diff) {
		saveMode(value, mode, diff);
	}

	/** Stops the music, keeps the action for after the interstitial ad, and shows the ad. */
	public void setPhaseAndStopBgm(int action) {
		requestActivity(action);
	}

	// ---- game-level helpers that the pieces call

	/** The current stage id (the levels read it while initStage builds them). */
	public int getStage() {
		return stageId;
	}

	/** Same as showChapter: offers the trial of the given type (ClockStoryScene2's shop rows). */
	public void showChapterDialog(int type) {
		showChapter(type);
	}

	/** Extra play (the item try-on in phase 10) starts the enemy mode at -1. */
	private boolean isExtraMode() {
		return canContinue;
	}

	/** The skip button works while it is shown. */
	private boolean isSkipEnabled() {
		return skipButton.isVisible();
	}

	/** While the level runs its own sequence (tutorial, story, boss), taps pick no target. */
	private boolean isTargetingDisabled() {
		return mapData.isNotIdle();
	}

	/** The block of the stage's layer under the world point, or null. */
	private GameSprite findTileAt(double x, double y) {
		// Blocks are searched from the last added back to the first.
		SyncList blocks = gameMap.getLayer();
		for (int i = blocks.size() - 1; i >= 0; i--) {
			GameSprite block = (GameSprite) blocks.get(i);
			if (block.containsPoint(x, y)) {
				return block;
			}
		}
		return null;
	}

	/** The play time as m:ss.cc, e.g. 83450 ms gives "1:23.45". */
	private String formatTime(long millis) {
		long minutes = millis / 60000;
		long seconds = millis / 1000 % 60;
		long hundredths = millis / 10 % 100;
		return minutes + ":" + (seconds < 10 ? "0" : "") + seconds + "." + (hundredths < 10 ? "0" : "") + hundredths;
	}

	/** Tells the level's script that something happened (e.g. "change_weapon" in the tutorial). */
	private void sendEvent(String tag) {
		mapData.onEvent(tag, null);
	}

	/** Pending action 2 (the result screen's title button): back to the title. */
	public void closeScene() {
		setNextPhase(PHASE_TRANSITION);
	}

	/** The world starts empty: enemies (and their shots) from the last stage are gone. */
	private void resetEnemies() {
		for (int i = sprites.size() - 1; i >= 0; i--) {
			// Enemies are destroyed before removal, from the end of the list backwards.
			if (sprites.get(i) instanceof MineEnemy) {
				((GameSprite) sprites.get(i)).destroy();
				sprites.removeAt(i);
			}
		}
	}

	/** Items lying in the world are gone. */
	private void resetItems() {
		for (int i = sprites.size() - 1; i >= 0; i--) {
			if (sprites.get(i) instanceof ItemBase) {
				((GameSprite) sprites.get(i)).destroy();
				sprites.removeAt(i);
			}
		}
	}

	/** Effects of the last stage are gone. */
	private void resetEffects() {
		removeEffects();
	}

	/** The clear banner and the money message of the last stage are gone. */
	private void resetMessages() {
		backLayer = null;
		configStore = null;
	}

	/**
	 * The stage's layer is built for the current stage id: the level (mapData) puts its blocks and
	 * background into the layer and its enemies into the world.
	 */
	private void resetScroll() {
		gameMap.onSelect(stageId);
	}

	/** The play time starts from 0. */
	private void resetTimer() {
		getTimer().stop();
		getTimer().reset();
	}

	/** The current level (the same as getStageInfo). */
	public app.base.StageScene getMap() {
		return mapData;
	}

	/** The stage the map screen picked; it is built when play starts (phase 2). */
	public void setStage(int id) {
		stageId = id;
	}

	/** The chapter of a stage id (boss scenes check it). */
	public int getStageLevel(int stage) {
		return getChapterValue(stage);
	}

	/** The id of the chapter's clock-hunt stage (stage 99), which holds its daily record. */
	public int getChapterRank(int mine, int chapter) {
		return encodeKey(mine, chapter, 99);
	}

	/** Stores the name the player typed on the settings page. */
	public void setPlayerName(String name) {
		putString("player_name", name);
	}

	/** True when the player stands left of the boss. */
	public boolean isPlayerOnLeft() {
		// A boss must be present.
		return player.getX() < activeBossPanel.getX();
	}

	/** Shakes the screen (on) or stops it: the kind is the shake type (1: vertical, damped). */
	public void playAlert(boolean on, int kind) {
		setScreenShake(on, kind);
	}

	/** Prepares the frames of an object kind at a scale and colour filter (getSpritesByName finds them). */
	public void preload(String name, double radius, jp.ne.valrevex.util.andr_applet.BitmapFilter filter) {
		loadCachedFrames(name, radius, filter);
	}
}
