/*
 * Shows an HTML page bundled in the app's assets inside a WebView, framed by a banner ad and an
 * interstitial ad. onCreate sets things up in order: a progress dialog that stays up until the
 * WebView client reports the page finished, the interstitial that onBackPressed later shows, the
 * banner, a first-launch toast kept to once by a shared-preference flag, then the WebView settings
 * and the page load. Back navigation walks the WebView's history first and leaves the activity
 * only once that history is empty.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.UpdateNotifier;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GkTrickActivity extends AppCompatActivity {


    WebView webView;
    AdView adView;
    NetworkHelper networkChecker;// This is Network Helper Class
    private InterstitialAd interstitialAd;
    ProgressDialog progressDialog;


    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the WebView; only when there is no page to go
        // back to does the interstitial appear and the activity finish.
        if(webView.canGoBack())
            webView.goBack();
        else{

            this.interstitialAd.show();
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gk_trick);
        //We Created ProgressDialog...
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(true);
        // Shown before any loading starts, and only onPageFinished below dismisses it, so a page
        // that never finishes leaves it up until the user cancels it, which setCancelable allows.
        progressDialog.show();

        webView=findViewById(R.id.webView);
        // Built and requested here in onCreate so that onBackPressed can show it later without
        // loading it itself.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {

            }
        });
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.networkChecker = new NetworkHelper(getApplicationContext());
        new UpdateNotifier(this);
        UpdateNotifier.setIcon(R.mipmap.ic_launcher);
        UpdateNotifier.start();
        this.networkChecker.isNetworkAvailable();
        this.adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                // The banner is made visible only after an ad has arrived.
                GkTrickActivity.this.adView.setVisibility(View.VISIBLE);
            }
        });
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag reads as false when absent, so the toast appears on the first launch only;
        // commit writes the flag synchronously before the page setup continues.
        if (!preferences.getBoolean("firstTime", false)) {
            Toast.makeText(this, "Please Wait...", Toast.LENGTH_LONG).show();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firstTime", true);
            editor.commit();
        }
       webView.setWebChromeClient(new WebChromeClient());
       webView.getSettings().setDomStorageEnabled(true);
       webView.getSettings().setJavaScriptEnabled(true);
       webView.getSettings().setDisplayZoomControls(true);
       webView.getSettings().setPluginState(WebSettings.PluginState.ON);
       webView.getSettings().setAllowFileAccess(true);
       webView.getSettings().setAllowContentAccess(true);
       webView.getSettings().setAllowFileAccessFromFileURLs(true);
       webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
       final Activity activity=this;
        webView.setWebViewClient(new WebViewClient() {
           @Override
           public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
               Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
           }

            // The same client dismisses the progress dialog once the page has finished loading.
            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }
       });
       webView.loadUrl("file:///android_asset/www/index.html");
        }
}
