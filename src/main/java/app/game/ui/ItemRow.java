/*
 * Lays out widgets side by side inside a padded panel and keeps them registered with the current
 * stage scene. Adding an item also adds it to the scene, and clear() removes each one from it.
 * Visibility and position changes are passed on to every child, and paint() draws the panel and
 * then the children.
 */
package app.game.ui;

import app.stage.StageScene;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextWidget;
import jp.ne.valrevex.util.andr_applet.Widget;

public class ItemRow extends Widget {
	private SyncList items;
	private int padding;
	private int itemSize;
	private int itemGap;
	private StageScene game;

	public ItemRow() {
		padding = 4;
		// 72 minus twice the padding gives 64-pixel slots, so the row is 136 by 72 pixels and
		// holds two items.
		itemSize = 72 - padding * 2;
		itemGap = 0;
		items = new SyncList();
		game = (StageScene) AppContext2.getGameHost();
		setWidth(itemSize * 2 + padding * 2);
		setHeight(itemSize + padding * 2);
	}

	@Override
	public boolean setVisible(boolean visible) {
		boolean b = super.setVisible(visible);
		for (int i = items.size() - 1; i >= 0; i--) {
			TextWidget kb = (TextWidget) items.get(i);
			kb.setVisible(visible);
		}
		return b;
	}

	@Override
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		for (int i = items.size() - 1; i >= 0; i--) {
			TextWidget kb = (TextWidget) items.get(i);
			kb.setPosition(left - padding + (itemSize + itemGap) * i, top);
		}
	}

	/**
	 * The new item is placed in the next slot from the row's current position; setPosition() later
	 * places it the same way.
	 */
	public void addItem(TextWidget k) {
		items.add(k);
		game.addWidget(k);
		k.setPosition(left - padding + (itemSize + itemGap) * (items.size() - 1), top);
	}
	
	public void clear() {
		for (int i = items.size() - 1; i >= 0; i--) {
			game.removeWidget((Widget) items.get(i));
		}
		items.clear();
	}

	/**
	 * Searches from the end, so the last-added item with a matching code wins; returns null if
	 * none matches.
	 */
	public TextWidget findByType(int type) {
		for (int i = items.size() - 1; i >= 0; i--) {
			TextWidget kb = (TextWidget) items.get(i);
			if (StringUtil.parseCode(kb.getText()) == type) {
				return kb;
			}
		}
		return null;
	}

	public SyncList getItems() {
		return items;
	}
	
	/**
	 * Returns the first child, from the end, whose own hitTest accepts the point, or null if none
	 * does.
	 */
	public TextWidget itemAt(double mx, double my) {
		for (int i = items.size() - 1; i >= 0; i--) {
			TextWidget kb = (TextWidget) items.get(i);
			if(kb.hitTest(mx, my)) {
				return kb;
			}
		}
		return null;
	}
	@Override
	protected void drawContent(DrawCanvas g) {
		g.drawPanel(left, top, width, height, padding, 1);
	}
	
	@Override
	public void paint(DrawCanvas g) {
		super.paint(g);
		for (int i = items.size() - 1; i >= 0; i--) {
			TextWidget kb = (TextWidget) items.get(i);
			kb.paint(g);
		}
		
	}
}
