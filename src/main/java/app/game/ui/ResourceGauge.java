/*
 * Adds a segmented ammo bar to an image cell, using the shot counts of a player set through
 * setMine(). setMine() must be called before the first draw, because drawContent() reads the
 * player unconditionally.
 */
package app.game.ui;

import app.mine.board.Player;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

/**
 * 弾数ゲージ付きのボタン。
 * <p>
 * プレイヤーの現在の弾数と最大弾数をゲージとして表示します。
 */
public class ResourceGauge extends ImageCell {
	
	/** 弾数取得用のプレイヤー参照。setMine() でセットされる */
	private Player mine;
	
	public ResourceGauge(Bitmap2 i) {
		super(i);
	}
	
	/**
	 * プレイヤーをセット。
	 */
	public void setMine(Player mine) {
		this.mine = mine;
	}
	
	/**
	 * super.drawContent() でボタン本体を描いた後、弾数ゲージを描画する。
	 */
	@Override
	protected void drawContent(DrawCanvas g) {
		super.drawContent(g);
		
		int maxCount = mine.getMaxShotCount();
		// A maximum of 0 is treated as 1 so that the slot height below never divides by zero.
		if (maxCount == 0) {
			maxCount = 1;
		}
		int count = mine.getShotCount();
		
		int h = height - 12;	// ゲージバー全体の高さ
		// For example, height 72 gives h = 60; a maximum of 6 gives 10-pixel slots, and 4 shots
		// fill 40 pixels.
		int gh = NumberUtil.toInt(h / maxCount);	// 1弾あたりのバー高さ
		int cgh = gh * count;		// 現在の残弾分のバー高さ（塗りつぶし）
		
		int x = offsetX + width/2;	// ゲージのx基準位置
		int y = offsetY - h/2;	// ゲージバーの上端y座標
		
		// 背景トラック（縦線）
		g.setColor(Color2.TRACK);
		g.fillRect(x - 16, y, 6, height - 13);
		// 塗りつぶし部分（残弾数分）
		g.setColor(Color2.FILL);
	    // A full magazine fills all of h, because gh * maxCount can fall short of h; for example,
	    // a maximum of 7 gives 8-pixel slots, which only fill 56 of 60 pixels.
	    if(maxCount == count) {	// 満タン
			g.fillRect(x - 16, y, 6, h);
		} else {
			// 現在の残弾分だけ塗る
			g.fillRect(x - 16, y + h - cgh, 6, cgh);
		}
		//天井と底
		g.setColor(Color2.TRACK);
		g.drawRect(x - 17, y - 1, 7, height - 11);
		// 横目盛り線（残弾2以上のとき）
		for (int i = count - 1; i > 0; i--) {
			int ys = y + h - gh * i;
			int xs = x - 16;
			g.drawLine(xs, ys, xs + 6, ys);
		}
	}
}
