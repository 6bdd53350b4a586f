package app.stage;

import app.actors.IntFlagPair;
import app.base2.BaseScene;
import app.game.ui.ImageCell;
import app.game.ui.ItemCarousel;
import app.game.ui.ItemRow;
import app.game.ui.OptionCell;
import app.game.ui.ResourceGauge;
import app.game.ui.ShieldIndicator;
import app.game.ui.SubWeaponCell;
import app.game.ui.TimedOptionCell;
import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Action;
import jp.ne.valrevex.util.andr_applet.ArgonneToFugakuList;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.EventListener;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.LineColor;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.StopWatch;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextBuffer;
import jp.ne.valrevex.util.andr_applet.TextRow;
import jp.ne.valrevex.util.andr_applet.game.GameButton;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageScene extends GameHost implements EventListener
{

	private GameButton backButton;
	private GameButton nextButton;
	private GameButton backButton3;

	private Font backdrop;
	
	private TextRow backLayer;
	private TextRow configStore;
	
	private ImageCell hoverButton;
	private ImageCell coinObjects;
	private ResourceGauge chargeButton;
	
	private ItemCarousel mainWeaponList;
	private ItemCarousel subWeaponList;
	private ItemRow badge;
	
	private BaseScene clearEvent;

	private ResultScene eventScreen;
	private int mineNumber;

	private int eventTimer;
	
	private int frameCount;

	private int difficulty;
	
	private int bonusCount;

	private int eventGraphicsAreaHeight;

	private int tutorialMode;

	private int cursorY;

	private StringMap valueMap;

	private Player player;

	private int introFrames;
	
	
	/**
	 * Key is "chd<first>_<second>"; 0 when nothing was stored.
	 */
	private int loadStageRecord(int first, int second){
		return loadInt("chd" + first + "_" + second, 0);
	}

	//現在のチャプターのボーナス値を上限にする
	private int clampToStageBonus(int value){
		int bonus = getStageBonus(chapter);
		if(bonus < value){
			return bonus;
		}
		return value;
	}

	/**
	 * Builds a fixed-width id: value padded with leading zeros to 4 digits, then middle and last
	 * to 2 each. For example 12, 3, 45 gives "0012" + "03" + "45" = "00120345". A part with more
	 * digits than its width is not cut, so the id just gets longer.
	 */
	private String getDarkId(int value, int middle, int last){


		TextBuffer idS=new TextBuffer();
		
		//足りないケタは0で埋める
		int digit=NumberUtil.digitCount(value);
		for (int i = digit; i < 4; i++) {
			idS.appendInt(0);	
		}
		idS.appendInt(value);
		
		digit=NumberUtil.digitCount(middle);
		for (int i = digit; i < 2; i++) {
			idS.appendInt(0);
		}
		idS.appendInt(middle);

		digit=NumberUtil.digitCount(last);
		for (int i = digit; i < 2; i++) {
			idS.appendInt(0);
		}
		idS.appendInt(last);
		
		return idS.toString();
	}

	//保存値を元の値に戻す
	private int decodeSaveValue(int value) {
		if(value == 0){
			return 0;
		}
		return ArgonneToFugakuList.toInt(value/7) - 3193461;
	}
	
	//値を保存用に変換する
	private int encodeSaveValue(int value) {
		return (value+3193461)*7;
	}
	

	/**
	 * The result scene is created once and reused on later calls.
	 */
	private final void showSettingsDialog(){
		if(eventScreen == null){
			eventScreen = new ResultScene();
		}
		eventScreen.setActive(true);

		refreshScreen();

	}
	
	
	
	//アイテム画像の取得
	private Bitmap2 createItemButton(int type){
		String fileName;
		switch(type){
		
		case 1: //象
			fileName = "weapon_elephant_button.png";
			break;
		case 2: //兎
			fileName = "weapon_rabbit_button.png";
			break;
		case 3: //ワシ 
			fileName = "weapon_eagle_button.png";
			break;
		case 4: //虎
			fileName = "weapon_tiger_button.png";
			break;
		
		case 25:
			fileName = "weapon_stretch_arm_button.png";
			break;
		case 26:
			fileName = "weapon_dimensional_crack_button.png";
			break;
		
		case 10: //星 
			fileName = "weapon_star_button.png";
			break;
		case 11: //太陽
			fileName = "weapon_sun_button.png";
			break;
		case 12: //カッター
			fileName = "weapon_cutter_button.png";
			break;
		case 13:  //月
			fileName = "weapon_moon_button.png";
			break;
		case 14:   //闇の炎 
			fileName = "weapon_flame_of_darkness_button.png";
			break;
		
		case 20: //座布団
			fileName = "weapon_zabuton_button.png";
			break;
		case 21:  //頭突きピンボール
			fileName = "weapon_headbutt_pinball_button.png";
			break;
		case 22:  //爪切り
			fileName = "weapon_cut_nail_button.png";
			break;
		case 23: //ちょん髷投げ
			fileName = "weapon_chonmage_throwing_button.png";
			break;
		
		
		
		
		case 117: //ドスコイファイター
			fileName = "sub_weapon_dosukoi_fighter_button.png";
			break;
		case 102: //ボム
			fileName = "sub_weapon_bomb_button.png";
			break;
		case 100: //後ろ撃ち 
			fileName = "sub_weapon_rear_shot_button.png";
			break;
		case 101: //影
			fileName = "sub_weapon_shadow_button.png";
			break;
		case 105: //人魂
			fileName = "sub_weapon_hitodama_button.png";
			break;
		case 106: //対空雷
			fileName = "sub_weapon_anti_air_lightning_button.png";
			break;
		case 103: //3WAY
			fileName = "sub_weapon_three_way_button.png";
			break;
		case 104: //地上攻撃
			fileName = "sub_weapon_ground_attack_button.png";
			break;
		case 107: //ホーミング
			fileName = "sub_weapon_homing_button.png";
			break; 
		case 108: //狙撃
			fileName = "sub_weapon_sniper_shot_button.png";
			break;				
		case 109: //阿修羅
			fileName = "sub_weapon_ashura_button.png";
			break;			
			
		case 110: //弥勒
			fileName = "sub_weapon_miroku_button.png";
			break;	
		case 111: //サイレントクロス
			fileName = "sub_weapon_cross_of_silence_button.png";
			break;	
		case 112: //リジェクトウォール
			fileName = "sub_weapon_wall_of_rejection_button.png";
			break;	
			
		case 113: //ロケットパンチ
			fileName = "sub_weapon_rocket_punch_button.png";
			break;	
		case 114: //とんでけ俺のからだ
			fileName = "sub_weapon_fly_away_my_body_button.png";
			break;		
		case 115: //ティッシュキャノン
			fileName = "sub_weapon_tissue_cannon_button.png";
			break;	
		case 116: //英語ボム
			fileName = "sub_weapon_english_bomb_button.png";
			break;		
			
		case 118: //伸ばす足
			fileName = "sub_weapon_stretch_leg_button.png";
			break;	
		case 119: //伸ばす顔
			fileName = "sub_weapon_stretch_face_button.png";
			break;
		case 120: //サルドスコイ
			fileName = "sub_weapon_dosukoi_monkey_button.png";
			break;	
		case 121: //UFO召喚
			fileName = "sub_weapon_summon_ufo_button.png";
			break;		
		case 122: //毛針ラッシュ
			fileName = "sub_weapon_hedgehog_burst_button.png";
			break;	
			
		case 200:
		case 201:
		case 202:
		case 203:
			fileName = "option_shield_button.png";
			break;
		case 300:
		case 301:
		case 302:
			fileName = "hover_button.png";
			break;	
		case 204:
		case 205:
		case 206:
		case 207:
			fileName = "option_temporary_power_up_button.png";
			break;
		case 208:
			fileName = "option_heat_haze_button.png";
			break;
		case 303:
		case 304:
		case 305:
		case 306:
			fileName = "option_energy_button.png";
			break;
		case 319:
			fileName = "option_soul_recovery_button.png";
			break;
		case 209:
		case 210:
		case 211:
			fileName = "option_temporary_slow_button.png";
			break;
		case 318:
			fileName = "option_energy_absorber_button.png";
			break;
		case 320:
			fileName = "option_sub_weapon_booster_button.png";
			break;
		case 307:
			fileName = "option_attribute_fire_button.png";
			break;
		case 308:
			fileName = "option_attribute_tree_button.png";
			break;
		case 309:
			fileName = "option_attribute_water_button.png";
			break;
		case 310:
		case 311:
		case 312:
			if(mineNumber == 1){
				fileName = "option_magic_num_button.png";
			}else
			if(mineNumber == 2){
				fileName = "option_zabuton_num_button.png";
			}else{
				fileName = "option_bullet_num_button.png";
			}
			break;
			
		case 317:
			fileName = "option_guard_breaker_button.png";
			break;
		case 214:
			fileName = "option_time_of_judgement_button.png";
			break;
			
		case 322:
			fileName = "option_mask_button.png";
			break;
		case 216:
			fileName = "option_douzou_button.png";
			break;
		case 215:
			fileName = "option_nekodamashi_button.png";
			break;
		case 324:
			fileName = "option_shura_mask_button.png";
			break;
		case 321:
			fileName = "option_wall_penetration_button.png";
			break;
		case 217:
			fileName = "option_salt_button.png";
			break;
		case 323:
			fileName = "option_undo_vomit_button.png";
			break;
			
			
		case 213:
			fileName = "option_decoy_button.png";
			break;
			


		case -1://手持ちなし
			fileName = "sub_weapon_none_button.png";
			break;
		default:
			fileName = "weapon_wolf_button.png";
			break;
		}
		
		Bitmap2 image = new Bitmap2(fileName);
		// Only the hover buttons (300-302) get an outline.
		if(type >= 300 && type <= 302){
			LineColor lineColor=new LineColor(Color2.LINE.getValue(),Color2.SHADOW.getValue());
			image=SpriteUtil.outline(image, lineColor);
		}
		return image;
	}

	//ステージボーナス値（未クリアなら0）
	private int getStageBonus(int stage){
		int value = getChapterValue(stage);
		if(value == 0){
			return 0;
		}
		value--;
		return value * 50 + 100;
	}

	//所持アイテムから装備リストを作り直す（-1なら保存済みの装備を使う）
	private void buildEquipmentLists(int item){
		mainWeaponList.clearItems();
		subWeaponList.clearItems();
		badge.clearItems();
		// The "none" cell is always added first, so the sub weapon list is never empty.
		ImageCell noneCell = new ImageCell(createItemButton(-1));
		noneCell.setSelected(false);
		noneCell.setTag("-1");
		subWeaponList.addItem(noneCell);
		int chapterValue = getChapterValue(chapter);
		int extraWeapon = 1;
		// With an uncleared chapter and no chosen item, only the default weapon is offered. Stage
		// 5 adds a second one. extraWeapon stays 1 when mineNumber is neither 1 nor 2. This path
		// returns before the saved selection is read.
		if(chapterValue == 0 && item == -1){
			int mainWeapon = ItemCatalog.getDefaultWeapon(mineNumber);
			ImageCell mainCell = new ImageCell(createItemButton(mainWeapon));
			mainCell.setSelected(false);
			mainCell.setTag("" + mainWeapon);
			mainWeaponList.addItem(mainCell);
			player.setMainWeapon(mainWeapon);
			if(getStageNumber(chapter) == 5){
				if(mineNumber == 1){
					extraWeapon = 11;
				}else if(mineNumber == 2){
					extraWeapon = 21;
				}
				ImageCell extraCell = new ImageCell(createItemButton(extraWeapon));
				extraCell.setSelected(false);
				extraCell.setTag("" + extraWeapon);
				mainWeaponList.addItem(extraCell);
			}
			return;
		}
		SyncList possessionList = getPossessionList(0, mineNumber, difficulty);
		if(item == -1){
			SyncList itemList = loadItemList(mineNumber, difficulty);
			// If any owned item is missing from the saved item list, the rebuild stops here,
			// leaving only the "none" sub weapon cell.
			for(int i = possessionList.size() - 1; i >= 0; i--){
				if(!itemList.contains(((IntFlagPair)possessionList.get(i)).getValue())){
					return;
				}
			}
		}else{
			// A chosen item replaces the owned list: the default weapon plus that item, added once
			// even when they are the same id.
			possessionList.clear();
			int mainWeapon = ItemCatalog.getDefaultWeapon(mineNumber);
			possessionList.add(new IntFlagPair(mainWeapon, true));
			if(mainWeapon != item){
				possessionList.add(new IntFlagPair(item, true));
			}
		}
		int size = possessionList.size();
		player.setAttributeMask(0);
		player.setExtraBullets(0);
		player.setGuardBreaker(false);
		player.setEnergyAbsorber(false);
		player.setSoulRecovery(false);
		player.setSubWeaponBooster(false);
		player.setWallPenetration(false);
		int firstMainWeapon = -1;
		int optionCount = 0;
		boolean hoverReset = false;
		boolean energyReset = false;
		for(int i = 0; i < size; i++){
			IntFlagPair pair = (IntFlagPair)possessionList.get(i);
			if(pair.getFlag()){
				int id = pair.getValue();
				int category = ItemCatalog.getCategory(id);
				if(category == 1){
					ImageCell cell = new ImageCell(createItemButton(id));
					cell.setSelected(false);
					cell.setTag("" + id);
					mainWeaponList.addItem(cell);
					// The lowest main weapon id is the fallback choice when nothing saved applies.
					// It stays -1 if no main weapon is owned.
					if(firstMainWeapon == -1 || id < firstMainWeapon){
						firstMainWeapon = id;
					}
				}else if(category == 2){
					SubWeaponCell cell = new SubWeaponCell(createItemButton(id));
					cell.setSelected(false);
					cell.setTag("" + id);
					subWeaponList.addItem(cell);
				}else if(category == 3 && 2 >= ++optionCount){
					//オプションは2つまで
					OptionCell option;
					if(204 <= id && id <= 207 || id == 208 || id == 213 || id == 214 || 209 <= id && id <= 211 || id == 215
							|| id == 216 || id == 217){
						TimedOptionCell timedOption = new TimedOptionCell(createItemButton(id));
						option = timedOption;
						if(ItemCatalog.isSwitchable(id)){
							timedOption.setSwitchable(true);
						}
					}else{
						option = new OptionCell(createItemButton(id));
					}
					option.setTag("" + id);
					if(200 <= id && id <= 203){
						// The handler reads the id back from the tag at click time.
						option.setOnClick(new Action(){
							@Override
							public void perform(){
								player.setShield(NumberUtil.parseInt(option.getTag()), option.isOn());
							}
						});
						ShieldIndicator indicator = new ShieldIndicator(id);
						player.addShieldIndicator(indicator);
						option.setIndicator(indicator);
					}else if(204 <= id && id <= 207){
						option.setOnClick(new Action(){
							@Override
							public void perform(){
								player.setOptionActive(NumberUtil.parseInt(option.getTag()), option.isOn());
							}
						});
						// 205 gives 3, 206 gives 5, 207 gives 10, and 204 gives 2.
						option.setCount(id == 205 ? 3 : id == 206 ? 5 : id == 207 ? 10 : 2);
					}else if(id == 208){
						option.setOnClick(new Action(){
							@Override
							public void perform(){
								player.setOptionActive(NumberUtil.parseInt(option.getTag()), option.isOn());
							}
						});
					}else{
						int slowLevel = -100;
						if(209 <= id && id <= 211){
							option.setOnClick(new Action(){
								@Override
								public void perform(){
									player.setOptionActive(NumberUtil.parseInt(option.getTag()), option.isOn());
								}
							});
							// 209 gives 1, 210 gives 2, and 211 keeps -100, the same value the 302
							// hover count uses.
							if(id == 210){
								slowLevel = 2;
							}else if(id != 211){
								slowLevel = 1;
							}
							option.setCount(slowLevel);
							option.setTimed(true);
							((TimedOptionCell)option).setShowTimer(true);
						}else if(id != 213 && id != 215 && id != 216 && id != 217){
							if(id == 214){
								option.setOnClick(new Action(){
									@Override
									public void perform(){
										// The three slow options are switched off before this
										// option's state is set.
										player.setOptionActive(209, false);
										player.setOptionActive(210, false);
										player.setOptionActive(211, false);
										player.setOptionActive(NumberUtil.parseInt(option.getTag()), player.isOptionActive(214));
									}
								});
								option.setOn(true);
							}else if(300 <= id && id <= 302){
								// The hover count is reset only once per rebuild, so several hover
								// items add up instead of replacing each other.
								if(!hoverReset){
									player.setHoverCount(0);
									hoverReset = true;
								}
								option.setCount(id == 301 ? 3 : id == 302 ? -100 : 2);
								option.setOn(true);
								player.addHover(id);
							}else if(303 <= id && id <= 306){
								// Energy is reset once per rebuild for the same reason, so each
								// energy item adds its amount.
								if(!energyReset){
									player.resetEnergy();
									energyReset = true;
								}
								int energy;
								if(id == 304){
									energy = 5;
								}else if(id == 305){
									energy = 10;
								}else if(id == 306){
									energy = 30;
								}else{
									energy = 3;
								}
								option.setCount(energy);
								option.setOn(true);
								player.addEnergy(energy);
							}else if(id == 307){
								// Attributes 1, 32 and 64 are added to the mask, which was set to
								// 0 before the loop.
								player.addAttribute(1);
								option.setOn(true);
							}else if(id == 308){
								player.addAttribute(32);
								option.setOn(true);
							}else if(id == 309){
								player.addAttribute(64);
								option.setOn(true);
							}else if(310 <= id && id <= 312){
								int bullets;
								if(id == 311){
									bullets = 3;
								}else if(id == 312){
									bullets = 100;
								}else{
									bullets = 2;
								}
								option.setCount(bullets);
								option.setOn(true);
								player.addExtraBullets(bullets);
							}else if(id == 317){
								option.setOn(true);
								player.setGuardBreaker(true);
							}else if(id == 318){
								option.setOn(true);
								player.setEnergyAbsorber(true);
							}else if(id == 319){
								option.setOn(true);
								player.setSoulRecovery(true);
							}else if(id == 320){
								option.setOn(true);
								player.setSubWeaponBooster(true);
							}else if(id == 321){
								option.setOn(true);
								player.setWallPenetration(true);
							}else if(id == 322){
								option.setOn(true);
								player.setMask(true);
							}else if(id == 323){
								option.setOn(true);
								player.setUndoVomit(true);
							}else if(id == 324){
								option.setOn(true);
								player.setShuraMask(true);
							}
						}else{
							option.setOnClick(new Action(){
								@Override
								public void perform(){
									player.setOptionActive(NumberUtil.parseInt(option.getTag()), player.isOptionActive(id));
								}
							});
							option.setOn(true);
						}
					}
					badge.addItem(option);
				}
			}
		}
		// Item 320 also adds the rear shot (100) sub weapon.
		if(item == 320){
			SubWeaponCell boosterCell = new SubWeaponCell(createItemButton(100));
			boosterCell.setSelected(false);
			boosterCell.setTag("100");
			subWeaponList.addItem(boosterCell);
		}
		player.setSpeedAdjustment(loadDouble("character_speed_adjustment", 0.0));
		// The saved main and sub weapon are used only if they are still in the rebuilt lists.
		// Otherwise the main weapon falls back to firstMainWeapon and the sub weapon is left
		// unchanged.
		if(item == -1 && loadBoolean("is_save_equip_selection", true)){
			// Saving is switched off while the stored choices are applied, then the earlier flag
			// is put back.
			boolean saveEnabledBackup = saveEnabled;
			saveEnabled = false;
			int savedMainWeapon = loadInt("e_main_weapon" + mineNumber, -1);
			if(mainWeaponList.hasItem(savedMainWeapon)){
				player.setMainWeapon(savedMainWeapon);
			}else{
				player.setMainWeapon(firstMainWeapon);
			}
			int savedSubWeapon = loadInt("e_sub_weapon" + mineNumber, -1);
			if(subWeaponList.hasItem(savedSubWeapon)){
				player.setSubWeapon(savedSubWeapon);
			}
			saveEnabled = saveEnabledBackup;
		}else{
			player.setMainWeapon(firstMainWeapon);
		}
		refreshScreen();
	}

	private Player createShip(int initParam){
		return new Player(initParam);
	}

	private String getTimeText(int counter){
		return formatTime(getTimer().getTime());
	}
	
	
	/**
	 * Each active time boost doubles the result and each active fever boost multiplies it by 5, so
	 * the largest value is 2 * 5 = 10. An expired timestamp is removed and adds nothing.
	 */
	private int getClockHuntAmp(){
		removeValue("cht_td");
		removeValue("chf_td");
		commitValues();
		//基準
		long legalDate =StopWatch.currentTimeMillis();
		long date=loadLong("cht_td",0);
		int amp=1;
		if(0 != date && date < legalDate){
			removeValue("cht_td");
			commitValues();
		}else
		if( legalDate < date){
			amp*=2;
		}
			
		// The "tcht_oh" key is checked only when no "cht_td" time is stored.
		if(0 == date){
			//クロックハントタイムオーバーハント
			date=loadLong("tcht_oh",0);
			if(0 != date && date < legalDate){
				removeValue("tcht_oh");
				commitValues();
			}else
			if( legalDate < date){
				amp*=2;
			}
		}

		date=loadLong("chf_td",0);
		//クロックハントフィーバー
		if(0 != date && date < legalDate){
			removeValue("chf_td");
			commitValues();
		}else
		if( legalDate < date){
			amp*=5;
		}
		
		// Likewise "tchf_oh" is read only when "chf_td" is 0.
		if(0 == date){
			date=loadLong("tchf_oh",0);
			//クロックハントフィーバーネクスト
			if(0 != date && date < legalDate){
				removeValue("tchf_oh");
				commitValues();
			}else
			if( legalDate < date){
				amp*=5;
			}
		}
		return amp;
	}
	

	/**
	 * Expired timestamps are removed here as well, before the days are counted.
	 */
	private int getClockHuntAmpExpireDays(){
		//基準
		long legalDate =StopWatch.currentTimeMillis();
		
		long expireDate=loadLong("cht_td",0);
		if(0 != expireDate && expireDate < legalDate){
			removeValue("cht_td");
			commitValues();
			expireDate=0;
		}
		if(0 == expireDate){
			//クロックハントタイムオーバーハント
			expireDate=loadLong("tcht_oh",0);
			if(0 != expireDate && expireDate < legalDate){
				removeValue("tcht_oh");
				commitValues();
			}
		}

		long date=loadLong("chf_td",0);
		//クロックハントフィーバー
		if(0 != date && date < legalDate){
			removeValue("chf_td");
			commitValues();
			date=0;
		}
		if(0 == date){
			date=loadLong("tchf_oh",0);
			//クロックハントフィーバーネクスト
			if(0 != date && date < legalDate){
				removeValue("tchf_oh");
				commitValues();
			}
		}
		//期限の近いほうを採用
		if(0 != date && date < expireDate){
			expireDate = date;
		}
		// Returns 0 when the chosen expiry is already past or is 0.
		if(expireDate < legalDate){
			return 0;
		}else{
			// Whole days are rounded down, then 1 is added. 36 hours left gives 1 + 1 = 2, and a
			// single remaining millisecond still gives 1.
			return ArgonneToFugakuList.toInt((expireDate-legalDate)/1000/60/60/24)+1;
		}
		
	}

}
