/*
 * Hosts a Cocos2d-x game whose native code comes from the "game" library, and adds Chartboost,
 * AdMob and Airpush ads around it. onCreate starts Chartboost, loads an AdMob interstitial and a
 * top banner, configures Airpush through AdConfig, and then builds the Main instance with one
 * shared listener. The static show methods use the static reference me, which onCreate sets, to
 * reach the UI thread, so they must not be called before onCreate has run. A scene string selects
 * a Chartboost location; when that location has no cached ad, "main" falls back to the Airpush
 * SmartWall and "mid" and "last" fall back to the AdMob interstitial. Chartboost locations are
 * cached in onStart and cached again after each close.
 */
package com.brarorix.lipssurgerysimulator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jxxv.cdgu220472.AdConfig;
import com.jxxv.cdgu220472.AdListener;
import com.jxxv.cdgu220472.Main;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class LipsSurgerySimulator extends Cocos2dxActivity{
	
	/**
	 * Assigned in onCreate and used by every static show method to post work to the UI thread and
	 * as the dialog context.
	 */
	static Cocos2dxActivity me;
	/**
	 * Built at the end of onCreate, so the SmartWall fallback fails if it is reached before
	 * onCreate finishes.
	 */
	private static Main main;
	private AdView adView;
	/**
	 * Static so that the static showAdmobInterstital can reach it; it is loaded once in onCreate
	 * and again after every close.
	 */
	private static InterstitialAd interstitial;
	
	/**
	 * One instance is passed both to the Main constructor and to each SmartWall request, so all
	 * Airpush events reach the same logging callbacks.
	 */
	private static AdListener airpushCallBackListener;
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        me = this;
        /* Chartboost setup */
        String appId = "YOUR_CHARTBOOST_APP_ID";
        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
        // Chartboost is started with its credentials before its lifecycle onCreate call and before
        // the delegate is set. The delegate field is an instance initializer, so it is already
        // non-null here.
        Chartboost.startWithAppId(this, appId, appSignature);
        Chartboost.onCreate(this);
        Chartboost.setDelegate(chartboosdelegate);    
        
        /* AdMob interstitial, reloaded after each close */
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        // A shown interstitial is used only once, so onAdClosed issues a fresh request to have
        // another ready for the next showAdmobInterstital call.
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            	Log.d("AdMob", "ad closed");
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            	Log.d("AdMob", "ad error");
            }
            @Override
            public void onAdLeftApplication() {
            	Log.d("AdMob", "ad left");
            }
			@Override
            public void onAdOpened() {
            	Log.d("AdMob", "ad opened");
            }
            @Override
            public void onAdLoaded() {
            	Log.d("AdMob", "ad loaded");
            }
        });
        // First load; later loads happen only in onAdClosed.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        
        /* AdMob banner at the top of the screen */
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        adView.setAdSize(AdSize.SMART_BANNER);
		// Full width and wrap height with TOP gravity. addContentView layers the banner over the
		// game view instead of replacing it.
		LinearLayout.LayoutParams adParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
	    adParams.gravity = Gravity.TOP;
	    adView.loadAd(new AdRequest.Builder().build());
	    addContentView(adView, adParams);
        
        // The callbacks only log, and a failed banner load is not retried here.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("AdMob", "banner onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Stays "NULL" for any code outside the four constants, so an unknown code logs
                // "banner onAdFailedToLoad NULL".
                String message = "NULL";
                switch (errorCode) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        message = "Internal Error";
                        break;

                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        message = "Invalid Request";
                        break;

                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        message = "Network Error";
                        break;

                    case AdRequest.ERROR_CODE_NO_FILL:
                        message = "No Fill";
                        break;
                    default:
                        break;
                }

                Log.d("AdMob", "banner onAdFailedToLoad " + message);
            }
        });
        
        /* Airpush setup */
		AdConfig.setAppId(0);						// App Id provided by Airpush
		AdConfig.setApiKey("YOUR_AIRPUSH_API_KEY");  // Api Key provided by Airpush
		AdConfig.setCachingEnabled(false);			// Ads are not cached on application entry
		AdConfig.setPlacementId(0);
		AdConfig.setTestMode(false);
		
		airpushCallBackListener = new AdListener() {
	        @Override
			public void onAdCached(AdConfig.AdType adType) {
			Log.d("Airpush ", "On Ad Cached.....");
		    }
	        @Override
			public void onAdClicked() {
			Log.d("Airpush ", "On Ad Clicked.....");
		    }
	        @Override
			public void onAdClosed() {
			Log.d("Airpush ", "On Ad Closed.....");
		    }
	        @Override
			public void onAdExpanded() {
			Log.d("Airpush ", "On Ad Expanded.....");
		    }
	        @Override
			public void onAdLoaded() {
			Log.d("Airpush ", "On Ad Loaded.....");
		    }
	        @Override
			public void onAdLoading() {
			Log.d("Airpush ", "On Ad Loading.....");
	        } 
	        @Override
			public void onError(AdListener.ErrorType errorType, String errorReason) {
			Log.d("Airpush ", "On Ad Error.....");
		    }
	    };
		// Main receives the shared listener here and again on every SmartWall request.
		main = new Main(this,airpushCallBackListener);

	}

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// LipsSurgerySimulator should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

    	return glSurfaceView;
    }
    static {
        // Runs once, when the class is first loaded, so the native library is present before any
        // instance or view is created.
        System.loadLibrary("game");
    }
    
	/* Shows the Chartboost interstitial for a scene, falling back to Airpush or AdMob; runs on the UI thread */
    public static void showChartBoostInterstital(final String scene) {
		// Each scene maps to one Chartboost location. For example, "mid" with nothing cached under
		// "Game Screen" calls showAdmobInterstital, which posts a second runnable. Any other scene
		// string shows nothing, and a null scene throws inside run on the UI thread.
		me.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("Chartboost", "In ShowCharboost Interstial");
		        if(scene.equals("main"))
		        {
		            if(Chartboost.hasInterstitial("Main Menu")){
				     	Chartboost.showInterstitial("Main Menu");
		            }
		            else{ShowAipushSmartWall();}
		        }
		        else if(scene.equals("mid"))
		        {
		            if(Chartboost.hasInterstitial("Game Screen")){
				     	Chartboost.showInterstitial("Game Screen");
		                }
		            else{showAdmobInterstital();}
		        }
		        else if(scene.equals("last"))
		        {
		            if(Chartboost.hasInterstitial("Game Over")){
				     	Chartboost.showInterstitial("Game Over");
		                }
		            else{showAdmobInterstital();}
		        }
		        else if(scene.equals("quit")){
		              if(Chartboost.hasInterstitial("Quit")){
					     	Chartboost.showInterstitial("Quit");
			            }
		        }
			}

		});
	}

    public static void showAdmobInterstital() {
		me.runOnUiThread(new Runnable() {

			public void run() {
				// This runs in its own posted runnable, so when the scene dispatcher calls it the
				// show happens on a later pass of the UI loop.
				interstitial.show();
		        Log.d("Admob Interstial", "Showing Admob interstial here from java..........");
			}
		});
	}     
	
    @Override
    protected void onStart() {
        super.onStart();
        // Caches all four locations at each start. These names must match the strings used in
        // showChartBoostInterstital and didCloseInterstitial, or the hasInterstitial checks never
        // succeed.
        Chartboost.onStart(this);
        Chartboost.cacheInterstitial("Main Menu");
        Chartboost.cacheInterstitial("Game Screen");
        Chartboost.cacheInterstitial("Game Over");
        Chartboost.cacheInterstitial("Quit");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Notify Chartboost of app resumption
        Chartboost.onResume(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Notify Chartboost of app stoppage
        Chartboost.onStop(me);    
    }
    @Override
    public void onPause() {
        super.onPause();
        // Notify Chartboost of app pause
        Chartboost.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notify Chartboost of app destruction
        Chartboost.onDestroy(this);
        // Stop the banner and its ad along with the activity
        adView.destroy();
    }
    @Override
    public void onBackPressed() {
        // If an interstitial is on screen, close it. Otherwise continue as normal.
        if (!Chartboost.onBackPressed())
            super.onBackPressed();
    }
    
    /**
     * Instance field initializer, run at construction and therefore before onCreate passes it to
     * setDelegate.
     */
    ChartboostDelegate chartboosdelegate = new ChartboostDelegate() {
            
        // Called when an interstitial has failed to load.
        @Override
         public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
              Log.d("Charboost", "Interstial FailedToLoad "+error);
           }         
        @Override
         public void didDisplayInterstitial(String location) {
             Log.d("Chartboost", "didDisplayInterstitial"+location);
          }

        // Called when an interstitial has been received and cached.
        @Override
         public void didCacheInterstitial(String location) {
             Log.d("Charboost", "cache DONE chartboost interstial"+location);  
          }
        
        // Called when an interstitial has been closed; caches a new one for the same location.
        @Override
         public void didCloseInterstitial(String location) {
             Log.d("Charboost", "Close Interstial"+location);
              // Replaces the ad just closed so the next show for that location can succeed. A
              // location other than these four is not cached again.
              if (location.equals("Main Menu")) {
                  Chartboost.cacheInterstitial("Main Menu");
              } else if (location.equals("Game Screen")) {
                  Chartboost.cacheInterstitial("Game Screen");
              } else if (location.equals("Game Over")) {
                  Chartboost.cacheInterstitial("Game Over");
              } else if (location.equals("Quit")) {
                  Chartboost.cacheInterstitial("Quit");
              }          
		}    
          
          @Override
           public void didClickInterstitial(String location) {
               Log.d("Charboost", "Click Interstial"+location);
            }
      };
   
    
    /* Shows the Airpush SmartWall */
    public static void ShowAipushSmartWall(){
    	// No thread hop here: within this class it is reached from the UI runnable in
    	// showChartBoostInterstital, and it needs main to be non-null.
    	main.startInterstitialAd(AdConfig.AdType.smartwall, airpushCallBackListener);
    }
    
    
    /* Asks for confirmation before exiting the game */
    public static void showExitDialog() {
		// The dialog is built and shown on the UI thread, with the activity held in me as its
		// context.
		me.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(me);
                alertDialogBuilder.setTitle(
                "LipSurgerySimulator");
                // Non-cancelable, so the back key and outside touches do not dismiss it and the
                // player must press a button.
                alertDialogBuilder
                .setMessage("Are you sure you want to exit!")
                .setCancelable(false)
                .setPositiveButton("Exit",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {
                // finish is followed by System.exit(0), which ends the process at once.
                me.finish();
                System.exit(0);
                }
                })
                .setNegativeButton("Not Now",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {
                	// Only closes the dialog; the game keeps running.
                	dialog.cancel();
                }
                });
  
                AlertDialog alertDialog = alertDialogBuilder.create();
  
                alertDialog.show();				
			}
		});
	}
}
