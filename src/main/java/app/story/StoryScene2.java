/*
 * Plays one story page. onEnter builds a ScenarioScene from the script for the chapter, part and
 * page, and gives it this scene as listener and animation layer. Scene ids go from FADE_IN or
 * FADE_OUT back to SHOW_STORY. In SHOW_STORY each update first runs any cover fade; otherwise it
 * advances the current animation until its target step; otherwise it advances the dialog and
 * closes the scene when the dialog finishes. Overlay images fade in and out every frame. onDraw
 * layers the background, the character and rain animations, the overlay images, the fade cover and
 * the dialog.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.GrayFilter;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

import org.json.JSONArray;

public class StoryScene2 extends BaseScene implements SceneListener2, SceneListener {

  public StoryScene2(int chapter, int part, int page) {
    mChapter = chapter;
    mPart = part;
    mPage = page;
    init();
  }
  /**
   * Character animation created by the animation1_11_2_* commands; null when none is running.
   */
  private Chapter1Scene characterScene;
  /**
   * Rain animation created by animation2_2_2_0 and dropped when the fade after animation2_2_2_2
   * completes.
   */
  private RainStoryScene rainStory;
  private GameButton skipButton;
  private ScenarioScene storyDialog;
  private StageScene gameData;
  private int mChapter;
  private int mPart;
  private int mPage;

  @Override
  protected void onCreate() {
    gameData = (StageScene) AppContext2.getGameHost();
    // Scene fades move the cover by 3 alpha units per frame, so a full fade takes 85 frames.
    fadeStep = 3;
    baseColor = Color2.BACKGROUND;
    fadingOutImages = new SyncList();
    fadingInImages = new StringMap();
    skipButton = new GameButton(AppContext2.getSubScene().getString("skip"), ItemCatalog.tinyFont);
    skipButton.setVisible(true);
    addDrawable(skipButton);
  }

  @Override
  protected void onDraw(DrawCanvas g) {
    g.setColor(Color2.BACKGROUND);
    g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
    if (backgroundImage != null) {
      g.drawImage(backgroundImage, drawWidth / 2, backgroundImage.getHeight() / 2);
    }
    // The character animation is drawn only once its step has reached eventTime.
    if (characterScene != null && eventTime <= characterScene.getStep()) {
      characterScene.draw(g);
    }
    if (rainStory != null) {
      rainStory.draw(g);
    }
    // Overlay images are drawn at the center of the event graphics area, with fading-out images
    // drawn over fading-in ones.
    int mx = gameData.getEventGraphicsAreaWidth() / 2;
    int my = gameData.getEventGraphicsAreaHeight() / 2;
    if (fadingInImages.size() != 0) {
      Object[] array = fadingInImages.keys();
      for (int i = array.length - 1; i >= 0; i--) {
        String s = (String) array[i];
        Bitmap2 bm = (Bitmap2) fadingInImages.get(s);
        g.drawImage(bm, mx, my);
      }
    }
    if (fadingOutImages.size() != 0) {
      for (int i = fadingOutImages.size() - 1; i >= 0; i--) {
        Bitmap2 bm = (Bitmap2) fadingOutImages.get(i);
        g.drawImage(bm, mx, my);
      }
    }
    // The cover is baseColor with alpha fadeValue, drawn over everything except the dialog, so the
    // text stays visible during fades.
    if (fadeValue > 0) {
      g.setColor(Color2.withAlpha(baseColor, fadeValue));
      g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
    }
    if (storyDialog != null) {
      storyDialog.draw(g);
    }
  }

  /**
   * Scales the bitmap so its height equals the base draw height and keeps the aspect ratio: a
   * 960x1280 image on a 640-high screen gets scale 0.5 and becomes 480x640. It also resets
   * drawWidth and drawHeight to the base size.
   */
  private void fitImage(Bitmap2 bitmap) {
    if (bitmap == null) {
      return;
    }
    drawWidth = gameData.getBaseDrawWidth();
    drawHeight = gameData.getBaseDrawHeight();
    double scale = 1 / ((double) bitmap.getHeight() / (double) drawHeight);
    bitmap.resize(NumberUtil.toInt(bitmap.getWidth() * scale), NumberUtil.toInt(bitmap.getHeight() * scale));
  }

  private Color2 baseColor;
  private Bitmap2 backgroundImage;

  /**
   * Cover alpha from 0 to 255 drawn by onDraw; 255 hides the picture completely.
   */
  private int fadeValue;
  private int fadeStep;
  /**
   * Signed change of fadeValue per frame during SHOW_STORY; 0 means no fade, and while it is
   * nonzero neither animations nor the dialog advance.
   */
  private int fadeSpeed;
  private SyncList fadingOutImages;
  private StringMap fadingInImages;
  /**
   * Limit given to the character scene, and also the step from which onDraw shows it.
   */
  private int eventTime;
  /**
   * Name of the last animation command; it stays set while that animation runs, and reaching the
   * target does not clear it for the rain animations.
   */
  private String currentAnimation;
  /**
   * Step at which the current animation stops and the dialog can resume.
   */
  private int targetValue;

  /**
   * コマンドの処理をします.
   * @param str コマンド
   * @param arg 引数
   */
  @Override
  public void onEvent(String str, String arg) {
    if (str.equals("image_fade_in")) {
      // Fading-in images start transparent and gain alpha in onUpdate; they are keyed by file name
      // so that image_fade_out can find them.
      Bitmap2 bm = new Bitmap2(arg);
      bm.setAlpha(0);
      fadingInImages.put(arg, bm);
      return;
    } else if (str.equals("image_fade_out")) {
      // An unknown name is ignored; a found image keeps its current alpha and fades out from
      // there.
      Bitmap2 bm = (Bitmap2) fadingInImages.remove(arg);
      if (bm != null) {
        fadingOutImages.add(bm);
      }
      return;
    }
    // Any other command becomes the current animation, which holds back the dialog until
    // updateAnimation or a fade ends it.
    currentAnimation = str;
    if (str.equals("animation1_11_2_0")) {
      characterScene = new Chapter1Scene(null, null);
      eventTime = 1600;
      characterScene.setLimit(eventTime);
      targetValue = 2250;
      // Three updates advance the new scene before its first frame; fadeValue 255 with speed -3
      // uncovers it over 85 frames, during which the animation does not advance.
      characterScene.update();
      characterScene.update();
      characterScene.update();
      fadeValue = 255;
      fadeSpeed = -3;
    } else if (str.equals("animation1_11_2_1")) {
      targetValue = 2400;
    } else if (str.equals("animation1_11_2_2")) {
      // The previous character scene is closed before a new one with a later limit replaces it.
      characterScene.close();
      characterScene = new Chapter1Scene(null, null);
      eventTime = 2300;
      characterScene.setLimit(eventTime);
      targetValue = 2305;
      characterScene.update();
      characterScene.update();
      characterScene.update();
    } else if (str.equals("animation1_11_2_3")) {
      targetValue = 2400;
    } else if (str.equals("animation1_11_2_4")) {
      targetValue = 2401;
    } else if (str.equals("animation2_2_2_0")) {
      // Rain starts at step 2 and is paused, so only the fade runs; onUpdate unpauses it when the
      // cover reaches 0.
      rainStory = new RainStoryScene(null, null);
      rainStory.switchTo(2);
      rainStory.update();
      rainStory.update();
      fadeValue = 255;
      fadeSpeed = -3;
      targetValue = 3;
      rainStory.setPaused(true);
    } else if (str.equals("animation2_2_2_1")) {
      // Resumes the rain until step 11, or until step 620 for the next command.
      targetValue = 11;
      rainStory.setPaused(false);
    } else if (str.equals("animation2_2_2_2")) {
      targetValue = 620;
      rainStory.setPaused(false);
    }
  }

  @Override
  protected void onUpdate() {
    processPending();
    // FADE_IN and FADE_OUT run the whole-screen fade at fadeStep per frame and fall through to
    // switchTo(SHOW_STORY) when it ends; any other scene id returns at once.
    if (sceneId == FADE_IN) {
      fadeValue -= fadeStep;
      if (0 < fadeValue) {
        return;
      }
      fadeValue = 0;
    } else if (sceneId == SHOW_STORY) {
      if (fadeSpeed != 0) {
        fadeValue += fadeSpeed;
        if (0 < fadeSpeed) {
          if (255 <= fadeValue) {
            fadeSpeed = 0;
            fadeValue = 255;
            // When the fade-out after animation1_11_2_4 covers the screen, the character scene is
            // released and the animation ends.
            if (currentAnimation.equals("animation1_11_2_4")) {
              currentAnimation = null;
              characterScene.close();
              characterScene = null;
            }
          }
        } else {
          if (fadeValue <= 0) {
            fadeSpeed = 0;
            fadeValue = 0;
          }
        }
        // These checks also run on the frame the fade ends, because fadeSpeed is zeroed inside
        // this same branch.
        if (rainStory != null) {
          rainStory.update();
          if (fadeValue == 0 && currentAnimation.equals("animation2_2_2_0")) {
            rainStory.setPaused(false);
          }
          if (fadeValue == 255 && currentAnimation.equals("animation2_2_2_2")) {
            rainStory = null;
            currentAnimation = null;
          }
        }
      } else {
        // Animations take priority over the dialog. A rain animation counts as running only while
        // its step is below targetValue, so reaching the target hands control back to the dialog
        // without clearing currentAnimation.
        if (currentAnimation != null &&
          (rainStory == null || rainStory.getStep() < targetValue)) {
          updateAnimation();
        } else if (storyDialog != null) {
          if (rainStory != null) {
            rainStory.update();
          }
          storyDialog.update();
          // A finished script closes the whole scene.
          if (storyDialog.isFinished()) {
            storyDialog = null;
            close();
          }
        }
      }
      // Alpha rises by 8 per frame and is capped at 255, so an image is opaque after 32 frames
      // (31×8 = 248, then 255).
      if (fadingInImages.size() != 0) {
        Object[] array = fadingInImages.keys();
        for (int i = array.length - 1; i >= 0; i--) {
          String s = (String) array[i];
          Bitmap2 bm = (Bitmap2) fadingInImages.get(s);
          int a = bm.getAlpha();
          if (a < 255) {
            a += 8;
            if (255 < a) {
              a = 255;
            }
            bm.setAlpha(a);
          }
        }
      }
      if (fadingOutImages.size() != 0) {
        // Iterating backwards lets entries be removed inside the loop without skipping the next
        // one.
        for (int i = fadingOutImages.size() - 1; i >= 0; i--) {
          Bitmap2 bm = (Bitmap2) fadingOutImages.get(i);
          int a = bm.getAlpha();
          a -= 8;
          if (a <= 0) {
            fadingOutImages.remove(i);
          } else {
            bm.setAlpha(a);
          }
        }
      }
      // SHOW_STORY stays the scene; only the fade scenes end in switchTo.
      return;
    } else if (sceneId == FADE_OUT) {
      fadeValue += fadeStep;
      if (255 <= fadeValue) {
        fadeValue = 255;
      } else {
        return;
      }
    } else {
      return;
    }
    switchTo(SHOW_STORY);
  }

  /**
   * Runs once per frame, and only while no SHOW_STORY fade is active. Reaching the statement at
   * the end clears currentAnimation, which lets the dialog continue on later frames.
   */
  private void updateAnimation() {
    if (currentAnimation.equals("animation1_11_2_0")) {
      if (characterScene == null) {
        return;
      }
      characterScene.update();
      // The step must equal targetValue exactly; otherwise the animation keeps running.
      if (characterScene.getStep() != targetValue) {
        return;
      }
    } else if (currentAnimation.equals("animation1_11_2_1")) {
      if (characterScene == null) {
        return;
      }
      characterScene.update();
      if (characterScene.getStep() != targetValue) {
        return;
      }
    } else if (currentAnimation.equals("animation1_11_2_2")) {
      if (characterScene == null) {
        return;
      }
      characterScene.update();
      if (characterScene.getStep() != targetValue) {
        return;
      }
    } else if (currentAnimation.equals("animation1_11_2_3")) {
      if (characterScene == null) {
        return;
      }
      characterScene.update();
      if (characterScene.getStep() != targetValue) {
        return;
      }
    } else if (currentAnimation.equals("animation1_11_2_4")) {
      if (characterScene == null) {
        return;
      }
      // Here the scene stops updating once its step reaches targetValue, and the animation ends
      // through the fade-out rather than by clearing currentAnimation here.
      if (characterScene.getStep() < targetValue) {
        characterScene.update();
      } else {
        return;
      }
      if (characterScene.getStep() < targetValue) {
        return;
      }
      // fade out; the scene is released once the fade completes
      fadeSpeed = 3;
      return;
    } else if (currentAnimation.startsWith("animation2_2_2_")) {
      if (rainStory == null) {
        return;
      }
      if (currentAnimation.equals("animation2_2_2_0")) {
        // While the cover is still up, the rain does not advance.
        if (0 < fadeValue) {
          fadeValue += fadeSpeed;
          if (fadeValue <= 0) {
            fadeValue = 0;
            fadeSpeed = 0;
            rainStory.setPaused(false);
          }
          return;
        }
      }
      if (rainStory.getStep() < targetValue) {
        rainStory.update();
      } else {
        return;
      }
      // On the exact target step, animation2_2_2_2 starts a fade-out from a clear screen; the
      // other rain commands pause the rain until the next command unpauses it.
      if (rainStory.getStep() != targetValue) {
        return;
      }
      if (currentAnimation.equals("animation2_2_2_2")) {
        fadeValue = 0;
        fadeSpeed = 3;
      } else {
        rainStory.setPaused(true);
      }
      return;
    } else {
      return;
    }
    currentAnimation = null;
  }

  @Override
  protected void onEnter(int eventId) {
    if (eventId == SHOW_STORY) {
      if (storyDialog == null) {
        // The dialog is built once, on the first entry to SHOW_STORY, and later entries after
        // fades reuse it; chapter 2, part 2, page 0 gives the script key "story2_2_0_".
        JSONArray script = ScenarioScene.scriptToJson("story" + mChapter + "_" + mPart + "_" + mPage + "_", true);
        storyDialog = new ScenarioScene(script, null, this);
        storyDialog.setAnimationLayer(this);
      }
    }
  }

  @Override
  protected void onLayout() {
    if (skipButton == null) {
      return;
    }
    // Places the button in the top-right corner with a 5-unit margin.
    skipButton.setPosition(drawWidth - skipButton.getWidth() - 5, 5);
  }

  /**
   * Fades in from the given color, then returns to SHOW_STORY.
   */
  @Override
  public void setBaseColor(Color2 color2) {
    baseColor = color2;
    switchTo(FADE_IN);
  }

  @Override
  public void setBackgroundImage(String name) {
    // Null or empty clears the background; otherwise the image is converted to grayscale and
    // scaled to the screen height.
    if (name == null || name.equals("")) {
      backgroundImage = null;
    } else {
      backgroundImage = new Bitmap2(name);
      backgroundImage = SpriteUtil.applyFilter(backgroundImage, new GrayFilter());
      fitImage(backgroundImage);
    }
  }

  @Override
  public void setFadeColor(Color2 color2) {
    // Fades out to the given color, then returns to SHOW_STORY.
    baseColor = color2;
    switchTo(FADE_OUT);
  }

  @Override
  public void close() {
    if (storyDialog != null) {
      storyDialog.close();
      storyDialog = null;
    }
    if (characterScene != null) {
      characterScene.close();
      characterScene = null;
    }
    backgroundImage = null;
    gameData.stopSound("rain");
    gameData.stopSound("event_wind");
    gameData.stopSound("talk");
    gameData.stopSound("tv_bleep");
    AppContext2.getAssetLoader().clear();
    super.close();
  }

  /**
   * Scene ids compared with sceneId and passed to switchTo.
   */
  private static final int FADE_IN = 0;
  private static final int SHOW_STORY = 1; //ストーリーを表示
  private static final int FADE_OUT = 2;

  @Override
  protected void onPressed() {
    super.onUpdate();
    // A skip press closes the scene; other touches reach the dialog only during SHOW_STORY.
    if (skipButton.press(touchX, touchY)) {
      close();
    } else {
      if (sceneId == SHOW_STORY) {
        if (storyDialog != null) {
          storyDialog.onTouchDown(touchX, touchY, pointerId);
        }
      }
    }
  }
}
