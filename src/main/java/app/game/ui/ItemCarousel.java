/*
 * Shows items as a horizontal strip with the selected item in the middle. A tap near the left or
 * right edge steps the selection, wrapping around the list. Each selection goes through
 * selectIndex(), which reports the item code to the listener and rebuilds the five visible cells
 * from `index`. The row of play controls calls touch() on press, onRelease() on lift and update()
 * once per frame.
 */
package app.game.ui;

import logging.Logger;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.StringUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextIntListener;
import jp.ne.valrevex.util.andr_applet.Widget;

/**
 * 回転可能なアイテムカルーセル。
 * <p>
 * 左右端のタップでアイテムを循環させます。
 * {@link TextIntListener} で現在選択中のアイテムコードを通知します。
 * 内部で ImageCell のリストを保持し、スワイプ慣性・選択枠を描画します。
 */
public class ItemCarousel extends Widget {
	private int itemSize;
	private int itemGap;
	/**
	 * All cells in the order they were added; `visibleItems` is the window around `index` that is
	 * actually drawn.
	 */
	private SyncList items;
	private SyncList visibleItems;
	private boolean scrolling;
	private TextIntListener listener;
	private int index;
	/**
	 * Horizontal pixel shift of the strip, added to every drawn cell position; selectIndex()
	 * resets it to 0.
	 */
	private double offset;
	private int borderWidth;
	private Bitmap2 frameImage;
	private double velocity;
	private double touchX;

	public ItemCarousel() {
		itemSize = 72;
		itemGap = 10;
		borderWidth = 4;
		items = new SyncList();
		visibleItems = new SyncList();
		frameImage = new Bitmap2("selected_button_frame.png");
		setWidth(itemSize * 3 + itemGap * 2 + borderWidth * 2);
		setHeight(itemSize);
	}

	/**
	 * With more than one item, fills five slots with indices index-2 to index+2, wrapped; for
	 * example, size 3 and index 0 gives 1, 2, 0, 1, 2.
	 */
	private void rebuildVisible() {
		visibleItems.clear();
		if (items.size() == 1) {
			visibleItems.add((ImageCell) items.get(index));
		} else {
			int size = items.size();
			if (size == 0) {
				return;
			}
			for (int i = 0; i <= 4; i++) {
				int ix = (index - 2 + i) % size;
				// Java's % keeps the sign of the dividend, so a negative remainder is moved into
				// range here.
				while (ix < 0) {
					ix += size;
				}
				visibleItems.add((ImageCell) items.get(ix));
			}
		}
	}

	/**
	 * Once the strip has moved more than one slot (item width plus gap), the selection moves one
	 * step and the offset is pulled back by one slot.
	 */
	private void shiftOffset() {
		if (offset < -(itemSize + itemGap)) {
			index++;
			if (visibleItems.size() <= index) {
				index = index % items.size();
			}
			rebuildVisible();
			offset = offset + (itemSize + itemGap);
		} else if (itemSize + itemGap < offset) {
			index--;
			if (index < 0) {
				index = items.size() - 1;
			}
			rebuildVisible();
			offset = offset - (itemSize + itemGap);
		}
	}

	/**
	 * Each added cell resets the slot width to its own width, so all cells are expected to be the
	 * same size.
	 */
	public void addItem(ImageCell item) {
		items.add(item);
		itemSize = item.getWidth();
		setWidth(itemSize * 3 + itemGap * 2 + borderWidth * 2);
		setHeight(item.getHeight());
		rebuildVisible();
	}

	public void reset() {
		scrolling = false;
		offset = 0;
		index = 0;
		items.clear();
		visibleItems.clear();
	}
	
	/**
	 * Counts as a tap only if the finger moved less than 5 pixels since onPress(); a tap in the
	 * middle re-selects the current item.
	 */
	public void onRelease(double x, double y) {
		if (scrolling) {
			scrolling = false;
			if (MathUtil.abs(touchX - x) < 5) {
				if (left < x && x <= left + itemSize) {
					// 左端のアイテムをタップ
					index--;
					if (index < 0) {
						index = items.size() - 1;
					}
				} else if (left + width - itemSize < x && x < left + width) {
					// 右端のアイテムをタップ
					index++;
					if (items.size() <= index) {
						index = index % items.size();
					}
				}
				selectIndex(index);
			}
		}
	}

	/**
	 * Listener exceptions are caught and logged, so the offset, velocity and index are still reset
	 * and the view is rebuilt.
	 */
	public void selectIndex(int index) {
		if (listener != null && items.size() > 0) {
			try {
				listener.onTextChanged(null, StringUtil.parseCode(((ImageCell) items.get(index)).getText()));
			} catch (Exception ex) {
				Logger.log("??? " + items.size() + " " + index);
				ex.printStackTrace();
			}
		}
		offset = 0;
		velocity = 0;
		this.index = index;
		rebuildVisible();
	}

	/**
	 * Searches from the end, so if several cells carry the same code, the last one added is
	 * selected.
	 */
	public boolean selectByType(int type) {
		for (int i = items.size() - 1; i >= 0; i--) {
			ImageCell ic = (ImageCell) items.get(i);
			if (StringUtil.parseCode(ic.getText()) == type) {
				selectIndex(i);
				return true;
			}
		}
		return false;
	}

	/** A touch going down on the carousel (the row of play controls calls it so). */
	public void touch(double x, double y) {
		onPress(x, y);
	}

	public boolean contains(double x, double y) {
		return hitTest(x, y);
	}

	/** Once per frame: the swipe settles. */
	public void update() {
		refresh();
	}

	public void setListener(TextIntListener listener) {
		this.listener = listener;
	}

	/**
	 * Arms the release only when there is at least one item, so onRelease() ignores touches on an
	 * empty carousel.
	 */
	public void onPress(double x, double y) {
		touchX = x;
		if (items.size() > 0) {
			scrolling = true;
		}
	}
	
	@Override
	public boolean hitTest(double x, double y) {
		// The bounds are exclusive, so a touch exactly on the edge misses.
		if (left < x && x < left + width) {
			if (top < y && y < top + height) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Velocity moves 0.1 toward zero each frame. When it reaches zero, the strip snaps to the
	 * nearer item, judged by whether the offset is beyond half an item width, and then selects it.
	 */
	@Override
	public void refresh() {
		if (velocity != 0.0) {
			if (velocity < 0.0) {
				if ((velocity = velocity + 0.1) >= 0.0) {
					velocity = 0.0;
				}
			} else if ((velocity = velocity - 0.1) <= 0.0) {
				velocity = 0.0;
			}
			offset = offset + velocity;
			shiftOffset();
			if (velocity == 0.0) {
				if (offset < -(itemSize / 2)) {
					index++;
					if (items.size() <= index) {
						index = index % items.size();
					}
				} else if (itemSize / 2 < offset) {
					index--;
					if (index < 0) {
						index = items.size() - 1;
					}
				} else {
					index = index % items.size();
				}
				selectIndex(index);
			}
		}
	}

	@Override
	protected void drawContent(DrawCanvas g) {
		int size = visibleItems.size();
		if (size > 0) {
			g.clipRect(left, top, width, height);
			if (size == 1) {
				ImageCell ic = (ImageCell) visibleItems.get(0);
				ic.centerAt(left + width / 2, top + height / 2);
				ic.draw(g);
			} else {
				// The first of the five cells is centered two slots left of the middle; for
				// example, with 72-pixel items and a 10-pixel gap it sits 164 pixels left, and the
				// third one lands in the center.
				int sx = left + width / 2 - itemSize * 2 - itemGap * 2;
				int x = NumberUtil.toInt(sx + offset);
				int y = top + height / 2;
				for (int i = 0; i < size; i++) {
					ImageCell ic = (ImageCell) visibleItems.get(i);
					ic.centerAt(x, y);
					ic.draw(g);
					x += itemSize + itemGap;
				}
			}
			g.restoreClip();
		}
		// Selection frames on both sides of the center item are drawn only when the strip shows
		// more than one cell; the second frame is drawn mirrored.
		if (2 <= size) {
			g.drawBitmap(frameImage, left + width / 2 - itemSize / 2 - 7, top + height / 2);
			g.drawBitmapAligned(frameImage,
					left + width / 2 + itemSize / 2 + 8, height / 2 + top, true, false);
		}
		g.drawPanel(left, top, width, height, borderWidth, 1);
	}
}
