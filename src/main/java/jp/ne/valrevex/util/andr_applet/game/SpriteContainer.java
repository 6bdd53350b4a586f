/*
 * Sprite that owns a list of child sprites: it updates them before itself, draws them after its
 * own frame and removes finished or off-screen ones. It counts as finished only once every child
 * is gone. Changing the group through setGroup destroys all children.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class SpriteContainer extends GameSprite {
  protected int currentKind, currentLevel;
  protected double speed;

  protected SyncList children2;

  @Override
  public boolean isFinished() {
    return super.isFinished() && children2.size() == 0;
  }

  public void destroyChildren() {
    for (int i = children2.size() - 1; i >= 0; i--) {
      GameSprite s = (GameSprite) children2.get(i);
      if (s != null) {
        s.destroy();
      }
    }
    children2.clear();
  }

  public void updateChildren() {
    for (int i = children2.size() - 1; i >= 0; i--) {
      GameSprite s = (GameSprite) children2.get(i);
      if (s != null) {
        // Only calls die; the children stay in the list until moveChildrenTo drops them.
        s.die();
      }
    }
  }

  public void moveChildrenTo(SyncList objList) {
    GameSprite s;
    // Walks backward so that removing the current child does not skip the next one.
    for (int i = children2.size() - 1; i >= 0; i--) {
      s = (GameSprite) children2.get(i);
      if (s != null) {
        // A child is kept if it is unfinished and either kept alive or still on screen; otherwise
        // it is destroyed and removed.
        if (!s.isFinished() && (s.keepAlive || !s.isOffScreen())) {
          s.updateObj(objList);
        } else {
          s.destroy();
          children2.remove(s);
        }
      }
    }
  }

  public void paintChildren(DrawCanvas g) {
    for (int i = children2.size() - 1; i >= 0; i--) {
      GameSprite s = (GameSprite) children2.get(i);
      if (s != null) {
        s.renderFrame(g);
      }
    }
  }

  public boolean addChild(GameSprite sprite) {
	  // A null sprite is refused and reported as false; duplicates are not checked.
	  if(sprite == null){
		  return false;
	  }
    children2.add(sprite);
    return true;
  }

  public boolean addSubSprite(GameSprite sprite) {
    return addChild(sprite);
  }

  @Override
  public void updateObj(SyncList objList) {
    moveChildrenTo(objList);
    super.updateObj(objList);
  }

  protected void setGroup(int grp, int lv) {
    if (grp != currentKind) {
      destroyChildren();
    }
    currentKind = grp;
    currentLevel = lv;
  }

  @Override
  public void finalize() {
    destroyChildren();
    super.finalize();
  }

  public SpriteContainer(double px, double py, int sp){
    super(px, py, sp);
    currentLevel = 1;
    speed = 6;
    children2 = new SyncList();
  }

  @Override
  public void renderFrame(DrawCanvas g) {
    super.renderFrame(g);
    paintChildren(g);
  }
}
