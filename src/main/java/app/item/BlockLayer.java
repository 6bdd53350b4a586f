/*
 * Draws a fixed layer of scaled images listed in a layout. loadLayout turns each row into a pixel
 * rectangle once, and each draw fits a probe sprite to every rectangle and draws only the rows the
 * probe finds on screen.
 */
package app.item;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * 底辺（中心Ｘ,中心Ｙ, スケール,イメージNo.Y,フリップ）
 */
public class BlockLayer extends GameSprite {
	private SyncList images;
	private SyncList layout;
	private GameSprite probe; //画面に表示するかチェックするためのダミー
	public BlockLayer()
	{
		super(0,0,0);
		keepAlive = true;
		probe = new GameSprite(0,0, 0);
	}
	@Override
	public boolean isOffScreen() {
		return false; //常に画面に表示しないといけないので
	}

	public void loadLayout(SyncList imgs, SyncList lay)
	{
		images = imgs;
		layout = new SyncList();
		// Walking backwards with insert at 0 keeps the rows in their input order.
		for (int i = lay.size() - 1; i >= 0; i--)
		{
			double[] data = (double[])lay.get(i);
			//{X, Y, 幅, 高さ, イメージNo., 左右反転}
			int[] newLay = new int[6];
			newLay[0] = NumberUtil.toInt(data[0]);
			Bitmap2 img = (Bitmap2)images.get(NumberUtil.toInt(data[3]));
			// Size is scale times bitmap size, so scale 2 on a 100x50 image gives 200x100, and Y
			// then becomes the given Y minus 50.
			newLay[2] = NumberUtil.toInt(data[2] * img.getWidth());
			newLay[3] = NumberUtil.toInt(data[2] * img.getHeight());
			//中央座標
			newLay[1] = NumberUtil.toInt(data[1] - NumberUtil.toInt(newLay[3] / 2));
			newLay[4] = NumberUtil.toInt(data[3]);
			newLay[5] = NumberUtil.toInt(data[4]);
			layout.insert(0, newLay);
		}
	}
	@Override
	protected void onDrawDefault(DrawCanvas g) {
		for (int i = layout.size() - 1; i >= 0; i--)
		{
			int data[] = (int[])layout.get(i);
			//画面に入れば描画
			probe.setPosition(data[0], data[1]);
			probe.setWidth(data[2]);
			probe.setHeight(data[3]);
			// The probe does the check because this layer's own isOffScreen always returns false.
			if (probe.isOffScreen() == false)
			{
				Bitmap2 img = (Bitmap2)images.get(data[4]);
				// One bitmap can serve several rows, so it is resized right before each draw.
				img.resize(data[2], data[3]);
				g.drawImageFlip(img, data[0], data[1],
						data[5] == 1,false);
			}
		}
	}


}
