package com.bravevan.anstr.theory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
	/**
	 * Presents the user with the start menu
	 *
	 * @param savedInstance Bundle object
	 */
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_main);
	}

	/**
	 * onClick event for the activity buttons
	 *
	 * @param v The interaction view
	 */
	public void onClick(View v) {
		Intent startActivityIntent;

		// Ids with no case here return without starting anything.
		switch (v.getId()) {
			// Start the default quiz
			case R.id.start_quiz_card_view:
				// Only the quiz needs a question count.
				startActivityIntent = new Intent(this, QuizActivity.class);
				startActivityIntent.putExtra("NUMBER_OF_QUESTIONS", QuizActivity.defaultQuestionCount);
				break;
			case R.id.start_stats_activity:
				startActivityIntent = new Intent(this, StatisticsActivity.class);
				break;
			case R.id.start_road_signs_activity:
				startActivityIntent = new Intent(this, TrafficSignsActivity.class);
				break;
			case R.id.start_make_question_activity:
				startActivityIntent = new Intent(this, MakeQuestionActivity.class);
				break;
			default:
				return;
		}

		startActivity(startActivityIntent);
	}
}
