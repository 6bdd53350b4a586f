/*
 * Draws an icon entry 60 pixels high: a purchased entry shows a shop icon over a half-width
 * background, a clock-hunt entry a clock icon with no label, and any other entry a background
 * stretched to fit its label. A checked entry also draws a tile from cleared.png at its left edge,
 * with a star over it when enabled.
 */
package app.story;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

//クリア状態のチェックを内部で保持するアイコン項目
class ToggleIconItem extends Control
{
	private Bitmap2 mainIcon, subIcon;
	private Bitmap2 clearedIcon;
	private boolean shop;
	private boolean checked;
	private boolean showStars;
    private int clearedIndex, clearedIconHeight;
    private int[][] starPoints;
    private Color2 starColor;
	
	public ToggleIconItem(String iconname, boolean isPurchased, boolean isClockHunt,
			int clearedTextIndex, boolean isChecked, boolean stars) {
        super(isClockHunt ? "" : iconname);
        shop = isPurchased;
        clearedIndex = clearedTextIndex;
        checked = isChecked;
        showStars = stars;
        setTextColor(Color2.WHITE);
        if (isPurchased) {
        	mainIcon = new Bitmap2("shop.png");
        	subIcon = new Bitmap2("ele1.png");
        	// Scales to 60 pixels high at half the proportional width in integer steps, e.g.
        	// 200x100 gives 200 * 60 / 100 / 2 = 60 wide.
        	subIcon.resize(subIcon.getWidth() * 60 / subIcon.getHeight() / 2, 60);
        	setSize(subIcon.getWidth(), subIcon.getHeight());
        } else if (isClockHunt) {
        	mainIcon = new Bitmap2("clock_hunt.png");
        	subIcon = new Bitmap2("ele1.png");
        	subIcon.resize(subIcon.getWidth() * 60 / subIcon.getHeight() / 2, 60);
        	setSize(subIcon.getWidth(), subIcon.getHeight());
        } else {
        	mainIcon = new Bitmap2("ele1.png");
        	DrawCanvas g = AppContext2.getGraphics();
        	g.setFont(font);
        	// Width is the label width plus 20 but never under 140, e.g. a 100-pixel label still
        	// gets 140.
        	int w = (120+20<(g.getStringWidth(label))+20) ? ((g.getStringWidth(label))+20) : 
            	(120+20);
        	mainIcon.resize(w, 60);
        	setSize(mainIcon.getWidth(), mainIcon.getHeight());
        }
        if (isChecked) {
        	loadClearedIcon();
        }
        // Ten star vertices 36 degrees apart, alternating radius 7 and 7 * 0.6 for outer and inner
        // points, kept as x and y rows for fillPolygon.
        starPoints = new int[2][10];
        for (int i = 0; i < starPoints[0].length; i++) {
            double rad = 2 * Math.PI * i / (starPoints[0].length);
			int l = NumberUtil.toInt(7 * (i % 2 == 0 ? 1 : 0.6));
			starPoints[0][i] = NumberUtil.toInt(l * MathUtil.cos(rad));
			starPoints[1][i] = NumberUtil.toInt(l * MathUtil.sin(rad));
		}
		starColor = new Color2(255, 255, 100);
    }
    
    private void loadClearedIcon() {
        clearedIcon = 
        	ImageManager.getInstance().loadTiles("cleared.png", 0, 0, 32, 32)[0][clearedIndex];
        clearedIconHeight = clearedIcon.getHeight();
    }
    
    @Override
    public void onSizeChanged(int oldSize) {
    	super.onSizeChanged(oldSize);
    	// Only the plain entry re-fixes its background at 60 pixels high after a size change.
    	if (subIcon == null) {
    		mainIcon.resize(mainIcon.getWidth(), 60);
    	}
    }
    
    @Override
    protected void onDraw(DrawCanvas g) {
    	if (subIcon != null) {
    		g.drawImageCentered(subIcon, drawX, drawY);
    	}
        g.drawImageCentered(mainIcon, drawX, drawY);
        if (shop) {
        	g.setFont(font);
        	int w = g.getStringWidth(label) + 10;
        	int h = g.getFontHeight() + 4;
        	g.setColor(new Color2(120, 120, 120, 180));
        	// A translucent grey box, 10 wider and 4 taller than the label, is centred on the
        	// control before super.onDraw runs.
        	g.fillRect(left + width / 2 - w / 2, top + height / 2 - h / 2, 
            		w, h);
        }
        if (checked || showStars) {
			g.drawImage(clearedIcon, left + 10, drawY - clearedIconHeight / 2);
			if (showStars) {
	        	g.save();
	            g.translate(left + 16 + 12, drawY - clearedIconHeight / 2);
	        	g.setColor(starColor);
	        	g.fillPolygon(starPoints);
	        	g.restore();
			}
        }
        super.onDraw(g);
    }

    public void setChecked(boolean b) {
    	// The tile is loaded only on a change from unchecked to checked and kept afterwards.
    	if (b && (!checked)) {
			loadClearedIcon();
    	}
    	checked = b;
	}
    
}
