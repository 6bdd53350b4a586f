/*
 * Shows per-difficulty tuning for the player: an energy limit from 1 to the difficulty's base
 * energy and four rate sliders from 0.1 to 3. Values are read from the StageScene game host under
 * keys suffixed with the difficulty number, reloaded whenever the scene becomes active, and
 * written back and saved when it goes inactive. fSliderList holds the sliders in a fixed order;
 * onLayout places them by list index and onDraw passes matching row numbers, so the two must stay
 * in step.
 */
package app.story;

import app.base2.BaseScene;
import app.mine.board.Player;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Slider;
import jp.ne.valrevex.util.andr_applet.TextUtils;
import jp.ne.valrevex.util.andr_applet.game.LabelWidget;

/**
 * マインのカスタム設定画面。<br>
 * エネルギー上限・パワーなどの各種スライダーを持つ。
 */
public class MineSettingsScreen extends BaseScene
{

    /**
     * fSliderX is the label column and fNumX the slider column; rows start at fSliderTopY and are
     * fSliderInterval apart.
     */
    private int	fSliderX, fNumX;
    private int	fSliderTopY;
    private int	fSliderInterval;
    private Font fSliderFont;

    private Slider 	fEnergySlider, fPowerRateSlider, fSkillSlider, fItemSlider, fJumpSlider;
    private SyncList fSliderList;
    private LabelWidget fOkButton;
    private StageScene fSaveData;
    /**
     * Selects which set of stored keys is loaded and saved; it is refreshed on activation, not at
     * save time.
     */
    private int fDifficulty;

    public MineSettingsScreen()
    {
        init();
    }

    /**
     * Draws one row: label, value text, optional unit, default marker and the slider. Row y is
     * fSliderTopY + slider height + num * fSliderInterval - half the font height, e.g. row 2 with
     * 28-pixel sliders gives 110 + 28 + 100 = 238 minus half the font height.
     */
    private void drawSldier(DrawCanvas g, String title, Slider sl, boolean isInt, String sub,
    						int num, double defaultValue)
    {
        String sDef = TextUtils.enclose(AppContext2.getSubScene().getString("default_"), 0);
        g.setFont(fSliderFont);
        g.setColor(ItemCatalog.lightGray);
        int y = fSliderTopY + sl.getHeight() + (num * fSliderInterval) - g.getFontHeight() / 2;
        g.drawString(title,
        		fSliderX, y);
        double value = sl.getValue();
        String sNum;
        // Integer rows show a whole number; rate rows show one decimal, e.g. 1.5 becomes "1.5".
        if (isInt) {
        	sNum = ""+NumberUtil.toInt(value);
        } else {
            sNum = NumberUtil.toInt(value) + "." + MathUtil.intToString(NumberUtil.toInt((value - NumberUtil.toInt(value)) * 10));
        }
        // The value text starts 20 pixels past the slider's right end, since sliders sit at fNumX;
        // the unit follows 5 pixels after it.
        int x = fNumX + sl.getWidth() + 20;
        g.drawString(sNum, x, y);
        int add = 0;
        if (sub != null) {
            g.drawString(sub, x + g.getStringWidth(sNum) + 5, y);
            add = g.getStringWidth(sub);
        }
        double v = sl.getValue();
        // For integer rows the value goes through NumberUtil.toInt before comparing, so a
        // fractional slider value can still match the integer default.
        if (isInt) {
        	v = NumberUtil.toInt(v);
        }
        if (v == defaultValue) {
            g.drawString(sDef, x + g.getStringWidth(sNum) + add + 40, y);
        }
        sl.draw(g);
    }

    //タッチ処理
    @Override
    public boolean onTouchDown(double x, double y, int touchID) {
    	if (fOkButton.hitTest(x, y)) {
    		//元に戻す
            fEnergySlider.setValue(Player.baseEnergy(fDifficulty));
            for (int i = fSliderList.size()-1; i >= 0; i--) {
            	Slider s = (Slider)fSliderList.get(i);
            	if (s != fEnergySlider) {
                    s.setValue(1);
            	}
            }
    	} else {
            //スライダーにあたっているかどうか
            for (int i = fSliderList.size()-1; i >= 0; i--) {
            	Slider s = (Slider)fSliderList.get(i);
                if (s.hitTest(x, y)) {
                    return true;
                }
            }
    	}

        return true;
    }

    @Override
	public boolean onDrag(double x, double y) {
        //スライダーに当たっている場合
        for (int i = fSliderList.size()-1; i >= 0; i--) {
        	Slider s = (Slider)fSliderList.get(i);
            if (s.isPressed()) {
                s.setValueAt(x, y);
                return true;
            }
        }
		return true;
	}

	//タッチアップ処理
    @Override
    public boolean onTouchUp(double x, double y, int touchID) {
        //スライダーに当たっている場合
        for (int i = fSliderList.size()-1; i >= 0; i--) {
        	Slider s = (Slider)fSliderList.get(i);
            if (s.isPressed()) {
                s.setPressed(false);
            } else if (s.containsPoint(x, y)) {
                //１タップでレベルを変更
                s.setValueAt(x, y);
            }
        }
        return false;
    }

    @Override
    protected void onCreate() {
        // ボタン作成
    	fSaveData = (StageScene)AppContext2.getGameHost();
        AppContext mainAC = AppContext2.getMainScene();
        AppContext subAC = AppContext2.getSubScene();
        SyncList list = new SyncList();

        fSliderFont = new Font(14);
        fSliderList = new SyncList();
        //エネルギー
        fDifficulty = fSaveData.getDifficulty();
        int maxEnergy = Player.baseEnergy(fDifficulty);
        // Keys carry the difficulty number, e.g. difficulty 2 reads custom_mine_energy2,
        // defaulting to the full base energy.
        fEnergySlider = new Slider(1, maxEnergy, fSaveData.getInt("custom_mine_energy" + fDifficulty, maxEnergy));
        fSliderList.add(fEnergySlider);
        addDrawable(fEnergySlider);
        list.add(subAC.getString("custom_mine_energy"));
        //パワー
        fPowerRateSlider = new Slider(0.1, 3, fSaveData.getDouble("custom_mine_power_rate" + fDifficulty, 1));
        fSliderList.add(fPowerRateSlider);
        addDrawable(fPowerRateSlider);
        list.add(subAC.getString("custom_mine_power"));
        //サブウェポンチャージ時間
        fSkillSlider = new Slider(0.1, 3, fSaveData.getDouble("custom_mine_sub_weapon_charge_time_rate" + fDifficulty, 1));
        fSliderList.add(fSkillSlider);
        addDrawable(fSkillSlider);
        list.add(mainAC.getText("custome_mine_sub_weapon_charge_time_rate"));
        //オプションチャージ時間
        fItemSlider = new Slider(0.1, 3, fSaveData.getDouble("custom_option_charge_time_rate" + fDifficulty, 1));
        fSliderList.add(fItemSlider);
        addDrawable(fItemSlider);
        list.add(mainAC.getText("custom_option_charge_time_rate"));
        //オプション持続時間
        fJumpSlider = new Slider(0.1, 3, fSaveData.getDouble("custom_option_duration_rate" + fDifficulty, 1));
        fSliderList.add(fJumpSlider);
        addDrawable(fJumpSlider);
        list.add(mainAC.getText("custom_option_duration_rate"));

        fSliderTopY = 110;
        fSliderInterval = 50;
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
        fNumX = fSliderX + maxWidth + 40;

        fOkButton = new LabelWidget(subAC.getString("default_"), ItemCatalog.smallFont);
        addDrawable(fOkButton);
    }

    @Override
    protected void onDraw(DrawCanvas g) {
        AppContext mainAC = AppContext2.getMainScene();
        AppContext subAC = AppContext2.getSubScene();

        g.setColor(Color2.BLACK);
        g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);


        g.setFont(ItemCatalog.largeFont);
        g.setColor(ItemCatalog.lightGray);
        g.drawStringCenter(subAC.getString("detail_settings")
                			+ " " + TextUtils.enclose(subAC.getString("main_character")
        										, 0), drawWidth / 2, 40);

        String sub = subAC.getString("times_unit");

		// The num arguments 0 to 4 must match each slider's index in fSliderList so the text lines
		// up with the slider placed by onLayout.
		drawSldier(g, subAC.getString("custom_mine_energy"), fEnergySlider, true, null, 0, (double)Player.baseEnergy(fDifficulty));
		drawSldier(g, subAC.getString("custom_mine_power"), fPowerRateSlider, false, sub, 1, 1);
		drawSldier(g, mainAC.getText("custome_mine_sub_weapon_charge_time_rate"), fSkillSlider, false, sub, 2, 1);
		drawSldier(g, mainAC.getText("custom_option_charge_time_rate"), fItemSlider, false, sub, 3, 1);
		drawSldier(g, mainAC.getText("custom_option_duration_rate"), fJumpSlider, false, sub, 4, 1);
    }

    @Override
    protected void onLayout() {
        DrawCanvas g = game.getSKMGraphics();
        g.setFont(fSliderFont);
        for (int i = fSliderList.size()-1; i >= 0; i--) {
        	Slider s = (Slider)fSliderList.get(i);
            // Index i lands at fSliderTopY + 50 * i, e.g. the last slider at 110 + 200 = 310.
            s.setPosition(fNumX, fSliderTopY + fSliderInterval * i);
            s.setSize(200, 28);
        }

        fOkButton.setCenterPosition(fSliderX + fOkButton.getWidth() / 2, 440);
    }

    @Override
    public void setActive(boolean isActive) {
        super.setActive(isActive);
		if (isActive) {
			fDifficulty = fSaveData.getDifficulty();
            // The maximum is switched to the current difficulty's base energy before the stored
            // value is applied.
            fEnergySlider.setMaxValue(Player.baseEnergy(fDifficulty));
            fEnergySlider.setValue(fSaveData.getInt("custom_mine_energy" + fDifficulty, Player.baseEnergy(fDifficulty)));
            fPowerRateSlider.setValue(fSaveData.getDouble("custom_mine_power_rate" + fDifficulty, 1));
            fSkillSlider.setValue(fSaveData.getDouble("custom_mine_sub_weapon_charge_time_rate" + fDifficulty, 1));
            fItemSlider.setValue(fSaveData.getDouble("custom_option_charge_time_rate" + fDifficulty, 1));
            fJumpSlider.setValue(fSaveData.getDouble("custom_option_duration_rate" + fDifficulty, 1));
		} else {
	        // Energy is stored as an int and the rates as doubles, all under the fDifficulty read
	        // at activation, then the store is saved.
	        fSaveData.putInt("custom_mine_energy" + fDifficulty, NumberUtil.toInt(fEnergySlider.getValue()));
	        fSaveData.putDouble("custom_mine_power_rate" + fDifficulty, fPowerRateSlider.getValue());
	        fSaveData.putDouble("custom_mine_sub_weapon_charge_time_rate" + fDifficulty, fSkillSlider.getValue());
	        fSaveData.putDouble("custom_option_charge_time_rate" + fDifficulty, fItemSlider.getValue());
	        fSaveData.putDouble("custom_option_duration_rate" + fDifficulty, fJumpSlider.getValue());
			fSaveData.save();
		}
	}

}
