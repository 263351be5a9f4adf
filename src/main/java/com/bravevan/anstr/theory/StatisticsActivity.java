/*
 * Shows the saved quiz statistics. A StatisticsTracker built from this context supplies the
 * totals, correct counts and correct percentages, first over all questions and then over road-sign
 * questions only. Each value is turned into text for its view, with a percent sign added to the
 * two percentages; nothing here writes to the statistics.
 */
package com.bravevan.anstr.theory;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StatisticsActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_statistics);
		// Typed as Statistics, so only the getters that type declares are used here.
		Statistics statistics = new StatisticsTracker(this);

		TextView totalQuestions = findViewById(R.id.number_of_questions);
		TextView correctQuestions = findViewById(R.id.number_of_correct_questions);
		TextView correctQuestionsPercentage = findViewById(R.id.number_of_questions_correct_percentage);

		totalQuestions.setText(String.valueOf(statistics.getTotalQuestions()));
		correctQuestions.setText(String.valueOf(statistics.getCorrectQuestions()));
		correctQuestionsPercentage.setText(statistics.getCorrectPercentage() + "%");

		TextView totalQuestionsRoadSigns = findViewById(R.id.number_of_road_sign_questions);
		TextView correctQuestionsRoadSigns = findViewById(R.id.number_of_correct_road_sign_questions);
		TextView correctQuestionsRoadSignsPercentage = findViewById(R.id.number_of_road_sign_questions_correct_percentage);

		totalQuestionsRoadSigns.setText(String.valueOf(statistics.getRoadSignQuestions()));
		correctQuestionsRoadSigns.setText(String.valueOf(statistics.getCorrectRoadSignQuestions()));
		correctQuestionsRoadSignsPercentage.setText(statistics.getRoadSignCorrectPercentage() + "%");
	}
}
