/*
 * Background layer for a stage. It draws a sky gradient chosen by the stage's background type and
 * rebuilds its sprite lists from the stage info whenever a phase is selected. It then updates
 * those sprites on each move and paints them back to front in onDrawBackground. State lives in
 * four lists: layer and foregroundObjects are filled by buildStage, frontObjects by addFront, and
 * decorObjects only for one special stage. onReset must load the moon image before a type 3
 * background is drawn, and onSelect must run before drawing so the lists match the current stage.
 */
package app.stage;

import app.item.ImageSprite;
import app.item.Sprite;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.Camera;
import jp.ne.valrevex.util.andr_applet.game.GameEventListener;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class StageLayer extends GameEventListener {
	/**
	 * Filled by buildStage, the optional buildings and addForeground; painted right after the
	 * decor.
	 */
	private SyncList foregroundObjects;
	/**
	 * Painted last, after the sky backdrop, so these sprites sit on top of everything else in the
	 * background pass.
	 */
	private SyncList frontObjects;
	/**
	 * Decoration for one stage only; painted first and never updated in onMove.
	 */
	private SyncList decorObjects; // 装飾
	/**
	 * Fill colour for the top-half backdrop; set once in the constructor.
	 */
	private Color2 skyColor;
	private Bitmap2 moonImage;
	/**
	 * Copied from isCameraFree in onSelect; enables the backdrop fill.
	 */
	private boolean hasBackdrop;
	/**
	 * Goal marker state, changed only through setGoal.
	 */
	private boolean goalShown;
	private int goalX;
	private int goalY;

	public StageLayer() {
		layer = new SyncList();
		foregroundObjects = new SyncList();
		frontObjects = new SyncList();
		decorObjects = new SyncList();
		skyColor = new Color2(120, 60, 20);
	}

	@Override
	public void drawLayer(DrawCanvas c, int x, int y, int width, int height) {
		StageScene game = (StageScene) AppContext2.getGameHost();
		// The default gradient equals type 3. Types 1, 2, 4, 5 and 6 replace both colours, and any
		// other value keeps the default.
		Color2 c1 = new Color2(60, 60, 80);
		Color2 c2 = new Color2(100, 160, 250);
		int bg = game.getStageInfo().getBgType();
		if (bg == 1) {
			c1 = new Color2(250, 235, 180);
			c2 = new Color2(255, 150, 30);
		} else if (bg == 3) {
			c1 = new Color2(60, 60, 80);
			c2 = new Color2(100, 160, 250);
		} else if (bg == 2) {
			c1 = new Color2(160, 125, 80);
			c2 = new Color2(165, 90, 30);
		} else if (bg == 4) {
			c1 = new Color2(120, 170, 210);
			c2 = new Color2(80, 120, 255);
		} else if (bg == 5) {
			c1 = new Color2(10, 40, 60);
			c2 = new Color2(30, 70, 110);
		} else if (bg == 6) {
			c1 = new Color2(20, 10, 50);
			c2 = new Color2(230, 120, 130);
		}
		// Horizon line for the sun: the layer height minus the UI strip. A height of 800 with a
		// 160 UI area puts it 640 below y.
		int h = height - game.getUiAreaHeight();
		// Vertical gradient from c1 at the top edge to c2 at the bottom; the paint is cleared
		// afterwards so later colour fills do not use it.
		c.setPaint(new GradientPaint(0, y, c1, 0, y + height, c2));
		c.fillRect(x, y, width + 1, height + 1);
		c.setPaint(null);

		if (bg == 1) {
			// 地平線上の半円の太陽と帯
			c.setColor(new Color2(255, 140, 0));
			// An x of width/2 - 80 with a 160-wide arc centres the sun horizontally; the stripe
			// below it uses the same left edge and width.
			int sunX = x + width / 2 - 80;
			int sunY = y + h;
			c.fillArc(sunX, sunY - 60, 160, 160, 0, 180);
			c.fillRect(sunX, sunY + 24, 160, 12);
		} else if (bg == 2) {
			// Type 2 draws a flatter 160 by 120 sun with a thinner stripe, 10 high and 22 below
			// the horizon.
			c.setColor(new Color2(255, 120, 0));
			int sunX = x + width / 2 - 80;
			int sunY = y + h;
			c.fillArc(sunX, sunY - 40, 160, 120, 0, 180);
			c.fillRect(sunX, sunY + 22, 160, 10);
		}
	}

	@Override
	public void onReset() {
		// Moon bitmap used for type 3 backgrounds; it is reloaded on every reset.
		moonImage = new Bitmap2("moon.png");
	}

	@Override
	public void onSelect(int phase) {
		// Clearing every list and hiding the goal first keeps sprites from the previous stage out
		// of the new one.
		layer.clear();
		foregroundObjects.clear();
		frontObjects.clear();
		decorObjects.clear();
		setGoal(false, 0, 0);
		StageScene game = (StageScene) AppContext2.getGameHost();
		app.base.StageScene info = game.getStageInfo();
		// buildStage fills layer and foregroundObjects. Buildings join foregroundObjects unless
		// the disable_background_objects setting is true (default false).
		info.buildStage(layer, foregroundObjects, game);
		if (!game.getSettingBoolean
			("disable_background_objects", false)
		) {
			info.addBuildings(foregroundObjects);
		}
		hasBackdrop = info.isCameraFree();
		int mine = game.getMineNumber();
		int chapter = game.getChapterValue(phase);
		int stage = game.getStageNumber(phase);
		// Only mine 2, chapter 5, stage 7 gets the extra decor, and only while background objects
		// are enabled.
		if (mine == 2 && chapter == 5 && stage == 7
			&& !game.getSettingBoolean
			("disable_background_objects", false)
		) {
			// Three images at alpha 160, placed at fixed negative coordinates.
			Bitmap2 jupiter = new Bitmap2("jupiter.png");
			jupiter.setAlpha(160);
			decorObjects.add(new ImageSprite(jupiter, -2000, -1200));
			Bitmap2 saturn = new Bitmap2("saturn.png");
			saturn.setAlpha(160);
			decorObjects.add(new ImageSprite(saturn, -6000, -900));
			Bitmap2 build = new Bitmap2("building17.png");
			build.setAlpha(160);
			decorObjects.add(new ImageSprite(build, -4000, -600));

			int[] bounds = info.getBounds();
			PrefStore pref = AppContext2.getSettings();
			// Counts from 99 down to 0, adding 100 stars. x is picked between bounds[0]+30 and
			// bounds[1]-30, and y between -1500 and -60. With bounds 0 and 2000, x falls around 30
			// to 1970.
			for (int i = 99; i >= 0; i--) {
				int x = pref.randomInt(bounds[0] + 30, bounds[1] - 30);
				int y = pref.randomInt(-1500, -60);
				decorObjects.add(new StarParticle(x, y));
			}
		}
	}

	@Override
	public void onMove(int dimension, int methodId) {
		// Updates foreground, front and layer sprites on each call, passing null; decor sprites
		// are not updated here.
		for (int i = foregroundObjects.size() - 1; i >= 0; i--) {
			GameSprite b = (GameSprite) foregroundObjects.get(i);
			b.update(null);
		}
		for (int i = frontObjects.size() - 1; i >= 0; i--) {
			GameSprite b = (GameSprite) frontObjects.get(i);
			b.update(null);
		}
		for (int i = layer.size() - 1; i >= 0; i--) {
			GameSprite b = (GameSprite) layer.get(i);
			b.update(null);
		}
	}

	@Override
	public void onDrawBackground(DrawCanvas c, int methodId) {
		StageScene game = (StageScene) AppContext2.getGameHost();
		Camera camera = game.getViewCamera();
		// うしろ→まえ、の順に描く
		int offsetX = camera == null ? game
			.getDrawWidth() / 2 : NumberUtil.toInt(camera.getX());
		int screenHeight = game.getDrawHeight();
		int dx = offsetX - game.getDrawWidth() / 2; // screen.x
		// Paint order is decor, foreground, goal marker, moon, layer, sky backdrop, front. Each
		// list is walked from its end, so within a list the first-added sprite is painted last and
		// ends up on top.
		for (int i = decorObjects.size() - 1; i >= 0; i--) {
			Sprite b = (Sprite) decorObjects.get(i);
			if (!b.isOutOfView()) {
				b.draw(c);
			}
		}
		for (int i = foregroundObjects.size() - 1; i >= 0; i--) {
			GameSprite b = (GameSprite) foregroundObjects.get(i);
			if (!b.isOffScreen()) {
				b.renderFrame(c);
			}
		}
		if (goalShown) {
			AppContext subScene = AppContext2.getSubScene();
			String message = subScene.getString("goal_position");
			c.setColor(new Color2(120, 60, 0));
			c.save();
			c.setTextSize(60);
			c.setFont(new Font(Font.DEFAULT, 60));
			// The label box is the text width plus 20 and the font height plus 20, and it sits
			// just above goalY; the vertical line runs from the goal point up to y 0.
			int rx = c.stringWidth(message) / 2 + 10;
			int ry = c.fontHeight() + 20;
			c.drawLine(goalX, goalY, goalX, 0);
			c.fillRect(goalX - rx, goalY - ry, rx * 2, ry);
			c.restore();
			// Text colour is set after restore, and the string is drawn half the box height above
			// goalY.
			c.setColor(Color2.WHITE);
			c.drawString(message, goalX, goalY - ry / 2);
		}

		if (game.getStageInfo().getBgType() == 3) {
			c.drawImage(moonImage, dx + 190, -1400);
		}

		if (layer != null) {
			for (int i = layer.size() - 1; i >= 0; i--) {
				GameSprite b = (GameSprite) layer.get(i);
				if (!b.isOffScreen()) {
					b.renderFrame(c);
				}
			}
		}
		// The backdrop covers the top half of the screen starting at dx and lies over the layer
		// sprites painted before it; type 5 backgrounds never get it.
		if (hasBackdrop && game.getStageInfo().getBgType() != 5) {
			c.setColor(skyColor);
			c.fillRect(dx, 0, game.getDrawWidth(), screenHeight / 2);
		}
		for (int i = frontObjects.size() - 1; i >= 0; i--) {
			GameSprite b = (GameSprite) frontObjects.get(i);
			if (!b.isOffScreen()) {
				b.renderFrame(c);
			}
		}
	}

	/**
	 * Sprites added here stay until the next onSelect clears the list.
	 */
	public void addForeground(GameSprite object) {
		foregroundObjects.add(object);
	}

	public void addFront(GameSprite object) {
		frontObjects.add(object);
	}

	/**
	 * Shows or hides the goal label; onSelect resets it to hidden at 0, 0.
	 */
	public void setGoal(boolean b, int x, int y) {
		goalShown = b;
		goalX = x;
		goalY = y;
	}
}
