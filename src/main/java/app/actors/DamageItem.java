/*
 * Item of type 2 whose 72-pixel sprite comes from damage_item.png, with the column set by the
 * stage's mine number.
 */
package app.actors;

import app.stage.StageScene;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.ImageManager;

public class DamageItem extends ItemBase
{
  public DamageItem(double x, double y)
  {
    this(x, y, false);
  }

  public DamageItem(double x, double y, boolean glowing)
  {
    super(x, y, 2, null, glowing);
    // Only row 0 of the split sheet is used, and the cast fails unless the game host is a
    // StageScene.
    image = ImageManager.getInstance()
      .loadSplitImages("damage_item.png", 0, 0, 72, 72)[0][((StageScene) AppContext2
        .getGameHost()).getMineNumber()];
  }
}
