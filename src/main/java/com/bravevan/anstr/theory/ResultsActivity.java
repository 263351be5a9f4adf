/*
 * Shows the outcome of a finished quiz. It reads the question array passed in the questions extra
 * and reloads the images lost in serialization. It then lists each question with its correct and
 * given answers, records the results once and prints the score.
 */
package com.bravevan.anstr.theory;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

public class ResultsActivity extends AppCompatActivity {

	private int countCorrectAnswers(Question[] questions) {
		int correctAnswers = 0;

		for(Question question : questions) {
			// The correct answer is option 0 as stored. The user's answer is trimmed and then
			// compared exactly, case included.
			if(question.getUserAnswer().trim().equals(question.getCorrectAnswer())) {
				correctAnswers++;
			}
		}

		return correctAnswers;
	}

	private void showScore(Question[] questions) {
		// Example: 10 matches out of 15 gives SCORE: 10/15.
		String scoreText = "SCORE: " + countCorrectAnswers(questions) + "/" + questions.length;
		TextView scoreTextView = findViewById(R.id.score_text_view);
		scoreTextView.setText(scoreText);
	}

	private Question[] loadQuestions() {
		return null != getIntent().getExtras() && getIntent().getExtras().containsKey("questions") ? (Question[]) getIntent().getExtras().getSerializable("questions") : null;
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_results);

		ListView resultsListView = findViewById(R.id.results_list_view);
		Question[] questions = loadQuestions();

		if(questions == null) {
			finish();
			return;
		}

		for(Question q : questions) {
			// Text questions carry index -1 and no image. Road-sign questions reload theirs by
			// index because the bitmap is not serialized.
			if(q.getIndex() != -1) {
				q.loadImage(q.getIndex(), this);
			}
		}

		ResultItem[] resultItems = new ResultItem[questions.length];

		for(int i = 0; i < questions.length; i++) {
			resultItems[i] = new ResultItem(questions[i].getText(), questions[i].getCorrectAnswer(), questions[i].getUserAnswer(), questions[i].getImage());
		}

		ResultAdapter resultAdapter = new ResultAdapter(this, Arrays.asList(resultItems));
		resultsListView.setAdapter(resultAdapter);

		// Results are recorded once, when this screen is first created with questions; a
		// re-creation, e.g. on rotation, brings a saved state and records nothing.
		if(savedInstance == null) {
			StatisticsTracker.recordResults(resultItems, this);
		}
		showScore(questions);
	}
}
