/*
 * Adds finished quizzes into four running integers in a private SharedPreferences file and reads
 * them back. recordResults tallies a batch in memory and then writes all four sums in one editor,
 * so they change together. Percentages are worked out on every read and never stored.
 */
package com.bravevan.anstr.theory;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the totals of finished quizzes in SharedPreferences, so they last across restarts
 */
class StatisticsTracker implements Statistics {
	/**
	 * The file name and keys are the stored format, so renaming any of them restarts that total
	 * from zero.
	 */
	private static final String PREFERENCES = "statistics";
	private static final String TOTAL = "total", CORRECT = "correct";
	private static final String ROAD_SIGNS = "road_signs", CORRECT_ROAD_SIGNS = "correct_road_signs";

	private final SharedPreferences preferences;

	StatisticsTracker(Context context) {
		this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Adds a finished quiz to the stored totals; results with an image are road sign questions
	 */
	static void recordResults(ResultItem[] results, Context context) {
		StatisticsTracker tracker = new StatisticsTracker(context);
		int correct = 0, roadSigns = 0, correctRoadSigns = 0;

		for(ResultItem result : results) {
			boolean isCorrect = result.isCorrect();

			if(isCorrect) {
				correct++;
			}

			if(result.getImage() != null) {
				roadSigns++;

				if(isCorrect) {
					correctRoadSigns++;
				}
			}
		}

		// Each value is the stored total plus this batch, and an empty array adds zero. apply
		// updates the in-memory preferences at once and writes the file in the background.
		tracker.preferences.edit()
				.putInt(TOTAL, tracker.getTotalQuestions() + results.length)
				.putInt(CORRECT, tracker.getCorrectQuestions() + correct)
				.putInt(ROAD_SIGNS, tracker.getRoadSignQuestions() + roadSigns)
				.putInt(CORRECT_ROAD_SIGNS, tracker.getCorrectRoadSignQuestions() + correctRoadSigns)
				.apply();
	}

	/**
	 * Whole percent, 0 while nothing is recorded
	 */
	private static int percentage(int part, int total) {
		// Integer division rounds down, so 2 correct of 3 gives 200 / 3 = 66.
		return total == 0 ? 0 : part * 100 / total;
	}

	@Override
	public int getTotalQuestions() {
		return preferences.getInt(TOTAL, 0);
	}

	@Override
	public int getCorrectQuestions() {
		return preferences.getInt(CORRECT, 0);
	}

	@Override
	public int getCorrectPercentage() {
		return percentage(getCorrectQuestions(), getTotalQuestions());
	}

	@Override
	public int getRoadSignQuestions() {
		return preferences.getInt(ROAD_SIGNS, 0);
	}

	@Override
	public int getCorrectRoadSignQuestions() {
		return preferences.getInt(CORRECT_ROAD_SIGNS, 0);
	}

	@Override
	public int getRoadSignCorrectPercentage() {
		return percentage(getCorrectRoadSignQuestions(), getRoadSignQuestions());
	}
}
