/*
 * Shows a list of quiz section titles and, when a row is tapped, loads that section's questions as
 * JSON into a static array and opens QuestionActivity. Each tap stores the row text in
 * selectedTitle, and loadQuestions matches it to a bundled raw resource or, for one title, a
 * network stream, then parses the "Questions" array. The string field connected carries the
 * outcome between loadQuestions, the item-click handler, the interstitial ad's close listener and
 * the rating dialog: "false" stops the quiz from opening. The quiz opens directly, or after a
 * loaded interstitial ad is closed. The back key shows a rating dialog until a button in it stores
 * a preference flag, and the options menu offers rating and sharing.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.UpdateNotifier;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A list screen whose rows are section titles; the parsed questions are kept in a static field, so
 * getQuestions returns them to any caller regardless of which instance loaded them.
 */
public class AndroidListViewActivity extends ListActivity {
	
	/**
	 * Holds either a raw resource stream or the URL connection's stream; loadQuestions wraps it in
	 * reader and reads it to the end.
	 */
	public InputStream dataStream;
	/**
	 * Created in loadQuestions only after a stream has been chosen, and closed in that method's
	 * finally block.
	 */
	BufferedReader reader = null;
	/**
	 * Static, so the value outlives this activity instance and every instance shares it; it holds
	 * the last array that parsed, because a failed load leaves it as it was.
	 */
	static JSONArray questions;
	/**
	 * Text of the tapped row, set in onItemClick just before loadQuestions compares it with the
	 * title literals.
	 */
	String selectedTitle;
	/**
	 * Returns the shared array itself, which is still null if no load has succeeded yet in this
	 * process.
	 */
	public static JSONArray getQuestions() {
		return questions;
	}

	 /**
	  * Opens the stream for selectedTitle, reads it whole and parses the "Questions" array into
	  * questions. A store title, an offline tap and any failure set connected to "false", so no quiz
	  * opens on the earlier set; a failure also closes the wait dialog and says so in a toast.
	  */
	 private void loadQuestions() 
	 {
		 // Reset on every call, so an earlier offline failure does not keep blocking later
		 // selections in onItemClick, and a title that opens no stream reads no earlier one.
		 connected="true";
		 dataStream=null;
		 
		 // The branches are tried in order and the first match wins. equalsIgnoreCase only folds
		 // letter case, which here matters just for Latin letters such as the Roman numerals, so a
		 // row reading "खेल ii" would still select the resource of "खेल II". A matched bundled set
		 // only assigns dataStream; reading and parsing happen once, after the chain.
		 try
	     {
	    	// The two store branches only launch another activity and open no quiz. With no
	    	// handler for the market scheme, startActivity throws ActivityNotFoundException, which
	    	// the outer catch handles.
	    	if (selectedTitle.equalsIgnoreCase("Daily Update GK")) 
		    {
		    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=gk.current_affairs_gk_gk.generalknowledge"));
		        // Set before startActivity, so the flag is already "false" whether the launch
		        // succeeds or throws into the catch below; either way onItemClick opens no quiz
		        // for this title.
		        connected="false";
		        startActivity(intent);
		        return;
		    }
		 	else if (selectedTitle.equalsIgnoreCase("हिन्दी जी.के. II")) 
		    {
		    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk_second"));
		        // Same pattern as the branch above, pointing at the store page of the package this
		        // class is declared in.
		        connected="false";
		        startActivity(intent);
		        return;
		    }
		    else if (selectedTitle.equalsIgnoreCase("आज के सवाल और जवाब"))
		    {
		    	
		    	// This is the only branch that reads from the network. The inline bar is shown
		    	// before the connectivity check; the finally below or the offline dialog's button
		    	// hides it again.
		    	if(progressBar!=null)
				{
					progressBar.setVisibility(View.VISIBLE);
				}
		    	
				// networkHelper is built in onCreate with the application context; its answer
				// decides between the download and the offline dialog.
				if(networkHelper.isConnected())
				{
					
				
				// Indeterminate wait dialog. On success it is not dismissed in this method, so it
				// stays up until onResume runs; on failure the outer catch dismisses it.
				progressDialog = ProgressDialog.show(AndroidListViewActivity.this, "", "Loading. Please wait...", true);
				try 
				{
					// the download runs on the UI thread
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					// Replaces the thread policy with one that permits everything, so opening the
					// connection on this thread does not raise the strict-mode network error.
					StrictMode.setThreadPolicy(policy);
					
					synchronized (this) 
		    		{
		    			URL url = new URL("http://gk-server.example/gk/gk.php");
		    			dataStream = url.openStream();
		    		}
		    				
				} 
				catch (Exception e) 
				{
					// dataStream stays null, so the read below fails into the outer catch.
					e.printStackTrace();
					
				} 
				finally
				{
					// Runs whether or not the stream opened, so the inline bar is hidden even when
					// the download fails.
					if(progressBar!=null)
					{
						progressBar.setVisibility(View.GONE);
					}
				}
				}
				else
				{
					// Marks the tap as failed before the alert appears; the alert does not block,
					// so onItemClick reads "false" as soon as this method returns and opens no
					// quiz.
					connected="false";
					
					 // Cancelable alert telling the user to turn on the internet for this section
					 // or to view another one.
					 AlertDialog.Builder builder = new AlertDialog.Builder(AndroidListViewActivity.this);
					 builder.setCancelable(true);
					 
					 
					 builder.setTitle("इंटरनेट कनेक्शन");
					 builder.setMessage("इस सेक्शन के लिए आपको इंटरनेट कनेक्शन चालू करना होगा या आप दूसरे सेक्शन देख सकते हैं। धन्यवाद");
					 builder.setPositiveButton("ठीक है",new DialogInterface.OnClickListener() 
					 {
						
							
						@Override
					    public void onClick(DialogInterface dialog, int which) 
					    {
							// Hides the bar shown at the start of this branch and dismisses
							// progressDialog. That field may hold a dialog from an earlier load or
							// still be null; in the null case the empty catch absorbs the failure.
							// Cancelling the alert without this button leaves the bar visible.
							try
							{
								if(progressBar!=null)
								{
									progressBar.setVisibility(View.GONE);
								}
								dialog.dismiss();
									progressDialog.dismiss();
							}
							catch(Exception x)
							{
								
							}
					    }
					    
					});
					 AlertDialog alert = builder.create();
					 alert.show();
					 // The return still passes through the outer finally block, whose own catch
					 // handles whatever close throws.
					 return;
					 
					 
				}
		    }
		    else if (selectedTitle.equalsIgnoreCase("जून 2017 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	// Bundled sets: each title opens one raw resource through the base context's
		    	// resources, and only the stream is chosen here.
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.eightjune_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("जून 2017 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.onejune_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मई 2017 सामान्य ज्ञान IV सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.four_may_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मई 2017 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.three_may_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मई 2017 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.twomay_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मई 2017 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.onemay_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अप्रैल 2017 सामान्य ज्ञान IV सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.fourapril_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अप्रैल 2017 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.threeapril_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अप्रैल 2017 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.two_april_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अप्रैल 2017 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.oneapril_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मार्च 2017 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.threemarch_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मार्च 2017 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.twomarch_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मार्च 2017 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.onemarch_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("फरवरी 2017 सामान्य ज्ञान II")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.twofeb_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("फरवरी 2017 सामान्य ज्ञान I")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.onefeb_seventeen);
		    }
		    else if (selectedTitle.equalsIgnoreCase("जनवरी 2017 सामान्य ज्ञान IV")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jan4_2017);
		    }
		    else if (selectedTitle.equalsIgnoreCase("जनवरी 2017 सामान्य ज्ञान III")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jan3_2017);
		    }
		    else if (selectedTitle.equalsIgnoreCase("जनवरी 2017 सामान्य ज्ञान II")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jan2_2017);
		    }
		    else if (selectedTitle.equalsIgnoreCase("जनवरी 2017 सामान्य ज्ञान I")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jan1_2017);
		    }
		    else if (selectedTitle.equalsIgnoreCase("दिसंबर 2016 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.dec3_2016);
		    }	
		    else if (selectedTitle.equalsIgnoreCase("दिसंबर 2016 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.dec2_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("दिसंबर 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.dec1_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नवंबर 2016 सामान्य ज्ञान V सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.nov5_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नवंबर 2016 सामान्य ज्ञान IV सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.nov4_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नवंबर 2016 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.nov3_2016);
		    }	
		    else if (selectedTitle.equalsIgnoreCase("नवंबर 2016 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.nov2_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नवंबर 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.nov1_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अक्टूबर 2016 सामान्य ज्ञान V सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.oct5_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अक्टूबर 2016 सामान्य ज्ञान IV सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.oct4_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अक्टूबर 2016 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.oct3_2016);
		    }	
		    else if (selectedTitle.equalsIgnoreCase("अक्टूबर 2016 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.oct2_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अक्टूबर 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.oct1_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सितंबर 2016 सामान्य ज्ञान IV सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.sep4_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सितंबर 2016 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.sep3_2016);
		    }	
		    else if (selectedTitle.equalsIgnoreCase("सितंबर 2016 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.sep2_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सितंबर 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.sep1_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अगस्त 2016 सामान्य ज्ञान V सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.aug5_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अगस्त 2016 सामान्य ज्ञान IV सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.aug4_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अगस्त 2016 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.aug3_2016);
		    }	
		    else if (selectedTitle.equalsIgnoreCase("अगस्त 2016 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.aug2_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अगस्त 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.aug1_2016);
		    }
		    
		    else if (selectedTitle.equalsIgnoreCase("जुलाई 2016 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jul2_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("जुलाई 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jul1_2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("जून 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.june1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मई 2016 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.may3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मई 2016 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.may2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मई 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.may1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अप्रैल 2016 सामान्य ज्ञान IV सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.aprail4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अप्रैल 2016 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.aprail3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अप्रैल 2016 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.aprail2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अप्रैल 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.aprail1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मार्च 2016 सामान्य ज्ञान IV सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.mar4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मार्च 2016 सामान्य ज्ञान III सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.mar3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मार्च 2016 सामान्य ज्ञान II सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.march2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मार्च 2016 सामान्य ज्ञान I सप्ताह")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.march1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("फरवरी 2016 सामान्य ज्ञान IV")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.fab4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("फरवरी 2016 सामान्य ज्ञान III")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.fab3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("फरवरी 2016 सामान्य ज्ञान II")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.fab2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("फरवरी 2016 सामान्य ज्ञान I")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.fab2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("जनवरी 2016 सामान्य ज्ञान")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jan2016);
		    }
		    else if (selectedTitle.equalsIgnoreCase("दिसंबर सामान्य ज्ञान")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.dec);
		    }
		    
		    else if (selectedTitle.equalsIgnoreCase("नवंबर सामान्य ज्ञान VII")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.seven_nov);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नवंबर सामान्य ज्ञान VI")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.six_nov);
		    }	
		    else if (selectedTitle.equalsIgnoreCase("नवंबर सामान्य ज्ञान V")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.five_nov);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नवंबर सामान्य ज्ञान IV")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.four_nov);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नवंबर सामान्य ज्ञान III")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.three_nov);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नवंबर सामान्य ज्ञान II")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.two_nov);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नवंबर सामान्य ज्ञान I")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.one_nov);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सामान्य ज्ञान अक्टूबर I")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.oct_file);
		    }
		    
		    else if (selectedTitle.equalsIgnoreCase("सामान्य ज्ञान सितम्बर II")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.samanaysep);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सामान्य ज्ञान सितम्बर")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.newsep);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सामान्य ज्ञान \u091c\u094b\u0921\u093c\u093e")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jan_india);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सामान्य ज्ञान")) 
		    {
		    	// equalsIgnoreCase compares whole strings, so this bare title matches only that
		    	// exact text; "सामान्य ज्ञान I" and the longer titles fall through to their own
		    	// branches.
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.newques);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सामान्य ज्ञान I")) 
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jann_india);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सामान्य ज्ञान II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jann_international);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सामान्य ज्ञान III"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jann_science);
		    }
		    else if (selectedTitle.equalsIgnoreCase("सामान्य ज्ञान IV"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.jann_sports);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास III"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास IV"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास V"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history5);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास VI"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history6);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास VII"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history7);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास VIII"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history8);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास IX"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history9);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास X"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history10);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास XI"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history11);
		    }
		    
		    else if (selectedTitle.equalsIgnoreCase("इतिहास XII"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history12);
		    }
		    else if (selectedTitle.equalsIgnoreCase("इतिहास XIV"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history13);
		    }
		    else if (selectedTitle.equalsIgnoreCase("भूगोल I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.history14);
		    }
		    else if (selectedTitle.equalsIgnoreCase("भूगोल II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.geo1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("भूगोल III"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.geo2);
		    }	
		    else if (selectedTitle.equalsIgnoreCase("भूगोल IV"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.geo3);
		    }	
		    else if (selectedTitle.equalsIgnoreCase("भूगोल V"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.geo4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("भूगोल VI"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.geo5); 	
		    }
		    
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर III"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर IV"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर V"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer5);
		    }
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर VI"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer6);
		    }
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर VII"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer7);
		    }
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर VIII"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer8);
		    }
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर IX"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer9);
		    }
		    else if (selectedTitle.equalsIgnoreCase("कंप्यूटर X"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.computer10);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नागरिक शास्त्र I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.civics1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("नागरिक शास्त्र II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.civics2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("ब्रांड I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.brand1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("ब्रांड II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.brand2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अर्थशास्त्र I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.economics1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अर्थशास्त्र II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.economics2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("अर्थशास्त्र III"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.economics3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मनोरंजन I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.entertainment1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मनोरंजन II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.entertainment2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मनोरंजन III"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.entertainment3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मनोरंजन IV"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.entertainment4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("मनोरंजन V"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.entertainment5);
		    }
		    else if (selectedTitle.equalsIgnoreCase("राजव्यवस्था II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.constitution1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("राजव्यवस्था I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.constitution);
		    }
		    else if (selectedTitle.equalsIgnoreCase("राजव्यवस्था III"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.constitution2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("राजव्यवस्था IV"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.constitution3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("राजनीति I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.politics1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("राजनीति II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.politics2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("पौराणिक I"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.religious1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("पौराणिक II"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.religious2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("पौराणिक III"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.religious3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("पौराणिक IV"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.religious4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("पौराणिक V"))
		    {
		    	dataStream = getBaseContext().getResources().openRawResource(R.raw.religious5);
		    }
		    else if (selectedTitle.equalsIgnoreCase("विज्ञान I"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.science1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("विज्ञान II"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.science2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("विज्ञान III"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.science3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("विज्ञान IV"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.science4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("विज्ञान V"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.science5);
		    }
		    else if (selectedTitle.equalsIgnoreCase("खेल I"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.sports1);
		    }
		    else if (selectedTitle.equalsIgnoreCase("खेल II"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.sports2);
		    }
		    else if (selectedTitle.equalsIgnoreCase("खेल III"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.sports3);
		    }
		    else if (selectedTitle.equalsIgnoreCase("खेल IV"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.sports4);
		    }
		    else if (selectedTitle.equalsIgnoreCase("खेल V"))
		    {
		    	 dataStream = getBaseContext().getResources().openRawResource(R.raw.sports5);
		    }
		
		    // InputStreamReader without a charset uses the platform default, which on Android is
		    // UTF-8, so the Devanagari text in each payload has to be UTF-8 encoded.
		    reader = new BufferedReader(new InputStreamReader(
			    dataStream));
		    StringBuilder sb = new StringBuilder();
		    String line = null;
		    // readLine drops the line terminators, so the lines are joined with nothing between
		    // them; for JSON this only matters inside string values that span lines.
		    while ((line = reader.readLine()) != null) {
			sb.append(line);
		    }
		    // Logs the whole payload at debug level, tagged with the class's toString.
		    Log.d(this.getClass().toString(), sb.toString());
		    // The payload must be a top-level JSON object holding a "Questions" array. If the key
		    // is missing or holds another type, a JSONException goes to the catch, and questions
		    // is left unchanged. An unmatched title leaves dataStream null and fails above.
		    JSONObject obj = new JSONObject(sb.toString());
		    questions = obj.getJSONArray("Questions");
		    Log.d(this.getClass().getName(), "Num Questions "
			    + questions.length());
	    	} 
	    	catch (Exception e) 
	    	{
	    	    // Reached, for example, when a title matches no branch, a store title has no
	    	    // handler for the market scheme, the download never opened, or the text is not a
	    	    // JSON object with a "Questions" array.
	    	    connected="false";
	    	    if(progressDialog!=null)
	    	    {
	    	    	progressDialog.dismiss();
	    	    }
	    	    Toast.makeText(AndroidListViewActivity.this, "यह सेक्शन अभी नहीं खुल सका", Toast.LENGTH_LONG).show();
	        } 
	    	finally 
	    	{
		    // Runs on every exit, including the early returns of the store and offline branches;
		    // any failure from close is logged and not rethrown.
		    try 
		    {
		    	reader.close();
		    } 
		    catch (Exception ex) 
		    {
		    	Log.e("", ex.getMessage().toString(), ex.getCause());
		    }
	    }
	}
		
		/**
		 * Wait dialog from the network branch. It is kept as a field so that onResume, the offline
		 * dialog and the catch in loadQuestions can dismiss it later.
		 */
		ProgressDialog progressDialog;
		/**
		 * Inline bar looked up in onCreate; loadQuestions and the tips button toggle its
		 * visibility, and every use checks it for null first.
		 */
		ProgressBar progressBar;
		/**
		 * Button that opens GkTrickActivity; its listener is set in onCreate.
		 */
		Button trickButton;
		/**
		 * Created in onCreate; loadQuestions asks it only for the network section.
		 */
		NetworkHelper networkHelper;
		/**
		 * Banner ad that becomes visible once an ad load succeeds.
		 */
		AdView adView;	
	
	/**
	 * Full-screen ad requested once in onCreate; its close listener is one of the two places that
	 * start QuestionActivity.
	 */
	private InterstitialAd interstitialAd;
	
    @Override
    public void onBackPressed() 
    {
    	
    	// "isFirstRun" defaults to true when the key is absent. The rating dialog therefore
    	// appears on each back press until one of its buttons writes false, and only after that
    	// does back finish the activity.
    	SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        Boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
    	if(isFirstRun)
    	{
    		// Closing this dialog without either button writes nothing, so the next back press
    		// shows it again.
    		final Dialog dialog = new Dialog(AndroidListViewActivity.this);
    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		dialog.setContentView(R.layout.activity_rate_us_dialog);
    		dialog.show();
    		
    		// Lower-rating button: it stores the flag, closes the dialog, then opens a mail
    		// compose screen with a preset recipient, subject and body.
    		Button btnBad=dialog.findViewById(R.id.ratebad);
    		btnBad.setOnClickListener(new View.OnClickListener()
    		{
    			
    			@Override
    			public void onClick(View v) 
    			{
    				// No quiz opens when this ad closes.
    				connected="false";
    				// The interstitial is shown with connected already "false", so its close
    				// listener starts no quiz; the flag stays "false" until the next loadQuestions
    				// call resets it.
    				interstitialAd.show();
    				try
    				{
    					// commit writes synchronously, and the flag is written before the compose
    					// screen is launched, so a failed launch, caught below, still stops the
    					// dialog from reappearing.
    					AndroidListViewActivity.this.getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
    					dialog.dismiss();
    					
    					
    					// Targets one compose activity by package and class name; if it is absent,
    					// startActivity throws and the empty catch drops the request.
    					Intent email = new Intent(Intent.ACTION_VIEW);
    					
    					email.setType("plain/text");
    					Uri data = Uri.parse("support@quizapp.example");
    					email.setData(data);
    					email.setClassName("com.google.android.gm",
    							"com.google.android.gm.ComposeActivityGmail");
    					email.putExtra(Intent.EXTRA_EMAIL,new String[] { "support@quizapp.example"});
    					email.putExtra(Intent.EXTRA_SUBJECT, "GK app");
    					email.putExtra(Intent.EXTRA_TEXT, "I have Problem");
    					startActivity(email);
    					
    				}
    				catch(Exception ex)
    				{
    					
    				}
    				
    				
    			}
    		});
    		
    		Button btnGood=dialog.findViewById(R.id.rategood);
    		btnGood.setOnClickListener(new View.OnClickListener()
    		{
    			
    			@Override
    			public void onClick(View v) 
    			{
    				// No quiz opens when this ad closes.
    				connected="false";
    				interstitialAd.show();
							
							// Written before the store launch, as in the other button, so the
							// dialog stays retired whatever the launch does.
							AndroidListViewActivity.this.getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
							
							dialog.dismiss();
							try
							{
								// Tries the market scheme first; only ActivityNotFoundException
								// falls back to the web store page for this app's runtime package
								// name.
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk_second"));
				                startActivity(intent);
							}
							catch(ActivityNotFoundException ex)
							{
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AndroidListViewActivity.this.getPackageName()));
								startActivity(intent);
							}
    			}
    		});
    		            
    	}
    	
    	else
    	{
    
    		// Reached only once a rating button has stored false for "isFirstRun".
    		finish();
    	
    	}
    }
 
    
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The notifier is constructed with this activity, then given the launcher icon and
            // started through static calls, before the layout is set.
            new UpdateNotifier(this);
       	 
            UpdateNotifier.setIcon(R.mipmap.ic_launcher);
       	 
       	   UpdateNotifier.start();
            
            setContentView(R.layout.mainactivity);
            
            // The interstitial is requested only here; onItemClick shows it only when isLoaded
            // reports a finished load, and otherwise starts the quiz without it.
            interstitialAd=new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.setAdListener(new AdListener()
    		{
              @Override
              public void onAdLoaded() 
              {
                
              }
              
              @Override
              public void onAdClosed() 
              {
                // Besides the direct start in onItemClick, this override is the other place that
                // opens QuestionActivity. onItemClick relies on it when interstitialAd.isLoaded() is true
                // and the direct start is skipped; after a rating button, connected is "false".
                if(!connected.equalsIgnoreCase("false"))
                {
                Intent intent=new Intent(AndroidListViewActivity.this,QuestionActivity.class);
    			startActivity(intent);
                }
              }

			@Override
			public void onAdFailedToLoad(int arg0) {
				
			}
    		   
    		});
            
            AdRequest interstitialRequest = new AdRequest.Builder()
            .build();
            interstitialAd.loadAd(interstitialRequest);
            
            
            // The banner gets its own request. Its listener is attached after loadAd and reveals
            // the view when a load completes.
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
    		.build();
            adView.loadAd(adRequest);
            
            adView.setAdListener(new AdListener()
        	{
        		@Override
        		public void onAdLoaded() 
        		{
        			adView.setVisibility(View.VISIBLE);
        		}
        		
        		@Override
        		public void onAdFailedToLoad(int arg0) {
        			
        		}
        		});
            
            trickButton=findViewById(R.id.btnGkTrick);
            progressBar=findViewById(R.id.progressBar1);
            

    		// Opens the tips screen and hides the inline bar, which can still be visible if the
    		// offline alert was cancelled without its button.
    		trickButton.setOnClickListener(new View.OnClickListener() 
    		{
    			
    			@Override
    			public void onClick(View v) 
    			{
    				Intent intent = new Intent(AndroidListViewActivity.this,GkTrickActivity.class);
    			    startActivity(intent);
    				if(progressBar!=null)
    				{
    					progressBar.setVisibility(View.GONE);
    				}
    				
    			}
    		});
		     
    		
    		// Created before the list listener is installed, because loadQuestions calls
    		// isConnected on it for the network section.
    		networkHelper=new NetworkHelper(getApplicationContext());
    		networkHelper.isConnected();
    		
            // Row titles come from this string array. Each must equal one of the literals in
            // loadQuestions apart from Latin letter case; a title that matches none ends in the
            // failure toast.
            final String[] sectionTitles = getResources().getStringArray(R.array.adobe_products);  
	        adapter = new ArrayAdapter<String>(this, R.layout.simplerow, R.id.label, sectionTitles);  
	      
	        getListView().setAdapter(adapter);  

	        // Each tap runs the whole load synchronously and then decides, from connected, whether
	        // and how to open the quiz.
	        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {  

	          @Override  
	          public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	          {  
	            // The tapped row view's own text is the lookup key; position and id are not used.
	            selectedTitle = ((TextView) view).getText().toString(); 
	            
	            try
	            {
		            // Runs on the UI thread, including the network download, and finishes before
		            // the flag is read.
		            loadQuestions();
		            // This same call sets "false" for store titles, offline taps and failed loads.
		            if(!connected.equalsIgnoreCase("false"))
		            {
		            	// A ready interstitial is shown and the quiz starts from onAdClosed;
		            	// otherwise the quiz starts at once with the questions just parsed.
		            	if(interstitialAd.isLoaded())
		            	{
		            	    interstitialAd.show();
		            	 }	
		            	else
		            	{
			            	Intent intent=new Intent(AndroidListViewActivity.this,QuestionActivity.class);
			            	startActivity(intent);
		            	}
		            }
	            }
	            catch(Exception ex)
	            {
	            	// Any exception that escapes the load or the launch is printed, and the tap
	            	// ends without opening anything.
	            	ex.printStackTrace();
	            }
	               
	          }
	        });
	        
	        preferences=getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
	        preferences.getBoolean("my_first_time", true);
	      
        }

        private ArrayAdapter<String> adapter;
      
    
		/**
		 * Outcome flag kept as a string: only a case-insensitive "false" blocks the quiz.
		 * loadQuestions resets it to "true" at the start of each call; that method's failure paths
		 * and store titles, and both rating buttons, set it to "false".
		 */
		String connected="true";
		SharedPreferences preferences=null;
  
  
    @Override  
    public boolean onCreateOptionsMenu(Menu menu) 
    {  
        // Inflate the menu; this adds items to the action bar if it is present.  
        getMenuInflater().inflate(R.menu.main, menu);  
        return super.onCreateOptionsMenu(menu);  
    }  
  
  
    @Override  
    public boolean onOptionsItemSelected(MenuItem item) 
    {  
        // Both handled ids break out and return true; any other id goes to the superclass.
        switch (item.getItemId()) {  
        
        // Shows a toast asking for a rating, then opens the store page named by a fixed package
        // string.
        case R.id.menu_ratenow1:
        	Toast.makeText(AndroidListViewActivity.this, "Please Rate us for support updates", Toast.LENGTH_LONG).show();  
        	final String appPackageName = "com.gk.hindi.general.knowledge.current_affairs_gk_gk_second";
	        // Prefers the store app; with no handler for the market scheme, opens the web page.
	        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
	        try
	        {
	        	startActivity(rateIntent);
	        }
	        catch(ActivityNotFoundException ex)
	        {
	        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
	        }
	        break;
        case R.id.menu_ratenow:  
            // Shares a fixed text and subject through the system chooser, so the user picks the
            // target app each time.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);  
            shareIntent.setType("text/plain");  
           shareIntent.putExtra(Intent.EXTRA_TEXT,"Click on https://goo.gl/CwD9wG");  
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,"HOW TO CRACK COMPETITIVE EXAMS IN INDIA");  
            Intent chooser=Intent.createChooser(shareIntent, "Share...");  
            startActivity(chooser);  
            break;  
        default:  
            return super.onOptionsItemSelected(item);  
        }  
  
        return true;  
    }
	
	
	@Override
	protected void onResume() 
	{
	        // Runs on every resume, including the first, when progressDialog is still null and the
	        // dismiss is skipped. On later resumes it closes the wait dialog that a successful
	        // download leaves open.
	        super.onResume();             
	            
	        if(progressDialog!=null)
	        {  
	          progressDialog.dismiss();
	        }
	}
    
    
}
