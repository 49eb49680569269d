package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.UpdateNotifier;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs a quiz over AndroidListViewActivity.getQuestions(). Each entry needs "Question",
 * "CorrectAnswer" (a string index 0 to 3) and an "Answers" array of at least four objects, each
 * with an "Answer" field.
 */
public class QuestionActivity extends AppCompatActivity {

	int score = 0;//final score
	String correctAnswerText = "";

	TextView answerText;
	EditText questionView = null;
	RadioButton firstOption = null, secondOption = null, thirdOption = null, fourthOption = null;
	RadioGroup answerGroup = null;
	Button finishButton = null;
	/**
	 * The listeners keep this index between 0 and the question count minus one.
	 */
	int currentIndex=0;//to keep track of moving to other questions
	String questionText;
	/**
	 * Both arrays are sized to the question count, and -1 marks "not answered" or "correct answer
	 * not read yet".
	 */
	int[] selectedAnswers = null;//Selected Answers
	int[] correctAnswers = null;//original correct answers
	boolean reviewMode = false;
	Button nextButton = null, prevButton;
	AdView adView;
	NetworkHelper networkChecker;
	private InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.interstitialAd.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);//set the content view
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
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
				QuestionActivity.this.adView.setVisibility(View.VISIBLE);
			}
		});
		// The quiz stays hidden until the first question is filled in, so a failed setup never
		// shows a half-built screen.
		RelativeLayout quizLayout=findViewById(R.id.quizLayout);
		quizLayout.setVisibility(View.INVISIBLE);
		try{
			//initialization code
			answerText=findViewById(R.id.andshowtxt);
			questionView=findViewById(R.id.question);
			firstOption=findViewById(R.id.a0);
			secondOption=findViewById(R.id.a1);
			thirdOption=findViewById(R.id.a2);
			fourthOption=findViewById(R.id.a3);
			answerGroup=findViewById(R.id.answers);

			finishButton=findViewById(R.id.finish);
			prevButton=findViewById(R.id.Prev);
			prevButton.setOnClickListener(prevListener);
			nextButton=findViewById(R.id.Next);
			nextButton.setOnClickListener(nextListener);
			
			
			//adding new fonts
			Typeface boldFont = Typeface.createFromAsset(getAssets(),"fonts/Omnes-Bold.ttf"); 
			Typeface mediumFont = Typeface.createFromAsset(getAssets(),"fonts/Omnes-Medium.ttf");
			questionView.setTypeface(boldFont);
			firstOption.setTypeface(mediumFont);
			secondOption.setTypeface(mediumFont);
			thirdOption.setTypeface(mediumFont);
			fourthOption.setTypeface(mediumFont);
			finishButton.setTypeface(boldFont);
			prevButton.setTypeface(boldFont);
			nextButton.setTypeface(boldFont);
			
			//set selectedAnswers regarding how much question are there in mcqs
			selectedAnswers = new int[AndroidListViewActivity.getQuestions().length()];
			//filling up selectedAnswers with -1 initially
			Arrays.fill(selectedAnswers, -1);
			//correct Answers
			correctAnswers = new int[AndroidListViewActivity.getQuestions().length()];
			Arrays.fill(correctAnswers, -1);
			
			//calling the showQuestions function to load the question on the layout
			showQuestion(0,reviewMode);
			quizLayout.setVisibility(View.VISIBLE);
			
		}catch(Exception e)
		{
			// Any setup failure, for example a missing font asset, closes the activity.
			finish();
		}

		finishButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The current screen's choice is saved first so that it counts in the score.
				saveSelection();
				score = 0;
				// Correct answers are read only when a question is shown or its answer is
				// revealed. Questions never visited keep -1 and score nothing.
				for (int i = 0; i < correctAnswers.length; i++) {
					if (correctAnswers[i]!=-1 && correctAnswers[i] == selectedAnswers[i]) {
						score++;
					}
				}
				
				final Dialog scoreDialog=new Dialog(QuestionActivity.this);//declare new dialog
				scoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				scoreDialog.setContentView(R.layout.result);
				//set the appropriate result to dialog
				ArcProgress progress = scoreDialog.findViewById(R.id.arcProgress);

				// With 10 questions and 7 right, this shows "7/10" and the next line sets progress
				// to 70.
				progress.setBottomText(score + "/" + AndroidListViewActivity.getQuestions().length());

				// This expects at least one question. The percentage uses integer division, so 2
				// of 3 gives 66, not 67.
				progress.setProgress(score * 100 / AndroidListViewActivity.getQuestions().length());
				Button review=scoreDialog.findViewById(R.id.review);
				review.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						QuestionActivity.this.answerText.setText( "उत्तर देखें");
						// Review mode restarts at question 0 and colours each option from now on.
						QuestionActivity.this.reviewMode = true;
						currentIndex = 0;
						showQuestion(currentIndex,true);
						scoreDialog.dismiss();
						
					}
				});
				Button quit=scoreDialog.findViewById(R.id.quit);
				quit.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gk.hindi.general.knowledge.current_affairs_gk_gk_second"));
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException ex) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
						}
					}
				});
				scoreDialog.show();
			}
		});

		answerText.setText( "उत्तर देखें");
		// This first listener is bound to index 0. Each Next press installs one that reads
		// currentIndex at click time.
		answerText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showAnswer(0, reviewMode);
				
			}
		});
	}

	/**
	 * Shows the text of the correct option and caches its index in correctAnswers. An index
	 * outside 0 to 3 leaves the previous correctAnswerText shown, and a parse or JSON error is
	 * only logged.
	 */
	private void showAnswer(int index, boolean isReview) {
		try {
			JSONObject selectedQuestion = AndroidListViewActivity.getQuestions().getJSONObject(index);
			String question = selectedQuestion.getString("Question");//get question value
			String answer=selectedQuestion.getString("CorrectAnswer");
			correctAnswers[index] =Integer.parseInt(answer);//set the correct answer
			if(Integer.parseInt(answer)==0)
			{
				correctAnswerText=firstOption.getText().toString();

			}
			if(Integer.parseInt(answer)==1){
				correctAnswerText=secondOption.getText().toString();

			}
			if(Integer.parseInt(answer)==2){
				correctAnswerText=thirdOption.getText().toString();

			}
			if(Integer.parseInt(answer)==3){
				correctAnswerText=fourthOption.getText().toString();

			}
			answerText.setText("उत्तर: " + correctAnswerText);


		} catch (Exception e) {
			Log.e(QuestionActivity.class.toString(), e.getMessage(), e.getCause());
		}
	}

	/**
	 * Show Question Function
	 * @param index position of the question to show
	 */
	private void showQuestion(int index, boolean isReview) {
		try{
			//retrieve the selected JSONObject regarding question
			JSONObject selectedQuestion = AndroidListViewActivity.getQuestions().getJSONObject(index);
			String question = selectedQuestion.getString("Question");//get question value
			
			//set the correct answer for selected questionif correct answer is -1
			if(correctAnswers[index] == -1){
				String answer=selectedQuestion.getString("CorrectAnswer");
				correctAnswers[index] =Integer.parseInt(answer);
			}
			questionView.setText(question.toCharArray(),0, question.length());

			questionText= questionView.getText().toString();
			//set Radio Button Regarding Answers
			answerGroup.check(-1);
			firstOption.setTextColor(Color.BLACK);
			secondOption.setTextColor(Color.BLACK);
			thirdOption.setTextColor(Color.BLACK);
			fourthOption.setTextColor(Color.BLACK);
			//show ratio buttons regarding answers
			JSONArray selectedQuestionOptions = selectedQuestion.getJSONArray("Answers");
			// Fewer than four options throws here. The exception is caught below, leaving the
			// screen partly updated.
			String firstText=selectedQuestionOptions.getJSONObject(0).getString("Answer");
			firstOption.setText(firstText.toCharArray(),0, firstText.length());//Add first option to first radio button

			String secondText=selectedQuestionOptions.getJSONObject(1).getString("Answer");
			secondOption.setText(secondText.toCharArray(),0,secondText.length());//Add second option to second Radio Button

			String thirdText=selectedQuestionOptions.getJSONObject(2).getString("Answer");
			thirdOption.setText(thirdText.toCharArray(),0,thirdText.length());//Add third option to the third radio button

			String fourthText=selectedQuestionOptions.getJSONObject(3).getString("Answer");
			fourthOption.setText(fourthText.toCharArray(),0,fourthText.length());//Add fourth option to the fourth radio button

			Log.d( "",selectedAnswers[index]+"");
			
			//set the selected radio according to selectedAnswers
			if(selectedAnswers[index] == 0){
				answerGroup.check(R.id.a0);
			}
			if(selectedAnswers[index] == 1){
				answerGroup.check(R.id.a1);
			}
			if(selectedAnswers[index] == 2){
				answerGroup.check(R.id.a2);
			}
			if(selectedAnswers[index] == 3){
				answerGroup.check(R.id.a3);
			}

			updateTitle();
			
			//to disable Next button when last Question is approaching
			if(currentIndex == AndroidListViewActivity.getQuestions().length()-1)
			{
				nextButton.setEnabled(false);
			}
			
			//to Disable the Previous button when first question is approaching
			if(currentIndex == 0)
			{
				prevButton.setEnabled(false);
			}
			
			//to Enable the Previous button if not already done
			if(currentIndex > 0)
			{
				prevButton.setEnabled(true);
			}
			
			//to Enable the next button if not already done
			if(currentIndex < AndroidListViewActivity.getQuestions().length()-1)
			{
				nextButton.setEnabled(true);
			}
			
			//to show answers after the quiz is finished
			if(isReview)
			{
					Log.d("review",  "" + selectedAnswers[index] + correctAnswers[index]);
					// A wrong pick is coloured red and the correct option green. An unanswered
					// question shows only the green one.
					if(selectedAnswers[index] != correctAnswers[index]){
						if(selectedAnswers[index] == 0){
							firstOption.setTextColor(Color.RED);
						}
						if(selectedAnswers[index] == 1){
							secondOption.setTextColor(Color.RED);
						}
						if(selectedAnswers[index] == 2){
							thirdOption.setTextColor(Color.RED);
						}
						if(selectedAnswers[index] == 3){
							fourthOption.setTextColor(Color.RED);
						}
					}
					if(correctAnswers[index] == 0){
						firstOption.setTextColor(Color.parseColor("#14A301"));
					}
					if(correctAnswers[index] == 1){
						secondOption.setTextColor(Color.parseColor("#14A301"));
					}
					if(correctAnswers[index] == 2){
						thirdOption.setTextColor(Color.parseColor("#14A301"));
					}
					if(correctAnswers[index] == 3){
						fourthOption.setTextColor(Color.parseColor("#14A301"));
					}
					
			}
		}catch (Exception e) {
			Log.e(QuestionActivity.class.toString(), e.getMessage(), e.getCause());
		}
	}
	
	/**
	 * this function is to listen to next button
	 */
	private OnClickListener nextListener = new OnClickListener() {
	    @Override
	    public void onClick(View v) {
	    		saveSelection();
	    		// Moving past the last question clamps to the last index.
	    		if(++currentIndex >= AndroidListViewActivity.getQuestions().length())
    			{
    				currentIndex = AndroidListViewActivity.getQuestions().length()-1;
    			}
    			showQuestion(currentIndex, reviewMode);
			answerText.setText( "उत्तर देखें");
			// A new listener is created on each press so that it reveals the answer for the
			// question now shown.
			answerText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showAnswer(currentIndex, reviewMode);

				}
			});
	    	}
	};
	
	
	/**
	 * this function is to listen to Prev button
	 */
	private OnClickListener prevListener = new OnClickListener() {
	    @Override
	    public void onClick(View v) {
			saveSelection();
			// Moving before the first question clamps to index 0.
			if(--currentIndex < 0)
			{
				currentIndex = 0;
			}
			showQuestion(currentIndex, reviewMode);
			answerText.setText( "उत्तर देखें");
	    }
	};
	
	/**
	 * this function retrieve the answers from radio buttons
	 */
	private void saveSelection() {
		if (firstOption.isChecked()) {
			selectedAnswers[currentIndex] = 0;
		}
		if (secondOption.isChecked()) {
			selectedAnswers[currentIndex] = 1;
		}
		if (thirdOption.isChecked()) {
			selectedAnswers[currentIndex] = 2;
		}
		if (fourthOption.isChecked()) {
			selectedAnswers[currentIndex] = 3;
		}
	}

	/**
	 * shows the current question number in the title
	 */
	private void updateTitle(){
		// For example, index 4 of 20 questions gives the title "GK    5/20".
		setTitle("GK    " + (currentIndex + 1) + "/" + AndroidListViewActivity.getQuestions().length());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
			case R.id.menu_ratenow:
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// The store link is appended directly after the question text, with no separator
				// between them.
				shareIntent.putExtra(Intent.EXTRA_TEXT,  questionText+"https://play.google.com/store/apps/details?id="
						+"com.gk.hindi.general.knowledge.current_affairs_gk_gk_second");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Give the answer of this question");
				Intent chooser = Intent.createChooser(shareIntent, "Share...");
				startActivity(chooser);
				break;
			case R.id.menu_ratenow1:
				Toast.makeText(this, "Please Rate us for support.", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                +"com.gk.hindi.general.knowledge.current_affairs_gk_gk_second"));
				// With no store app, the store's web page opens instead.
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
				}

				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onResume(){
		super.onResume();

	}
	@Override
	public void onPause(){
		super.onPause();

	}

}
