package app.stage;

import app.base.ChapterStage;
import app.base.StageData;
import app.base2.BaseScene;
import app.effect.Effect;
import app.enemy.Enemy;
import app.event.StageEvent;
import app.game.ui.ItemCarousel;
import app.game.ui.ItemRow;
import app.game.ui.ResourceGauge;
import app.item.Item;
import app.mine.board.Player;
import app.shot.Shot;

import app.stage3.StageA0;
import app.stage3.StageA;
import app.stage3.StageB0;
import app.stage3.StageB;
import app.stage3.StageLayout02;
import app.stage3.StageLayout01;
import app.stage3.StageLevelA;
import app.stage3.StageLevelB;
import app.stage3.StageOneLayout;
import app.stage3.StageTwoLayout;
import app.stage3.StageThreeLayout;
import app.stage2.StageThreeLayout2;
import app.stage3.StageFourLayout;
import app.stage3.StageFiveLayout;
import app.stage3.ClockHuntStage;
import app.stage3.RandomWaveStage;
import app.stage3.LightStage;
import app.stage3.LongRunStage;
import app.stage3.StageLayoutA;
import app.stage3.StageLayoutB;
import app.stage3.StageLayoutC;
import app.stage3.StageLayoutD;
import app.stage3.StageLayoutF;
import app.stage3.ForestStage;
import app.stage3.CaveStage;
import app.stage3.SkyStage;
import app.stage3.StageLayoutOne;
import app.stage3.StageLayoutTwo;
import app.stage3.StageLayoutThree;
import app.stage3.StageLayoutFour;
import app.stage3.SpawnerStage;
import app.stage3.BossStageA;
import app.stage3.HuntStage;
import app.stage3.WaveStage;
import app.stage3.IntroStage;
import app.stage3.LongStage;
import app.stage3.TrackStage;
import app.stage3.FinalStage;
import app.stage3.StageVolcano;
import app.stage3.StageCaves;
import app.stage3.StageForest;
import app.stage3.StageBoss;
import app.stage3.StageRandom;
import app.stage3.StageCity;
import app.stage3.StageZ;
import app.stage3.Stage1;
import app.stage3.Stage2;
import app.stage3.Stage3;
import app.stage3.Stage4;
import app.stage3.LevelLayoutA;
import app.stage3.LevelLayoutB;
import app.stage3.LevelLayoutC;
import app.stage3.ScrollStage;
import app.stage3.ScrollStageAlpha;
import app.stage3.ScrollStageBeta;
import app.stage3.ScrollStageGamma;
import app.stage3.ScrollStageDelta;
import app.stage3.TimedStage;
import app.stage3.ClockHuntStage2;
import app.stage3.PlatformStage;
import app.stage3.FortressStage;
import app.stage3.FortressStage2;
import app.stage3.StageLayoutA2;
import app.stage3.StageLayoutA3;
import app.stage3.StageLayoutC2;
import app.stage3.StageLayoutE;
import app.stage3.EnemyLayoutStageA;
import app.stage3.EnemyLayoutStageB;
import app.stage3.RandomSpawnStage;
import app.stage3.TimedSpawnStage;
import app.stage3.MineStageOne;
import app.stage3.HuntStage2;
import app.stage3.LayoutStage;
import app.stage3.TutorialStage;
import app.stage3.TurretStage;
import app.stage3.OpeningStage;
import app.stage3.StageOneLevel;
import app.stage3.StageTwoLevel;
import app.stage3.StageThreeLevel;
import app.stage3.StageOne;
import app.stage3.StageTwo;
import app.stage3.StageThree;
import app.stage3.StageOneScene;
import app.stage3.StageTwoScene;
import app.stage3.StageThreeScene;
import app.stage3.MineWaveStage;
import app.stage3.ScriptedStage;
import app.stage3.BossStage;
import app.stage3.BossStage2;
import app.stage3.BossStageScene;
import app.stage3.TimedStage2;
import app.stage3.EnemyWaveStage;
import app.stage3.ScrollStage2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Dialog;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.ImageUtil;
import jp.ne.valrevex.util.andr_applet.SoundUtil;
import jp.ne.valrevex.util.andr_applet.game.Counter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageScene extends GameHost implements EventListener {
  /**
   * Reset to 0 on every stage start.
   */
  private int frameCount;
  private StageData mapData;
  /**
   * After initStage this is the same object as player.
   */
  private Player bgmPlayer;
  private boolean bgmStarted;
  private Dialog clockHuntDialog;
  private Counter counterDisplay;
  private boolean cameraScaleFixed;
  private boolean finished;
  private boolean bonusActive;
  private boolean chapterIntro;
  private StageEvent stageEvent;
  /*-----ui-----*/
  private ItemCarousel mainWeaponList;
  private ItemCarousel subWeaponList;
  /**
   * Replaced with a new instance on every initStage.
   */
  private ResourceGauge chargeButton;
  private ItemRow badge;
  private Color2 coverScreen;
  private EventScene eventScreen;
  private BaseScene clearEvent;
  /**
   * Selects both the player that initStage builds and the gauge image cell.
   */
  private int cursorIndex;
  private int mineNumber;

  /**
   * Rebuilds all per-stage state for the current stageId and cursorIndex. The order matters.
   * Screens and the dialog of the previous stage close first, then the new stage data and player
   * are created. Static counters and scene objects are cleared before the player is placed at the
   * new stage's start.
   */
  private final void initStage() {
    cameraScaleFixed = false;
    coverScreen = null;
    // Each screen is closed and then nulled, so calling this twice in a row never closes the same
    // one again.
    if (eventScreen != null) {
      eventScreen.close();
      eventScreen = null;
    }
    if (clearEvent != null) {
      clearEvent.close();
      clearEvent = null;
    }

    // This runs before the switch. When stageId has no case, the stage released here is the one
    // that stays in use.
    if (mapData != null) {
      mapData.releaseMine();
    }
    if (clockHuntDialog != null) {
      clockHuntDialog.setVisible(false);
      clockHuntDialog = null;
    }
    // Create the stage for the current stage id; an unknown id keeps the previous one
    switch (stageId) {
      // Within each hundred, ids run from 01 to 07 plus 99. Below 100 they run from 0 to 6 without
      // 4, and 10004 and 20004 have no case either.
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
        mapData = new FortressStage();
        break;
      case 104:
        mapData = new StageLayoutA2();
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
        mapData = new ClockHuntStage();
        break;
      case 301:
        mapData = new StageThreeLayout();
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
        mapData = new FortressStage2();
        break;
      case 602:
        mapData = new StageLayoutA3();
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
        // StageThreeLayout2 is imported from app.stage2, not app.stage3, so this case builds the
        // same class as id 10502.
        mapData = new StageThreeLayout2();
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
      case 10001:
        // Ids from 10001 up build classes from app.stage2, and ids from 20001 up build classes
        // from the stage package. Many of these simple names also exist in app.stage3, whose
        // imports would be chosen, so these names stay fully qualified.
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
        mapData = new app.stage2.Stage3();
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
        mapData = new app.stage2.Stage3B();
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
        mapData = new app.stage2.StageCore();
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
        mapData = new stage.GraveyardStage();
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
        mapData = new stage.GraveyardStage2();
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
    // player and bgmPlayer point to the same new object. The previous player is dropped here, and
    // anything done through either field affects both.
    player = bgmPlayer = createPlayer(cursorIndex);
    // The position is read from the old gauge before it is removed, so the replacement takes the
    // same place.
    int x = chargeButton.getX();
    int y = chargeButton.getY();
    remove(chargeButton);
    // Takes cell cursorIndex from index 0 of the sheet cut into 72×72 pieces. A cursorIndex past
    // the last cell throws ArrayIndexOutOfBoundsException.
    chargeButton = new ResourceGauge(
        ImageUtil.getInstance().splitImage("charge_button.png", 0, 0, 72, 72)[0][cursorIndex]);
    chargeButton.setVisible(false);
    chargeButton.setXY(x, y);
    // The gauge is a new object on every stage start, so a reference to the old one held elsewhere
    // no longer points at the one on screen.
    add(chargeButton);
    chargeButton.setPlayer(bgmPlayer);
    // Sounds from the previous stage stop before bgmStarted is cleared below, so the music state
    // starts from "not started".
    SoundUtil.getInstance().stopAll();
    setRunFps(60);
    // The start value is -1 in extra mode and 0 otherwise.
    Shot.reset(isExtraMode() ? -1 : 0);
    // These counters are static and shared across stages. They are zeroed here, or counts from the
    // previous stage would carry over.
    Item.setCount(0);
    Effect.setCount(0);
    Enemy.resetCount();
    // Flags are cleared so a restarted stage begins unfinished, with bonus and intro off.
    active = true;
    bgmStarted = false;
    finished = false;
    bonusActive = false;
    chapterIntro = false;
    // The camera scale returns to 1.0; cameraScaleFixed was already cleared at the top.
    cameraScale = 1.0;
    frameCount = 0;
    mineNumber = 0;
    stageEvent = null;
    // Objects are cleared before the player is reset and placed, and before enemies, items and
    // effects are reset.
    clearObjects();
    player.reset();
    // mapData must be set by this point. If stageId matches no case and no stage was loaded
    // before, this call dereferences null.
    player.setStartPosition(mapData.getStartX(), mapData.getStartY());
    resetEnemies();
    resetItems();
    resetEffects();
    resetMessages();
    // Clears any view camera set during the previous stage.
    setViewCamera(null);
    counterDisplay.reset();
    resetScroll();
    resetTimer();
    // The lists and badge are refreshed last, once the new player and stage state are in place.
    mainWeaponList.refresh();
    subWeaponList.refresh();
    badge.refresh();
  }

  // Stores the value under a key built from the two ids and saves it
  private void showChargeFrame(int frame, int valueResourceId, int valueMaxResourceId) {
    saveInt("chd" + valueResourceId + "_" + valueMaxResourceId, frame);
    commitSave();
  }
}
