/*
 * Shows a settings dialog with a character speed slider (-20 to 20), a camera scale slider (200 to
 * 820, displayed as a ratio of 350) and a checkbox for turning auto reload off. onCreate loads the
 * stored values and measures label widths, onLayout places the widgets from those widths, and
 * onDraw paints labels, numbers and wrapped help text around them. Nothing is written back until
 * setActive(false) stores all three values and saves.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.CheckBox;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.Slider;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextUtils;
import jp.ne.valrevex.util.andr_applet.game.LabelWidget;

/**
 * キャラクタースピードの調整およびカメラ拡縮の調整ダイアログ 
 */
public class CameraSettingsScreen extends BaseScene
{

    /**
     * fSliderX is the left edge of the row labels; fNumX is where the value column starts, set in
     * onCreate as fSliderX plus the widest label plus 40.
     */
    private int	fSliderX, fNumX;

    private Slider 	fSpeedSlider, fCameraSlider;
    private LabelWidget fOkButton;
    private SyncList fExpCameraScale, fWarningDetailSettings;
    private CheckBox fAutoReloadCheck;
    private Font fSliderFont;
    
    public CameraSettingsScreen()
    {
        init();
    }
    
    //タッチ処理
    @Override
    public boolean onTouchDown(double x, double y, int touchID) 
    {
    	// A hit on either slider consumes the press; onDrag and onTouchUp then act on whichever
    	// slider reports itself pressed.
    	if (fSpeedSlider.hitTest(x, y)) {
    		return true;
    	} else if (fCameraSlider.hitTest(x, y)) {
    		return true;
    	} else if (fOkButton.hitTest(x, y)) {
            // The default button puts both sliders back at 0 and 350, the same defaults read in
            // onCreate, then falls through to return true.
            fSpeedSlider.setValue(0);
            fCameraSlider.setValue(350);
    	} else {
    		//チェック
            if (fAutoReloadCheck.touchDown(x, y)) {
                return true;
            }
    		return false;
    	}
    	
        return true;
    }
    
    @Override
	public boolean onDrag(double x, double y) {
        Slider s;
        // The speed slider is checked first, so if both report pressed only it moves.
        if (fSpeedSlider.isPressed()) {
            s = fSpeedSlider;
        } else if (fCameraSlider.isPressed()) {
            s = fCameraSlider;
        } else {
        	return true;
        }
        s.setValueAt(x, y);
		return true;
	}

	//タッチアップ処理
    @Override
    public boolean onTouchUp(double x, double y, int touchID) 
    {
        // Only the first matching slider is handled: a pressed one is released, otherwise a tap
        // inside an unpressed slider jumps its value to the tap position.
        Slider[] sliders = {fSpeedSlider, fCameraSlider};
        
        //スライダーに当たっている場合
        for (int i = 0; i < sliders.length; i++) {
            if (sliders[i].isPressed()) {
                sliders[i].setPressed(false);
                break;
            } else if (sliders[i].containsPoint(x, y)) {
                //１タップでレベルを変更
                sliders[i].setValueAt(x, y);
                break;
            }
        }
        
        return false;
    }

    @Override
    protected void onCreate() {
        // ボタン作成
        SyncList list = new SyncList();

        fSliderFont = new Font(14);
        AppContext mainAC = AppContext2.getMainScene();
        AppContext subAC = AppContext2.getSubScene();
		// Each slider starts from its stored value (defaults 0 and 350); the label text goes into
		// list only to measure widths below.
		addDrawable(fSpeedSlider = new Slider(-20, 20, game.getDouble("character_speed_adjustment", 0)));
        list.add(mainAC.getString("character_speed_adjustment"));
		addDrawable(fCameraSlider = new Slider(200, 820, game.getDouble("camera_max_height", 350)));
        list.add(mainAC.getString("camera_scale"));
        // The base path points at the library's image folder just while the two checkbox images
        // load, then is switched to the game's folder.
        Bitmap2.setBasePath("jp/ne/valrevex/util/andr_applet/res/image/");
        Bitmap2 on = new Bitmap2("w_check_on.png");
        Bitmap2 off = new Bitmap2("w_check_off.png");
        Bitmap2.setBasePath("jp/ne/valrevex/android/game/chronos_gem_stories/resource/image/");       
        fAutoReloadCheck = new CheckBox(mainAC.getString("auto_reload_off"), 0, 0, false, fSliderFont);
        fAutoReloadCheck.setAutoSize(true);
		fAutoReloadCheck.setTextColor(ItemCatalog.lightGray);
		fAutoReloadCheck.setImages(on, off);
		// The box means auto reload off, so the stored flag is inverted; a missing key defaults to
		// true, leaving the box unchecked.
		fAutoReloadCheck.setChecked(!game.getBoolean("auto_reload_on", true));
        addDrawable(fAutoReloadCheck);

        fSliderX = 70;
        int maxWidth = 0;
        DrawCanvas g = game.getSKMGraphics();
        g.setFont(fSliderFont);
        for (int i = list.size()-1; i >= 0; i--) {
            int w = g.getStringWidth((String)list.get(i));
            if (maxWidth < w) {
                maxWidth = w;
            }
        }
        // Example: a widest label of 150 pixels gives fNumX = 70 + 150 + 40 = 260.
        fNumX = fSliderX + maxWidth + 40;
        drawWidth = game.getBaseDrawWidth();
        // The example text wraps to the space right of the value column less 80, the warning to
        // the space right of the labels less 80.
        fExpCameraScale = TextUtils.wrapText(mainAC.getString("exp_camera_scale"), 
        		drawWidth - fNumX - 80, fSliderFont);
        fWarningDetailSettings = TextUtils.wrapText(mainAC.getString("warning_detail_settings"), 
        		drawWidth -  fSliderX - 80, fSliderFont);
        
        fOkButton = new LabelWidget(subAC.getString("default_"), ItemCatalog.smallFont);
        addDrawable(fOkButton);
    }
    
    /**
     * Turns a camera height into its ratio to 350 with one decimal, e.g. 525 / 350 = 1.5 gives "1"
     * + "." + "5" = "1.5".
     */
    private String formatRatio(double v) {
    	v = v / 350;
        return NumberUtil.toInt(v) + "." + MathUtil.intToString(NumberUtil.toInt((v - NumberUtil.toInt(v)) * 10));
    }

    @Override
    protected void onDraw(DrawCanvas g) {
        AppContext mainAC = AppContext2.getMainScene();
        AppContext subAC = AppContext2.getSubScene();
        String sDef = TextUtils.enclose(subAC.getString("default_"), 0);
        
        g.setColor(Color2.BLACK);
        g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
         
        g.setFont(ItemCatalog.largeFont);
        g.setColor(ItemCatalog.lightGray);
        String st = subAC.getString("detail_settings");
        g.drawStringCenter(st, drawWidth / 2, 40);
        
        g.setFont(fSliderFont);
        // Centres the text on the slider row at 110; with the 28-pixel height from onLayout, y =
        // 138 minus half the font height.
        int y = fSpeedSlider.getHeight() + (110) - g.getFontHeight() / 2;
        //スピード
        String str = mainAC.getString("character_speed_adjustment");
      
        g.drawString(str, fSliderX, y);
        
        String sSlow = subAC.getString("slow");
        g.drawString(sSlow, fNumX, y);
        double v = fSpeedSlider.getValue();
        // Formats the absolute value with one decimal and adds the sign separately, e.g. -1.5
        // gives "-" + "1" + "." + "5" = "-1.5".
        String num = (v < 0 ? "-" : "") + NumberUtil.toInt(Math.abs(v)) + "."
        	+ MathUtil.intToString(NumberUtil.toInt((Math.abs(v) - NumberUtil.toInt(Math.abs(v))) * 10));
        int x = fNumX + g.getStringWidth(sSlow) + fSpeedSlider.getWidth();
        g.drawString(num, x + 20, y);
        str = subAC.getString("fast");
        g.drawString(str, x + 60, y);
        if (fSpeedSlider.getValue() == 0) {
            g.drawString(sDef, x + 20 + g.getStringWidth(str) + 20 * 4, y);
        }
        fSpeedSlider.draw(g);

        //カメラ
        g.setColor(ItemCatalog.lightGray);
        str = mainAC.getString("camera_scale");
        y = fCameraSlider.getHeight() + (160) - g.getFontHeight() / 2;
        g.drawString(str, fSliderX, y);
        
		String sMin = subAC.getString("min");
		String sMax = subAC.getString("max");
		g.drawString(sMin, fNumX, y);
		x = fNumX + g.getStringWidth(sMin) + 20;
		// The camera slider's left edge is reset on every draw to 20 pixels past the "min" label,
		// overriding the position set in onLayout.
		fCameraSlider.setLeft(x);
        fCameraSlider.draw(g);
        g.setColor(ItemCatalog.lightGray);
        v = fCameraSlider.getValue();
		str = formatRatio(v);
        x += fCameraSlider.getWidth() + 20;
        g.drawString(str, x, y);
		g.drawString(sMax, x + 20 * 2, y);
		// Exactly 350 is the default, so the marker shows only for a ratio of exactly 1.
		if ((v / 350) == 1) {
	        g.drawString(sDef, x + g.getStringWidth(sMax) + 20 * 4, y);
		}

		//カメラ拡縮例
		x = g.getStringWidth(((String)fExpCameraScale.get(0)).substring(0, 1));
		for (int i = fExpCameraScale.size()-1; i >= 0; i--) {
			g.drawString((String)fExpCameraScale.get(i), fNumX + (i == 0 ? 0: x), 230 + 30*i);
		}
		//詳細設定についての注意
	    int num1 = fWarningDetailSettings.size();
		for (int i = num1-1; i >= 0; i--) {
			g.drawString((String)fWarningDetailSettings.get(i), fSliderX + (i == 0 ? 0: x),
					drawHeight - 100 + 30*(num1-i-1));
		}
    }

    @Override
    protected void onLayout() {
        DrawCanvas g = game.getSKMGraphics();
        g.setFont(fSliderFont);
        AppContext subAC = AppContext2.getSubScene();
        // Depends on fNumX and fSliderFont from onCreate; the speed slider starts after the "slow"
        // label plus three spaces.
        fSpeedSlider.setPosition(fNumX + g.getStringWidth(subAC.getString("slow") + "   "), 110);
        fSpeedSlider.setSize(200, 28);
        fCameraSlider.setPosition(fNumX + g.getStringWidth(subAC.getString("min")), 160);
        fCameraSlider.setSize(200, 28);
		fAutoReloadCheck.setPosition(fSliderX, 286);

        fOkButton.setCenterPosition(fSliderX + fOkButton.getWidth() / 2, 440);
    }

    @Override
    public void setActive(boolean isActive) {
		super.setActive(isActive);
		if (!isActive) {
	        // Values are written only when the scene goes inactive; the checkbox is inverted back
	        // into the auto_reload_on flag before saving.
	        game.putDouble("character_speed_adjustment", fSpeedSlider.getValue());
	        game.putDouble("camera_max_height", fCameraSlider.getValue());
	        game.putBoolean("auto_reload_on", !fAutoReloadCheck.isChecked());
			game.save();
		}
	}

}
