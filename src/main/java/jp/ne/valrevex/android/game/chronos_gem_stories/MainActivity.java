/*
 * Hosts the game view and the ad integrations for the game. onCreate sets the layout, initializes
 * Mobile Ads and adds an adaptive banner. It starts one interstitial load and one rewarded load,
 * whose callbacks store the loaded ad in a field and clear it once shown. It then puts a
 * StageScene inside a RelativeLayout and prepares a TLSv1.3 context. Interstitial outcomes reach
 * the game through processPendingAction, and earned rewards reach it through getReward. onResume
 * starts the game only once, guarded by hasStarted.
 */
package jp.ne.valrevex.android.game.chronos_gem_stories;

import app.stage.DrawableIds;
import app.stage.LayoutIds;
import app.stage.StageScene;

import logging.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;

import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.MessageDialog;

public class MainActivity extends Activity {
  private StageScene gameView; 
  private boolean hasStarted;
  private RewardedAd rewardedAd;
  private boolean rewardUnavailable; //動画広告を現在も仕様参照できないかどうか

  private AdView bannerAdView;
  
  private AdManagerInterstitialAd interstitialAd;
  
  /**
   * Converts the display's pixel width to density-independent units for the adaptive banner. For
   * example, 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411.
   */
  private AdSize getAdSize() {
    // Determine the screen width (less decorations) to use for the ad width.
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float widthPixels = outMetrics.widthPixels;
    float density = outMetrics.density;

    int adWidth = (int) (widthPixels / density);

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }
  
  /**
   * The body is posted to the UI thread, so this method may be called from other threads. Without
   * a loaded ad, it calls processPendingAction(false) at once, the same value used for load and
   * show failures. Only the dismissal callback passes true.
   */
  public void showInterstitialAd() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (interstitialAd != null) {
          interstitialAd.show(MainActivity.this);
        } else {
        Logger.log("The interstitial ad wasn't ready yet.");
          gameView.processPendingAction(false);
        }
      }
    });
  }
  
  /**
   * When no rewarded ad is loaded, an alert shows the sub scene's "error_load_reward_video" text.
   * Otherwise gameView.getReward runs only from the earned-reward callback, not when the ad merely
   * opens.
   */
  public void showRewardedAd(int rewardType) {
    if (rewardedAd==null) {
      MessageDialog dialog = new MessageDialog("alert", 
                           "", 
                           AppContext2.getSubScene().getText("error_load_reward_video"));
      dialog.setShown(true);
    } else {
      // The load callbacks null rewardedAd once the ad is shown or dismissed. Since the only load
      // is started in onCreate, later calls in this class take the dialog branch.
      rewardedAd.show(this, new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
          gameView.getReward();
        }
      });
    }
  }

  
  
  /**
   * The framework calls this before onCreate, when gameView has not yet been assigned on the first
   * attach. In that case the locale comes from Locale.getDefault().
   */
  @Override
  protected void attachBaseContext(Context base) {
    Resources res = base.getResources();
    Locale locale;
    if (gameView==null) {
      locale = Locale.getDefault();
    } else {
      locale = gameView.getLocale();
    }
    Locale.setDefault(locale);
    Configuration config = res.getConfiguration();
    config.setLocale(locale);

    // The base context is replaced by one built from a configuration carrying the chosen locale,
    // so resources looked up through this activity resolve in that locale.
    super.attachBaseContext(base.createConfigurationContext(config));
  }

  
  /**
   * Called when the activity is first created.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

          //ボリュームボタンの制御（ゲーム用設定）
      setVolumeControlStream(AudioManager.STREAM_MUSIC);


          setContentView(LayoutIds.layoutResourceId);
        // This LinearLayout receives the banner first and the game layout second, so the banner
        // comes before the game in the layout order.
        LinearLayout ll = (LinearLayout) findViewById(DrawableIds.drawableResourceId);
      Logger.setTag("dev_example"); //デバッグ用タグ
      AppContext.setPackageName(this.getPackageName());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // An empty list registers no device as a test device in the request configuration.
        List<String> testDeviceIds = Collections.emptyList();

        // テストデバイスを設定
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        //バナー
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        // バナーの作成
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The ad size must be set before loadAd is called. getAdSize measures the current display,
        // so the size matches the orientation at creation time.
        bannerAdView.setAdSize(getAdSize());

        // バナーの表示
        bannerAdView.loadAd(adRequest);

        // AdListenerを設定
        bannerAdView.setAdListener(new AdListener() {
          @Override
          public void onAdFailedToLoad(LoadAdError error) {
            Logger.logError("receive ad failed (" + error + ").");
          }
        });



        //バナーの位置をメインに設定
        ll.addView(bannerAdView);
        
        // The interstitial field stays null until this load succeeds. It is cleared again when the
        // ad is shown, which prevents showInterstitialAd from displaying the same ad twice.
        AdManagerInterstitialAd.load(this,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            new AdManagerInterstitialAdLoadCallback() {
              @Override
              public void onAdLoaded(AdManagerInterstitialAd ad) {
                // The interstitialAd reference will be null until an ad is loaded.
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Logger.log("InterstitialAd: The ad was dismissed.");
                    // Dismissal is the only interstitial path that reports true to
                    // processPendingAction. Load and show failures report false.
                    gameView.processPendingAction(true);
                  }

                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Logger.log("InterstitialAd: The ad failed to show. "+adError);
                    gameView.processPendingAction(false);
                  }

                  @Override
                  public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    interstitialAd = null;
                  }
                });
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.log("InterstitialAd.onAdFailedToLoad: " + loadAdError.getMessage());
                interstitialAd = null;
                gameView.processPendingAction(false);
              }
            });
        // The same ad request object is reused for the banner, the interstitial and the rewarded
        // ad.
        RewardedAd.load(this,"YOUR_REWARDED_AD_UNIT_ID",
        		adRequest,new RewardedAdLoadCallback(){
        	@Override
                public void onAdLoaded(RewardedAd ad) {
                    // 広告が正常にロードされた場合
      			        rewardedAd = ad;
      			        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                      Logger.log("RewardedAd: Ad was dismissed.");
                      // Don't forget to set the ad reference to null so you
                      // don't show the ad a second time.
                      rewardedAd = null;
                    }
  
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                      // Called when ad fails to show.
                      Logger.log("RewardedAd: Ad failed to show. "+adError);
                    }
  
                    @Override
                    public void onAdShowedFullScreenContent() {
                      // Called when ad is showed.
                      // Make sure to set your ad reference to null so you don't
                      // show it a second time.
                      rewardedAd = null;
                    }
                  });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // 広告のロードに失敗した場合
                    // エラーメッセージをログに表示
                    Logger.log("RewardedAd.load.onAdFailedToLoad: " + loadAdError.getMessage());
                    // RewardedAd オブジェクトを null に設定
                    rewardedAd = null;
                    
                    rewardUnavailable = true; //現在、動画広告が出ないことを記憶
                }
      
            
        });
        
        // hasStarted is reset on each creation, so the first onResume after onCreate runs initGame
        // exactly once for this activity instance.
        hasStarted = false;
        
        this.gameView=new StageScene(this);
        
        // ゲームビューを載せるレイアウトを作成
        RelativeLayout rl = new RelativeLayout(this.getApplicationContext());
        rl.addView(gameView);
        // The view receives the RelativeLayout that wraps it, and that layout is then attached to
        // the main LinearLayout.
        gameView.setLayout(rl);
      
        // レイアウトをメインに設定
        ll.addView(rl);
        
        
        // ProviderInstaller.installIfNeeded updates the security provider before the TLSv1.3
        // context is built. Passing nulls to init selects the default key managers, trust managers
        // and random source. Any of the caught failures is only logged, and the activity
        // continues.
        try {
          ProviderInstaller.installIfNeeded(getApplicationContext());
          SSLContext sslContext;
          sslContext = SSLContext.getInstance("TLSv1.3");
          sslContext.init(null, null, null);
          sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException
            |GooglePlayServicesNotAvailableException
            |NoSuchAlgorithmException
            |KeyManagementException e) {
          Logger.logError("SSL handshake error");
        }
  }


  @Override
  public void onDestroy() {
    // The game thread is stopped before the banner is destroyed and before the superclass teardown
    // runs.
    gameView.stopThread();
    bannerAdView.destroy();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    gameView.onPause();
    bannerAdView.pause();
    super.onPause();
  }

  @Override
  public void onResume() {
    // Setup runs only on the first resume after onCreate. initLanguage and the game's onResume run
    // on every resume, before the banner resumes after super.onResume.
    if(!hasStarted) { //初回起動時
      hasStarted = true;
      gameView.initGame();
    }
    gameView.initLanguage();
    gameView.onResume();
    super.onResume();
    bannerAdView.resume();
    
  }
}
