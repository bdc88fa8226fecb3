/*
 * Runs a native game library inside a Cocos2dxActivity and exposes static helpers that the game
 * can call to show dialogs and toasts, share text and open links. onCreate stores the running
 * instance in the static hold field, and every helper reads it, so the helpers depend on onCreate
 * having run first. onCreate also attaches a banner ad and requests it. onStart and onStop open
 * and close an analytics session.
 */
package com.brilavan.zombieKeeper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.heyzap.sdk.HeyzapLib;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ZombieKeeper extends Cocos2dxActivity 
{

	
	/**
	 * Assigned in onCreate; the static helpers use it as their Context, so calling them before
	 * that would dereference null.
	 */
	public static ZombieKeeper	hold;

	static {
        // Loads the native library named "game" once, when the class is initialized and before any
        // instance exists.
        System.loadLibrary("game");
    }
	
	public static AdView adView;
	
	
	/**
	 * Called when the app launches; initializes AppBrain and the banner ad.
	 */
	@Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Set after super.onCreate so the helpers can reach this activity.
        hold = this;
        
        AppBrain.init(this);
		
		// Create an ad.
		adView	=	new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	
		// Add the ad to the layout.
		framelayout.addView(adView);
		// The combined flags pin the ad to the top edge and centre it horizontally.
		adView.setGravity(android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL);
	
		// Initiate a generic request to load it with an ad.
		adView.loadAd(new AdRequest());
    }
	public static void prompt(final String address) {
		// The dialog is built on the UI thread because the caller may be on another thread.
		hold.runOnUiThread(new Runnable(){
            @Override
            public void run() {
            	AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(hold);
            	myAlertDialog.setTitle("Congratulations");
            	myAlertDialog.setCancelable(true);
            	myAlertDialog.setMessage("You have finished all of the current campaigns. Please rate this apps, your good rate will means a lot.. ");
            	myAlertDialog.setPositiveButton("Rate Now", new DialogInterface.OnClickListener(){
            	public void onClick(DialogInterface arg0, int arg1) {
            		Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
            	            Uri.parse(address));
            	            hold.startActivity(browserIntent);
            	    }});
            	// "Later" only closes the dialog.
            	myAlertDialog.setNegativeButton("Later", new DialogInterface.OnClickListener(){
            	public void onClick(DialogInterface arg0, int arg1)
            	{
            	}});
            	AlertDialog ad = myAlertDialog.create();
            	ad.show();
            }
       });        
	}
	public static void shareIt(String link) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Zombie Keeper");
		// For example, the link "x" gives a message ending "Download at x".
		String shareBody	=	"I just found this new great Free game Zombie Keeper. Download at "+link;
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		hold.startActivity(Intent.createChooser(sharingIntent, "Share via :"));
	}
	private static final int MSG_SHOW_TOAST = 1;
	/**
	 * Toasts pass through this Handler as messages instead of direct calls, and are shown on the
	 * looper it was bound to when created.
	 */
	private static Handler  messageHandler = new Handler( ) {
        public void handleMessage( Message msg ) {
            switch( msg.what ) {
            case MSG_SHOW_TOAST:
                String whatWord = (String) msg.obj;
                Toast.makeText(hold, whatWord, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    };
    /**
     * Wraps the text in a MSG_SHOW_TOAST message; handleMessage ignores any other what value.
     */
    public static void trace( String WhatWord ) {
        Message msg = new Message();
        msg.what = MSG_SHOW_TOAST;
        msg.obj = WhatWord;
        ZombieKeeper.messageHandler.sendMessage( msg );
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onEndSession in onStop, so each visible period is one session.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }
    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
    public static void rateIt(String link) {
    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
	            Uri.parse(link));
	            hold.startActivity(browserIntent);
    }
    public static void openAppBrain(String link) {
    	AppBrain.getAds().showInterstitial(hold);
		// Ends this app's own process right after asking AppBrain to show an interstitial.
		android.os.Process.killProcess(android.os.Process.myPid());
    }
    public static void openHeyzap(String link) {
    	
    	Log.i("asd",link);
    	// An empty or single-space link falls back to a plain check-in; any other text, including
    	// other whitespace, is passed on.
    	if(!"".equals(link) && !" ".equals(link)) {
    		HeyzapLib.checkin(hold, link);
    	} else {
    		HeyzapLib.checkin(hold);
    	}
    }
}
