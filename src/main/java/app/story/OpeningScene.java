/*
 * Plays a timed intro in three phases chosen by sceneId: a ring of gem sprites spreading from the
 * center, a tinted clock whose hands run backwards, and the clock in its own colors turning to the
 * top. onUpdate drives everything from frameCount. It starts captions, fades sprites through
 * setAlpha, changes spin, and calls switchTo for the next phase or close at the end. onDraw only
 * reads that state and paints it, including the up to four captions held in messages, skipping
 * null slots.
 */
package app.story;

import app.base2.BaseScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.TextChar;

//////////////////////////////////////////////////////////////////
// オープニングを表示するクラス
//////////////////////////////////////////////////////////////////
public class OpeningScene extends BaseScene {
	/**
	 * Clock time in spin units: 600 units turn the minute hand once and 7200 turn the hour hand
	 * once, so the starting 6000 puts the hour hand at 300 degrees from the top, ten o'clock.
	 */
	private int 				spin;
	/**
	 * Distance from each hand bitmap's corner to its pivot, scaled once in onCreate; the 1 pair is
	 * used for the minute hand and the 2 pair for the hour hand.
	 */
	private int 				hand1OffsetX;
	private int 				hand1OffsetY;
	private int 				hand2OffsetX;
	private int 				hand2OffsetY;
	private TextChar[]	messages;
	private Bitmap2 basePlate;
	private Bitmap2 minHandDrawed;
	private Bitmap2 hourHandDrawed;
	private Bitmap2[] gems;

	private Bitmap2 base;
	private Bitmap2 minHand;
	private Bitmap2 hourHand;
	private double scale;
	/////////////////////////////////////////////
	// コンストラクタ
	/////////////////////////////////////////////
	public OpeningScene(Bitmap2 pBasePlate
							, Bitmap2 pMinHand
							, Bitmap2 pHourHand, double pScale) {
		super();
		basePlate = pBasePlate;
		minHand = pMinHand;
		hourHand = pHourHand;
		scale = pScale;
		init();
	}
	/////////////////////////////////////////////
	//	オブジェクトのロード
	////////////////////////////////////////////
	 @Override
	protected void onCreate() {
		 finished = false;
		 spin = 6000;
		 drawWidth = game.getBaseDrawWidth();
		 drawHeight = game.getBaseDrawHeight();
		 // Reusing the array clears captions left from an earlier run, so nothing is drawn before
		 // frame 50 sets one.
		 if (messages == null) {
			 messages = new TextChar[4];
		 } else {
			 for (int i = messages.length - 1; i >= 0; i--) {
				 messages[i] = null;
			 }
		 }
		 if (gems == null) {
			 gems = ImageManager.getInstance().loadTiles("gem.png",0, 0, 200, 324)[0];
			 int z = NumberUtil.toInt(97.2);
			 for (int i = gems.length - 1; i >= 0; i--) {
				 gems[i].setOrigin(54, z);
			 }

			 double scaleX = scale;
			 // Mapping Color2.TINT_KEY to Color2.TINT makes the tinted plate and hands used in
			 // phase 1, while the untinted originals are kept for phase 2.
			 ColorMapFilter color = new ColorMapFilter(Color2.TINT_KEY.getArgb(),Color2.TINT.getArgb());
			 base = SpriteUtil.recolor(basePlate, color);
			 minHandDrawed = SpriteUtil.recolor(minHand, color);
			 hourHandDrawed = SpriteUtil.recolor(hourHand, color);
			 hand1OffsetX = NumberUtil.toInt(49.0 * scaleX);
			 hand1OffsetY = NumberUtil.toInt(17.0 * scaleX);
			 hand2OffsetX = NumberUtil.toInt(29.0 * scaleX);
			 hand2OffsetY = NumberUtil.toInt(17.0 * scaleX);
		 }
		 gems[0].setAlpha(0);
		 base.setAlpha(0);
	  }
	  ///////////////////////////////////////////
	  // オープニングの描画
	  ///////////////////////////////////////////
	  @Override
	  protected void onDraw(DrawCanvas g) {
		 g.setColor(Color2.BLACK);
	    g.fillRect(0,0,drawWidth + 1,drawHeight + 1);

	    // On a y-down canvas -π/2 points straight up, so the first gem and a hand at zero degrees
	    // sit at the 12 o'clock position.
	    double angle = -Math.PI / 2;

	    switch (sceneId) {
	    	case 0: // 宝石の登場
		 		if (frameCount < 420) {
		 			// 宝石はまだ表示しない
		 		} else if (frameCount < 600) {
		 			g.drawImage(gems[0]
		 					, drawWidth / 2, drawHeight / 2);
		 		} else {
		 			// The radius grows 3 pixels per frame and is capped at 200: frame 666 gives
		 			// 198, and frame 667 gives 201, which is held at 200.
		 			int radius = (frameCount - 600) * 3;
		 			if (200 < radius) {
		 				radius = 200;
		 			}
		 			// From frame 800 the angle drops 0.005 radians per frame, which turns the ring
		 			// counterclockwise on screen because y grows downward.
		 			if (800 <= frameCount) {
		 				angle -= (double) (frameCount - 800) * 0.005;
		 			}
		 			for (int i = gems.length - 1; i >= 0; i--) {
		 				double radian = i * (Math.PI / 6) + angle;
		 				g.drawImage(gems[i]
		 						, drawWidth / 2 + NumberUtil.toInt((double) radius * MathUtil.cos(radian))
		 						, drawHeight / 2 + NumberUtil.toInt((double) radius * MathUtil.sin(radian)));
		 			}
		 		}
		 		break;
	    	case 1: // 着色した時計
	    		// Nothing is drawn until onUpdate raises the tinted plate's alpha from frame 250
	    		// of this phase.
	    		if (base.getAlpha() > 0) {
		    		g.drawImage(base, drawWidth / 2, drawHeight / 2);

		    		// spin % 600 times 0.6 gives the minute hand 0 to 359.4 degrees; spin 6300
		    		// leaves 300, which is 180 degrees, pointing down.
		    		double radian = spin % 600 * 0.6 * (Math.PI / 180) + angle;
					g.save();
					g.rotate(radian
		    				, drawWidth / 2
		    				, drawHeight / 2);
					g.drawBitmap(minHandDrawed
							, drawWidth / 2 - hand1OffsetX
							, drawHeight / 2 - hand1OffsetY);
					g.restore();

					// Dividing by 600.0 keeps the hour hand moving between hours; spin 6300 gives
					// 10.5 × 30 = 315 degrees.
					radian = spin / 600.0 * 30 * (Math.PI / 180) + angle;
					g.save();
					g.rotate(radian
		    				, drawWidth / 2
		    				, drawHeight / 2);

					g.drawBitmap(hourHandDrawed
							, drawWidth / 2 - hand2OffsetX
							, drawHeight / 2 - hand2OffsetY);
					g.restore();

	    		}
				break;
	    	case 2: // 元の色の時計
				 g.drawImage(basePlate
		    				, drawWidth / 2
		    				, drawHeight / 2);

		   	double radian = spin % 600 * 0.6 * (Math.PI / 180) + angle;
				g.save();
				g.rotate(radian
	    				, drawWidth / 2
	    				, drawHeight / 2);
				g.drawBitmap(minHand
						, drawWidth / 2 - hand1OffsetX
						, drawHeight / 2 - hand1OffsetY);
				g.restore();

				radian = spin / 600.0 * 30 * (Math.PI / 180) + angle;
				g.save();
				g.rotate(radian
	    				, drawWidth / 2
	    				, drawHeight / 2);

				g.drawBitmap(hourHand
						, drawWidth / 2 - hand2OffsetX
						, drawHeight / 2 - hand2OffsetY);
				g.restore();
	    	}
	    for (TextChar sign : messages) {
	    	if (sign != null) {
	    		sign.draw(g);
	    	}
	    }
	  }
	  @Override
	  protected void onUpdate() {
		  Font font = new Font(Font.DEFAULT_FACE, 22);
		  switch (sceneId) {
		  case 0:
	  			// Phase 0 timeline: a caption fades in at 50, the opening asset plays at 80, and
	  			// the caption fades out at 350. Two outlined captions appear at 900 and fade at
	  			// 1580, and phase 1 starts at 1760.
	  			if (frameCount == 50) {
	  				messages[0] = new TextChar(font, AppContext2.getMainScene().getString("opening_message0")
	  						, true, drawWidth / 2, drawHeight / 2);
	  				messages[0].setFade( 230, 230, 230, 0
							, 230, 230, 230, 255
							, 0, 0, 0, 8);
	  			} else if (frameCount == 80) {
					AppContext2.getAssetLoader().play("opening");
				} else if (frameCount == 350) {
					messages[0].setFade( 230, 230, 230, 255
							, 230, 230, 230, 0
							, 0, 0, 0, 8);

				} else if (frameCount == 900) {
					messages[0] = new TextChar(font, AppContext2.getMainScene().getString("opening_message1")
							, true, drawWidth / 2, drawHeight / 2-24);
					messages[0].setFade( 230, 230, 230, 0
							, 230, 230, 230, 255
							, 0, 0, 0, 8);
					messages[0].setOutline(true);
					messages[0].setOutlineColor(Color2.BLACK);
					messages[1] = new TextChar(font, AppContext2.getMainScene().getString("opening_message2")
							, true, drawWidth / 2, drawHeight / 2+24);
					messages[1].setFade( 230, 230, 230, 0
							, 230, 230, 230, 255
							, 0, 0, 0, 8);
					messages[1].setOutline(true);
					messages[1].setOutlineColor(Color2.BLACK);

			    } else if (frameCount == 1580) {
					messages[0].setFade( 230, 230, 230, 255
							, 230, 230, 230, 0
							, 0, 0, 0, 8);
					messages[0].setOutline(false);
					messages[1].setFade( 230, 230, 230, 255
							, 230, 230, 230, 0
							, 0, 0, 0, 8);
					messages[1].setOutline(false);
			    } else if (frameCount == 1760) {
					switchTo(1);
				}
		 		// Gem 0's alpha rises 3 per frame from frame 420 and reaches 255 at 505. Between
		 		// 1400 and 1499 every gem loses 4 per frame, hitting 0 at 1464, where 255 - 256 is
		 		// clamped.
		 		if (420 <= frameCount && frameCount < 600) {
		 			int alpha = (frameCount - 420) * 3;
		 			if (alpha > 255) {
		 				alpha = 255;
		 			}
		 			gems[0].setAlpha(alpha);
		 		} else if (1400 <= frameCount && frameCount < 1500) {
		 			int alpha = 255 - (frameCount - 1400) * 4;
		 			if (alpha < 0) {
		 				alpha = 0;
		 			}
		 			for (int i = gems.length - 1; i >= 0; i--) {
		 				gems[i].setAlpha(alpha);
		 			}
		 		}
	    		break;
		  case 1:
				// The hands run backwards 10 units per frame, and adding 7200 on wrap keeps spin
				// non-negative for both hand formulas.
				spin -= 10;
				if (spin < 0) {
					spin += 7200;
				}
				// After frame 1380, spin is not allowed below 6600, which holds the clock at
				// eleven o'clock: hour hand at 330 degrees, minute hand at 0.
				if (1380 < frameCount && spin < 6600) {
					spin = 6600;
				}
				// Two caption pairs appear at frames 1 and 730 and fade at 650 and 1380. At 1490 a
				// single caption fades in, and phase 2 later recolors it through messages[0].
				if (frameCount == 1) {
					messages[0] = new TextChar(font, AppContext2.getMainScene().getString("opening_message3")
							, true, drawWidth / 2, drawHeight / 2-24);
					messages[0].setFade( 230, 230, 230, 0
							, 230, 230, 230, 255
							, 0, 0, 0, 8);
					messages[0].setOutline(true);
					messages[0].setOutlineColor(Color2.BLACK);
					messages[1] = new TextChar(font, AppContext2.getMainScene().getString("opening_message4")
							, true, drawWidth / 2, drawHeight / 2+24);
					messages[1].setFade( 230, 230, 230, 0
							, 230, 230, 230, 255
							, 0, 0, 0, 8);
					messages[1].setOutline(true);
					messages[1].setOutlineColor(Color2.BLACK);
				} else if (frameCount == 650) {
					messages[0].setFade( 230, 230, 230, 255
							, 230, 230, 230, 0
							, 0, 0, 0, 8);
					messages[0].setOutline(false);
					messages[1].setFade( 230, 230, 230, 255
							, 230, 230, 230, 0
							, 0, 0, 0, 8);
					messages[1].setOutline(false);
				} else  if (frameCount == 730) {
					messages[0] = new TextChar(font, AppContext2.getMainScene().getString("opening_message5")
							, true, drawWidth / 2, drawHeight / 2-24);
					messages[0].setFade( 230, 230, 230, 0
							, 230, 230, 230, 255
							, 0, 0, 0, 8);
					messages[0].setOutline(true);
					messages[0].setOutlineColor(Color2.BLACK);
					messages[1] = new TextChar(font, AppContext2.getMainScene().getString("opening_message6")
							, true, drawWidth / 2, drawHeight / 2+24);
					messages[1].setFade( 230, 230, 230, 0
							, 230, 230, 230, 255
							, 0, 0, 0, 8);
					messages[1].setOutline(true);
					messages[1].setOutlineColor(Color2.BLACK);
				} else  if (frameCount == 1380) {
					messages[0].setFade( 230, 230, 230, 255
							, 230, 230, 230, 0
							, 0, 0, 0, 8);
					messages[0].setOutline(false);
					messages[1].setFade( 230, 230, 230, 255
							, 230, 230, 230, 0
							, 0, 0, 0, 8);
					messages[1].setOutline(false);
				} else  if (frameCount == 1490) {
					messages[0] = new TextChar(font, AppContext2.getMainScene().getString("opening_message7")
							, true, drawWidth / 2, drawHeight / 2);
					messages[0].setFade( 230, 230, 230, 0
						, 230, 230, 230, 255
						, 0, 0, 0, 16);
					messages[0].setOutline(true);
					messages[0].setOutlineColor(Color2.BLACK);
					switchTo(2);
				}

				// The plate and both tinted hands fade in together, 3 per frame from frame 250,
				// reaching 255 at frame 335.
				if (250 <= frameCount && frameCount < 350) {
		 			int alpha = (frameCount - 250) * 3;
		 			if (alpha > 255) {
		 				alpha = 255;
		 			}
					base.setAlpha(alpha);
					minHandDrawed.setAlpha(alpha);
					hourHandDrawed.setAlpha(alpha);
				}

				break;

			case 2:
	    		// From frame 400 to 700 inclusive spin rises 2 per frame. Starting from 6600,
	    		// those 301 steps would reach 7202, so the cap stops at 7200, twelve o'clock. The
	    		// clock sound plays on frames 400, 460 and so on to 700, six times.
	    		if (400 <= frameCount && frameCount <= 700) {
					spin += 2;
					if (7200 < spin) {
						spin = 7200;
					}
					if ((frameCount - 400) % 60 == 0) {
						AppContext2.getGameHost().playSe("story_clock");
					}
	    		}
	    		// At 800 the last caption shifts from light gray to opaque red, at 850 it fades
	    		// out in red, and at 1000 the scene closes.
	    		if (frameCount == 800) {
					messages[0].setFade( 230, 230, 230, 255
							, 255, 0, 0, 255
							, 8, 8, 8, 0);
					messages[0].setOutline(false);
	    		} else if (frameCount == 850) {
					messages[0].setFade( 255, 0, 0, 255
							, 255, 0, 0, 0
							, 0, 0, 0, 8);
					messages[0].setOutline(false);
	    		} else if (frameCount == 1000) {
	    			close();
	    		}
	    		break;
	    	}
		  for (int i = messages.length - 1; i >= 0; i--) {
		  	TextChar sign = messages[i];
		  	if (sign != null) {
		 		sign.update();
		 	}
		  }
	  }
}
