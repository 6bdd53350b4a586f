package app.stage;

import app.base2.BaseScene;
import app.board.BoardManager;
import app.boss.BossBase;
import app.game.ui.ImageCell;
import app.game.ui.ItemCarousel;
import app.game.ui.ItemRow;
import app.game.ui.ResourceGauge;
import app.story.StoryManager;
import app.view.StageView;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.Layout;
import jp.ne.valrevex.util.andr_applet.NetworkUtil;
import jp.ne.valrevex.util.andr_applet.Panel;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.TextRow;
import jp.ne.valrevex.util.andr_applet.game.GameButton;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameUnit;

import android.app.Activity;

public class StageScene extends GameHost implements EventListener
{
    private GameButton retryButton;
    private GameButton nextButton;
    private GameButton titleButton;
    private GameButton menuButton;
    private GameButton soundButton;
    private GameButton helpButton;
    private TextRow textRow;
    private Color2 color;
    private Panel panel;
    private Panel subPanel;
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
    private int stage;
    private Layout layout;
    private int score;
    private int highScore;
    private int phase;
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
     * Every setting here runs after the GameHost constructor, so each one overrides whatever
     * default that constructor set.
     */
    public StageScene(Activity activity){
        super(activity, 800, 500);
        setRunFps(60);
        setButtonMouseOverEnabled(true);
        setShowFocusLost(false);
        setViewType(1);
        setSupportedLangs(new String[]{"ja", "en", "pt", "tr", "ko"});
        // The pause button is turned on exactly when isOnline() returns false.
        setUsePauseButton(!isOnline());
        // These are static calls on BaseScene, so they change behaviour shared by every BaseScene
        // rather than this scene alone.
        BaseScene.setRelayoutOnSwitch(true);
        BaseScene.setUseBaseSize(true);
        // fixedAspect, showFrameRate and frameSkip are fields inherited from GameHost and are set
        // directly, not through setters.
        fixedAspect = true;
        showFrameRate = false;
        frameSkip = 10;
        waitCount = 90;
    }

    public boolean isOnline() {
        return NetworkUtil.isConnected();
    }
}
