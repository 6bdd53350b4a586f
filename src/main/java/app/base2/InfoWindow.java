/*
 * Draws an info window with a close button, an optional extra Control, a title, a message and a
 * list of text lines, and tests touch points against it. setup must run before setPosition, the
 * hit tests or drawing, since it creates the close button; setTextStyles must supply both fonts
 * before draw. setPosition places the buttons in absolute coordinates, and the offset shifts the
 * whole window: drawing moves it by minus the offset, while touch points have the offset added so
 * they meet the buttons where they were placed.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.LabelWidget;

/**
 * タイトル、メッセージ、複数行のテキストとボタンを表示するウィンドウ。
 */
class InfoWindow {
	private int left;
	private int top;
	private int width;
	private int height;
	private int offsetX;
	private int offsetY;
	private boolean visible;
	private String title;
	private String message;
	private SyncList lines;
	private Control extraButton;
	private Font titleStyle;
	private Font lineStyle;
	private LabelWidget closeButton;
	
	public InfoWindow(){
		visible = true;
	}

	public int getHeight(){
		return height;
	}

	/**
	 * 最初からある閉じるボタンの当たり判定。
	 * @param x X座標
	 * @param y Y座標
	 * @return 当たっていたらtrue
	 */
	public boolean hitButton(double x, double y) {
		// For example, with offsetY 50 a touch at y 100 is tested at y 150, where the button sits
		// before the shift.
		return closeButton.hitTest(x + offsetX, y + offsetY);
	}
	
	/**
	 * ウィンドウの範囲内にあるときtrue
	 * @param x X座標
	 * @param y Y座標
	 * @return 範囲内ならtrue
	 */
	public boolean containsPoint(double x, double y) {
		x += offsetX;
		y += offsetY;
		return (left <= x && x <= left + width && top <= y && y <= top + height); 
	}
	
	/**
	* extraButtonが押されていたらtrueを返す。
	* @param x X座標
	* @param y Y座標
	* @return 実行したらtrue
	*/
	public boolean handleExtraTouch(double x, double y) {
		if (extraButton == null) return false;
		x += offsetX;
		y += offsetY;
		if (extraButton.hitTest(x, y)) {
			extraButton.performClick();
			return true;
		}
		return false;
	}
	
	/**
	 * ウィンドウの内容を描画する。
	 */
	protected void drawContents(DrawCanvas g) {
		// Undoes the left/top part of the translation in draw, so contents are drawn at absolute
		// positions shifted only by minus the offset.
		g.translate(-left, -top);
		closeButton.draw(g);
		if (extraButton != null) extraButton.draw(g);
		
		g.setColor(Color2.TEXT);
		g.setFont(titleStyle);
		int x = closeButton.getCenterX();
		int y = closeButton.getCenterY();
		g.drawString(title, x + 70, y + 5);
		g.setFont(lineStyle);
		// Lines start 29 pixels below the close button's center and are spaced 14 pixels apart.
		for (int i = lines.size() - 1; i >= 0; i--) {
			g.drawString((String)lines.get(i), x + 90, y + 29 + 14 * i);
		}
		if (extraButton != null) {
			// The extra button is moved under the last line on every draw; for example, center y
			// 140 and 3 lines give lines at 169, 183 and 197, and a button top of 211.
			extraButton.setTop(y + 29 + 14 * lines.size());
		}
		// The message goes above the close button, and the title goes to its right.
		g.drawString(message, x + 70, y - 20);

		g.translate(left, top);
	}

	/**
	 * offsetだけずらし、ウィンドウの範囲に切り抜いて描画する。
	 */
	public void draw(DrawCanvas g) {
		if (! visible) return;

		g.save();
		g.translate(left - offsetX, top - offsetY);
		// The clip is one pixel larger than the size so the right and bottom edges are included.
		g.clipRect(0, 0, width + 1, height + 1);
		drawContents(g);
		g.resetClip();
		g.restore();
	}

	/**
	 * @param set boolean
	 */
	public void setCloseEnabled(boolean set) {
		// Passes the flag to the close button's pressed state.
		closeButton.setPressed(set);
	}

	public void setEnabledAll(boolean set){
		closeButton.setEnabled(set);
		if (extraButton != null) extraButton.setEnabled(set);
	}
	
	public void setTextStyles(Font title, Font line){
		titleStyle = title;
		lineStyle = line;
	}
	/**
	 * @param x X方向のずれ
	 * @param y Y方向のずれ
	 */
	public void setOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}
	
	/**
	 * @param set boolean
	 */
	public void setExtraEnabled(boolean set) {
		if (extraButton != null) extraButton.setPressed(set);
	}

	/**
	 * @param x 幅
	 * @param y 高さ
	 */
	public void setSize(int x, int y) {
		width = x;
		height = y;
	}

	/**
	 * @param visible 表示するか
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * @param x X座標
	 * @param y Y座標
	 */
	public void setPosition(int x, int y) {
		left   = x;
		top    = y;

		// Puts the close button's left edge 10 pixels inside the window and its center 40 pixels
		// below the top; the extra button follows 10 pixels to its right.
		closeButton.setCenter(x + closeButton.getWidth() / 2 + 10, y + 40);
		if (extraButton != null) extraButton.setLeft(closeButton.getLeft() + closeButton.getWidth() + 10);
	}
	
	/**
	 * メッセージ群をセットする。
	 * @param title
	 * @param message
	 * @param lines
	 */
	public void setup(Bitmap2 closeImage, String title, String message, SyncList lines, Control extraButton) {
		closeButton = new LabelWidget(closeImage);
		closeButton.setPadding(30, 5);
		closeButton.setVisible(true);
		this.title = title;
		this.message = message;
		this.lines = lines;
		this.extraButton = extraButton;
		if (extraButton != null) extraButton.setEnabled(true);
	}
}
