/*
 * Builds one chapter's story-episode selection screen: a grid of cards for the unlocked episodes
 * plus a prologue card and an ending card, scrolled vertically by a slider. onCreate reads
 * progress from the stage host, fills episodeList and registers each card for drawing, then
 * onLayout places the cards in four columns, and the slider's listener shifts every card by its
 * scroll offset. sceneId drives the flow: 0 fades in, 1 accepts input, 2 fades out and closes. In
 * onTouchUp, a short tap on a card builds the matching story scene and hands it to the host
 * through setEvent.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PositionListener;
import jp.ne.valrevex.util.andr_applet.Slider2;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextUtils;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

public class EpisodeSelectScreen extends BaseScene
{
  /**
   * Cards in grid order: the episode cards first, then the prologue, then the ending. onLayout,
   * onDraw and both touch handlers index into this list.
   */
  private SyncList episodeList;
  private Slider2 scrollPanel;
  private GameButton backButton;
  private StageScene game4;
  /**
   * Used as the first index into stageTable and imageTable, so only 0, 1 or 2 can reach onCreate
   * without going out of bounds.
   */
  private int chapter;
  private int panelTop;
  private int panelHeight;
  /**
   * Vertical distance between card rows: the first card's height plus 20.
   */
  private int cardSpacing;
  /**
   * Alpha of the black overlay. It starts at 255 (fully black) and onUpdate moves it by 10 per
   * update.
   */
  private int fadeAlpha;

  private static final int CARD_W = 160;
  private static final int CARD_H = 80;

  public EpisodeSelectScreen(int chapter)
  {
    this.chapter = chapter;
    init();
  }

  /**
   * 画像ラベルを作成する（指定の高さに縮小）
   */
  private Bitmap2 createLabel(String imageFileName, int targetMaxSize)
  {
    // Scales the image so its height equals targetMaxSize minus 4 and keeps the aspect ratio.
    // Example: a target of 80 and a 200x100 image give a scale of 76, newW = 76/100*200 = 152 and
    // newH = 76. A null name returns null with no image.
    if (imageFileName == null) return null;
    Bitmap2 img = new Bitmap2(imageFileName);
    // 余白4を引いた高さに合わせ、縦横比を保って縮小
    double scale = targetMaxSize - 4;
    int newW = NumberUtil.toInt(scale / img.getHeight() * img.getWidth());
    int newH = NumberUtil.toInt(scale);
    img.resize(newW, newH);
    img.setAlpha(120);
    return img;
  }

  @Override
  public boolean onTouchDown(double x, double y, int pointerId)
  {
    // Input is consumed but ignored while fading in or out; only state 1 is interactive.
    if (sceneId != 1)
    {
      return true;
    }
    if (super.onTouchDown(x, y, pointerId))
    {
      return true;
    }
    if (backButton.contains(x, y))
    {
      // State 2 makes onUpdate fade to black and then close the screen.
      switchTo(2);
      return true;
    }
    // A touch on the slider strip is consumed here; its movement reaches the slider through
    // onDrag.
    if (scrollPanel.contains(x, y))
    {
      return true;
    }
    // A touch above or below the card panel does nothing.
    if (y < panelTop || panelTop + panelHeight < y)
    {
      return true;
    }
    if (x > 0 && x < drawWidth - scrollPanel.getWidth())
    {
      // A press inside the card area starts a slider drag, so swiping the cards scrolls the list.
      scrollPanel.startDrag(true, x, y);
    }
    return true;
  }

  @Override
  public boolean onTouchUp(double x, double y, int pointerId)
  {
    // Releases outside the card panel or over the slider strip never select a card.
    if (sceneId != 1 || y < panelTop || panelTop + panelHeight < y
        || x > drawWidth - scrollPanel.getWidth())
    {
      return true;
    }
    double dx = x - downX;
    double dy = y - downY;
    // Squared distance under 10 (about 3.2 px) counts as a tap rather than a scroll.
    if (dx * dx + dy * dy < 10)
    {
      // Uses the same setShown(true)/setShown(false) bracket as onDraw, so the hit test runs in
      // the state in which the card is drawn.
      for (int i = episodeList.size() - 1; i >= 0; i--)
      {
        MenuItemButton item = (MenuItemButton) episodeList.get(i);
        item.setShown(true);
        boolean hit = item.contains(x, y);
        item.setShown(false);
        if (hit)
        {
          String key = item.getKey();
          BaseScene nextScene;
          if (key.equals("prologue"))
          {
            nextScene = new StoryScene(chapter, 1, false);
            game4.setEvent(nextScene);
          }
          else if (key.equals("ending"))
          {
            nextScene = new EndingScene(chapter);
            game4.setEvent(nextScene);
          }
          else
          {
            // Episode keys are built in onCreate as "episode,type". For example, "9,1" gives
            // episode 9, part 1.
            String[] parts = key.split(",");
            int episode = StringUtil.parseInt(parts[0]);
            int part = StringUtil.parseInt(parts[1]);
            nextScene = new StoryScene2(chapter, episode, part);
            game4.setEvent(nextScene);
          }
          return true;
        }
      }
    }
    return true;
  }

  @Override
  protected void onCreate()
  {
    game4 = (StageScene) AppContext2.getGameHost();
    panelTop = 90;
    // The card panel runs from y = 90 to the bottom of the base drawing height.
    panelHeight = game4.getBaseDrawHeight() - panelTop;
    fadeAlpha = 255;
    episodeList = new SyncList();

    int maxChapter = game4.getMaxChapter();
    AppContext context = AppContext2.getMainScene();

    // ===== ステージ設定 =====
    int[][][] stageTable = {
        {{9,1},{8,1},{9,2},{4,1},{4,2},{5,1},{10,1},{10,2},{5,2},{1,1},{1,2},{3,1},{3,2},{8,2},
         {7,1},{7,2},{11,1},{2,1},{6,1},{6,2},{11,2},{2,2}},
        {{2,1},{9,1},{10,1},{8,1},{10,2},{2,2},{1,1},{1,2},{6,1},{6,2},{5,1},{5,2},{9,2},
         {3,1},{8,2},{3,2},{11,1},{11,2},{7,1},{7,2},{4,1},{4,2}},
        {{8,1},{8,2},{1,1},{2,1},{5,1},{1,2},{3,1},{3,2},{6,1},{6,2},{4,1},{4,2},{9,1},{9,2},{11,1},
         {2,2},{10,1},{7,1},{10,2},{5,2},{11,2},{7,2},}
    };
    // Parallel to stageTable: for each chapter, entry i is the background used as the icon of
    // stage entry i. Each stageTable entry is {episode, type}.
    String[][] imageTable = {
        {"bg_ongoku_palace.jpg","map_small_town.jpg","map_small_town.jpg","bg_yatou_forest.jpg","bg_yatou_forest.jpg","bg_yatou_forest.jpg","bg_yatou_forest.jpg","bg_yatou_forest2.jpg","bg_yatou_forest2.jpg","map_byakudan.jpg","bg_byakudan_bar.jpg","map_byakudan.jpg","bg_lair.jpg","bg_byakudan_bar.jpg","bg_byakudan_room2.jpg","bg_byakudan_candle.jpg","bg_yamamichi.jpg","bg_iwana_house.jpg","map_arishino.jpg","map_arishino.jpg","bg_koya.jpg","bg_first_gem.jpg"},
        {"bg_haruno_yashiki.jpg","bg_haruno_yashiki.jpg","bg_half_open_door.jpg","bg_haruno_field.jpg","bg_half_open_door.jpg","bg_haruno_ruined.jpg","bg_misora_bar.jpg","bg_misora_bar.jpg","bg_misora.jpg","bg_misora.jpg","bg_misora_bar.jpg","bg_haruno_room.jpg","bg_haruno_ruined.jpg","bg_byakudan_room.jpg","bg_byakudan_room.jpg","bg_byakudan_candle.jpg","bg_landscape.jpg","bg_op1.jpg","bg_iwana_house.jpg","bg_bs0_2.png","bg_sewatari.jpg","bg_sewatari.jpg"},
        {"bg_edmond_house.jpg","bg_edmond_house.jpg","map_school.jpg","bg_classroom.jpg","bg_classroom.jpg","map_school_lunch.jpg","map_teachers_room.jpg","bg_school_bench.jpg","map_school_lunch.jpg","map_school_lunch.jpg","bg_yatou_forest.jpg","bg_ambulance.jpg","","","","bg_op0.jpg","","bg_tv_room.jpg","","bg_misora.jpg","","bg_tv_room.jpg",}
    };

    // Counts hidden entries so that the displayed numbers stay consecutive. For example, if one
    // earlier entry was skipped, entry i = 3 shows as number 3.
    int skippedEpisodes = 0;
    for (int i = 0; i < stageTable[chapter].length; i++)
    {
      int episode = stageTable[chapter][i][0];
      // Episodes at or beyond the player's maximum chapter get no card at all.
      if (maxChapter <= episode)
      {
        skippedEpisodes++;
        continue;
      }

      int displayNum = i + 1 - skippedEpisodes;
      int episodeType = stageTable[chapter][i][1];
      // Type 1 maps to boss 3 and any other type maps to boss 5. The result is used both for the
      // clear key and for the title label.
      int boss = (episodeType == 1) ? 3 : 5;

      // Clearing decides both whether the card is selectable and whether it shows an icon; locked
      // cards have no image.
      boolean cleared = game4.isClearedAnyMode(
          chapter, game4.encodeKey(chapter, episode, boss));

      String title = context.getText("episode_story")
          .replace("$n", "" + displayNum) + "\n"
          + TextUtils.enclose("" + episode + " - " + boss, 0);

      Bitmap2 icon = null;
      String iconFile = imageTable[chapter][i];
      if (cleared && iconFile != null)
      {
        icon = createLabel(iconFile, 80);
      }

      MenuItemButton btn = new MenuItemButton(title, icon);
      btn.setSelectable(cleared);
      btn.setKey(episode + "," + episodeType);
      btn.setFont(ItemCatalog.smallFont);
      btn.setSize(CARD_W, CARD_H);
      episodeList.add(btn);
      addDrawable(btn);
    }

    // ===== プロローグ =====
    AppContext subContext = AppContext2.getSubScene();
    // The prologue card is always added. Its image name is built from the chapter number.
    MenuItemButton prologueBtn = new MenuItemButton(
        subContext.getText("prologue"),
        createLabel("bg_op" + chapter + ".jpg", 80));
    prologueBtn.setKey("prologue");
    prologueBtn.setFont(ItemCatalog.smallFont);
    prologueBtn.setSize(CARD_W, CARD_H);
    episodeList.add(prologueBtn);
    addDrawable(prologueBtn);

    // ===== エンディング =====
    boolean endingCleared = game4.isClearedAnyMode(
        chapter, game4.encodeKey(chapter, 11, 7));

    Bitmap2 endingImg = null;
    if (endingCleared)
    {
      endingImg = createLabel("bg_clock.png", 80);
    }
    MenuItemButton endingBtn = new MenuItemButton(
        subContext.getText("ending"), endingImg);
    endingBtn.setSelectable(game4.isClearedAnyMode(
        chapter, game4.encodeKey(chapter, 11, 7)));
    endingBtn.setKey("ending");
    endingBtn.setFont(ItemCatalog.smallFont);
    endingBtn.setSize(CARD_W, CARD_H);
    episodeList.add(endingBtn);
    addDrawable(endingBtn);

    // ===== スクロールパネル =====
    cardSpacing = ((MenuItemButton) episodeList.get(0)).getHeight() + 20;

    scrollPanel = new Slider2();
    scrollPanel.setListener(new PositionListener()
    {
      @Override
      public void onPositionChanged(int offsetX, int offsetY)
      {
        // Moves every card opposite to the scroll offset, so scrolling down moves the cards up.
        for (int i = episodeList.size() - 1; i >= 0; i--)
        {
          MenuItemButton item = (MenuItemButton) episodeList.get(i);
          item.setOffset(-offsetX, -offsetY);
        }
      }
    });
    scrollPanel.setSize(20, panelHeight);
    int count = episodeList.size();
    int cols = 4;
    // Rounds up to whole rows. For example, 24 cards give 6 rows and 25 give 7. The slider's
    // content height is cardSpacing times rows.
    int rows = NumberUtil.toInt(count / cols) + (count % cols == 0 ? 0 : 1);
    scrollPanel.setThumb(40, cardSpacing * rows);
    scrollPanel.setVisible(true);
    addDrawable(scrollPanel);

    backButton = new GameButton(
        subContext.getText("back"), ItemCatalog.tinyFont);
    backButton.setVisible(true);
    addDrawable(backButton);

    // Positions the cards, slider and back button now that they all exist.
    layout();
  }

  @Override
  protected void onDraw(DrawCanvas canvas)
  {
    canvas.setColor(Color2.BLACK);
    canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);

    canvas.setColor(Color2.WHITE);
    canvas.setFont(ItemCatalog.largeFont);
    canvas.setColor(ItemCatalog.lightGray);
    AppContext subContext = AppContext2.getSubScene();
    canvas.drawCenteredString(subContext.getText("story"), drawWidth / 2, 40);

    // Frames the card area and clips to it, so scrolled cards do not draw over the title or the
    // slider.
    canvas.drawRect(0, panelTop - 1,
        drawWidth - scrollPanel.getWidth(), panelHeight);
    canvas.clipRect(0, panelTop,
        drawWidth - scrollPanel.getWidth(), panelHeight);

    // Iterates from the end of the list, so earlier cards are painted last and lie on top.
    for (int i = episodeList.size() - 1; i >= 0; i--)
    {
      MenuItemButton item = (MenuItemButton) episodeList.get(i);
      item.setShown(true);
      item.draw(canvas);
      item.setShown(false);
    }
    canvas.resetClip();

    // The overlay appears only during the fades, at the current fadeAlpha.
    if (sceneId != 1)
    {
      canvas.setColor(new Color2(0, 0, 0, fadeAlpha));
      canvas.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
    }
  }

  @Override
  protected void onUpdate()
  {
    // Fading in from 255 by 10 per update reaches 0 after 26 updates and then enables input.
    if (sceneId == 0)
    {
      fadeAlpha -= 10;
      if (fadeAlpha <= 0)
      {
        fadeAlpha = 0;
        switchTo(1);
      }
    }
    else if (sceneId == 2)
    {
      fadeAlpha += 10;
      // Fading out reaches 255 after at most 26 updates and then closes the screen.
      if (255 <= fadeAlpha)
      {
        fadeAlpha = 255;
        close();
      }
    }
  }

  @Override
  protected void onLayout()
  {
    // Skips placement while there are no cards.
    if (0 == episodeList.size())
    {
      return;
    }
    int cols = 4;
    // Example: drawWidth 660 and a 20-pixel slider give colW = 160. Card i = 5 is in column 1, row
    // 1, so with a spacing of 100 its center is (240, 90 + 100 + 50 = 240).
    int colW = (drawWidth - scrollPanel.getWidth()) / cols;
    for (int i = episodeList.size() - 1; i >= 0; i--)
    {
      int col = i % cols;
      int row = NumberUtil.toInt(i / cols);
      int itemX = col * colW + colW / 2;
      int itemY = panelTop + row * cardSpacing + cardSpacing / 2;
      MenuItemButton item = (MenuItemButton) episodeList.get(i);
      item.setCenter(itemX, itemY);
    }
    scrollPanel.setLocation(drawWidth - scrollPanel.getWidth(), panelTop);
    backButton.setLocation(drawWidth - backButton.getWidth() - 5, 5);
  }

  @Override
  public boolean onDrag(double x, double y)
  {
    // The slider gets the drag first; otherwise the base class handles it.
    if (scrollPanel.dragTo(x, y))
    {
      return true;
    }
    return super.onDrag(x, y);
  }
}
