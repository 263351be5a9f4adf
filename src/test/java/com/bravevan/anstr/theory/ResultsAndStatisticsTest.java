/*
 * Covers the end of a quiz. ResultsActivity is built from two answered questions, and
 * StatisticsActivity shows the totals that recordResults stored. Within one test the totals
 * persist in SharedPreferences across activities.
 */
package com.bravevan.anstr.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultsAndStatisticsTest {
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void resultsListScoreAndRecordAnswers() {
		// The last constructor argument is 2 for the sign and -1 for the text question. Only the
		// first row is expected to show an image.
		Question sign = new Question("Which sign?", new String[]{"Sign 3", "Sign 1", "Sign 2", "Sign 4"}, null, 2);
		sign.setUserAnswer(" Sign 3 ");
		Question text = new Question("Speed?", new String[]{"50 km/h", "30 km/h", "60 km/h", "80 km/h"}, null, -1);
		text.setUserAnswer("30 km/h");
		Intent intent = new Intent().putExtra("questions", new Question[]{sign, text});
		ActivityController<ResultsActivity> controller = Robolectric.buildActivity(ResultsActivity.class, intent).setup();
		ResultsActivity results = controller.get();

		// The score is 1/2 because the padded sign answer counts once trimmed and "30 km/h" is
		// wrong.
		assertEquals("SCORE: 1/2", text(results, R.id.score_text_view));
		ListView list = results.findViewById(R.id.results_list_view);
		View signRow = list.getAdapter().getView(0, null, list);
		// The user answer is shown untrimmed, hence the double space and the trailing space.
		assertEquals("Which sign? Sign 3  Sign 3 ", text(signRow, R.id.result_question) + " " + text(signRow, R.id.result_correct_answer)
				+ " " + text(signRow, R.id.result_user_answer));
		assertEquals(View.VISIBLE, signRow.findViewById(R.id.result_image).getVisibility());
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.result_image).getVisibility());
		// Opening the results screen has already recorded both questions.
		assertEquals(2, new StatisticsTracker(results).getTotalQuestions());
		// Re-created, as on rotation, the screen does not record the same results again.
		controller.recreate();
		// The total stays 2 after recreate, so the new instance, built with the same Intent, must
		// not record again.
		assertEquals(2, new StatisticsTracker(results).getTotalQuestions());

		// Without a questions extra the screen closes at once.
		assertTrue(Robolectric.buildActivity(ResultsActivity.class).setup().get().isFinishing());
	}

	@Test
	public void statisticsSumRecordedQuizzes() {
		StatisticsActivity fresh = Robolectric.setupActivity(StatisticsActivity.class);
		// With nothing stored, the zero-total case gives 0%.
		assertEquals("0 0%", text(fresh, R.id.number_of_questions) + " " + text(fresh, R.id.number_of_questions_correct_percentage));

		Bitmap image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// A trimmed answer counts as correct, one in another case does not; a result with an image
		// is a road sign.
		StatisticsTracker.recordResults(new ResultItem[]{new ResultItem("q", "A", " A ", null),
				new ResultItem("q", "A", "a", null), new ResultItem("s", "S1", "S1", image)}, fresh);
		StatisticsTracker.recordResults(new ResultItem[]{new ResultItem("s", "S2", "S3", image)}, fresh);

		StatisticsActivity shown = Robolectric.setupActivity(StatisticsActivity.class);
		int[] ids = {R.id.number_of_questions, R.id.number_of_correct_questions, R.id.number_of_questions_correct_percentage,
				R.id.number_of_road_sign_questions, R.id.number_of_correct_road_sign_questions, R.id.number_of_road_sign_questions_correct_percentage};
		StringBuilder shownValues = new StringBuilder();
		for(int id : ids) {
			shownValues.append(text(shown, id)).append(' ');
		}
		// There are 4 questions, and " A " and S1 are correct, giving 2 and 50%. Of the two signs,
		// S1 is right and S3 against S2 is wrong, giving 2, 1 and 50%.
		assertEquals("4 2 50% 2 1 50% ", shownValues.toString());
	}
}
