/*
 * Runs one quiz. onCreate reads the requested question count from the launching intent, has
 * QuestionLoader build that many questions, shows the first and starts loading an interstitial ad.
 * Each tap in the answer list stores the chosen text on the current question and advances
 * currentIndex, the shared position that showQuestion and updateCounter also read. After the last
 * answer the ad is shown if it has loaded; its close listener, or a direct call, then runs
 * openResults, which hands the question array to ResultsActivity. Back asks for confirmation
 * before leaving.
 */
package com.bravevan.anstr.theory;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class QuizActivity extends AppCompatActivity {
	private static final String TAG = QuizActivity.class.getSimpleName();

	Question[] questions;
	ImageView questionImage;
	TextView questionCounter, questionTextView;
	ListView answerList;
	int questionTotal;
	private InterstitialAd resultsAd;
	int currentIndex = 0;
	private FirebaseAnalytics analytics;
	/**
	 * Used as the count when the intent carries no extras, and passed by the start menu as
	 * NUMBER_OF_QUESTIONS.
	 */
	public static int defaultQuestionCount = 15;

	/**
	 * Update the question text and related ClickListener
	 *
	 * @param questionIndex Index of the array to pick question from
	 */
	private void showQuestion(int questionIndex) {
		Question question = questions[questionIndex];

		// An entry stays null when QuestionLoader hit a JSONException for it, and the views are
		// then left as they were.
		if(question == null) return;

		questionImage.setImageBitmap(question.getImage());

		questionTextView.setText(question.getText());

		// The options come back in a fresh random order on every call, so the correct answer is
		// not always first in the list.
		String[] answers = question.getShuffledOptions();

		if(answers == null) {
			finish();
			Toast.makeText(this, "An error occurred", Toast.LENGTH_LONG).show();
			return;
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, answers);
		answerList.setAdapter(adapter);

		updateCounter();
	}

	private int readQuestionCount() {
		// No extras gives defaultQuestionCount (15). Extras without the key give 0, which makes
		// loadQuestions return null and onCreate close the quiz.
		return null == getIntent().getExtras() ? defaultQuestionCount : getIntent().getExtras().getInt("NUMBER_OF_QUESTIONS", 0);
	}

	/**
	 * Initialize the object variables bound to the selected views
	 * <p>
	 * Adds a click event handler to pick the selected alternative
	 * from the list view.
	 */
	private void bindViews() {
		questionCounter = findViewById(R.id.question_counter);
		answerList = findViewById(R.id.quiz_activity_answer_options_list_view);

		answerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Guards against taps after the last question, which would otherwise index past
				// the end of the array.
				if(currentIndex >= questionTotal) {
					finish();
					return;
				}

				questions[currentIndex].setUserAnswer(answerList.getItemAtPosition(position).toString());

				// currentIndex is advanced before the check, so with 15 questions the 15th answer
				// makes it 15 and ends the quiz.
				if(++currentIndex == questionTotal) {
					// When resultsAd.isLoaded() is true, the ad is shown and openResults is left to the
					// listener set in onCreate.
					if(resultsAd.isLoaded()) {
						resultsAd.show();
					} else {
						openResults();
					}
				} else {
					showQuestion(currentIndex);
				}
			}
		});

		questionTextView = findViewById(R.id.quiz_activity_question_text_view);
		questionImage = findViewById(R.id.quiz_image_question);
	}

	/**
	 * Update the current counter
	 */
	private void updateCounter() {
		if(questionCounter == null) return;

		// Shows a 1-based position: currentIndex 0 of 15 reads 1/15.
		String updatedCounter = (currentIndex + 1) + "/" + questionTotal;
		questionCounter.setText(updatedCounter);
	}

	/**
	 * Starts the result activity
	 *
	 */
	void openResults() {
		Bundle analyticsParams = new Bundle();

		analyticsParams.putString("completed", "completed");
		this.analytics.logEvent("completed_quiz", analyticsParams);

		Intent startActivityIntent = new Intent(this, ResultsActivity.class);
		// The array travels as a Serializable extra. Question's image field is transient, so
		// ResultsActivity reloads the road-sign images from their index.
		startActivityIntent.putExtra("questions", this.questions);

		startActivity(startActivityIntent);
		// Finishing here means Back on the results screen does not return to the completed quiz.
		finish();
	}

	/**
	 * Requests confirmation to exit quiz. On confirmation the default back action runs
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getResources().getString(R.string.avslutt));
		builder.setMessage(getResources().getString(R.string.confirm_exit_message));
		builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface which, int id) {
				// Only the positive button runs the default back action, which ends the activity;
				// the negative button just dismisses the dialog.
				QuizActivity.super.onBackPressed();
			}
		});

		builder.setNegativeButton(getResources().getString(R.string.no), null);
		builder.show();
	}

	/**
	 *
	 * @param savedInstance Bundle object
	 */
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		setContentView(R.layout.activity_quiz);
		this.analytics = FirebaseAnalytics.getInstance(this);
		bindViews();

		this.questionTotal = readQuestionCount();

		// loadQuestions returns null for a zero count or an unreadable database, and throws if the
		// database holds no questions.
		this.questions = (new QuestionLoader(this)).loadQuestions(this.questionTotal, this);

		// If unable to load questions, close the quiz
		if(null == questions) {
			Toast.makeText(this, getString(R.string.unable_to_load_questions), Toast.LENGTH_SHORT).show();
			finish();
		} else {
			for(Question question : questions) {
				Log.d(TAG, String.valueOf(question));
			}

			showQuestion(currentIndex);

			this.resultsAd = new InterstitialAd(this);
			this.resultsAd.setAdUnitId(this.getResources().getString(R.string.results_ad_id));
			this.resultsAd.loadAd(new AdRequest.Builder().build());

			// Closing the ad is what moves on to the results when the ad was shown at the end of
			// the quiz.
			this.resultsAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					openResults();
				}
			});
		}
	}
}
