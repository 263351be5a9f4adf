/*
 * Clicks MainActivity's four menu views in turn on one activity. After each click it reads the
 * next started Intent from Robolectric's shadow, with ids and screens as parallel arrays.
 */
package com.bravevan.anstr.theory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void eachEntryOpensItsScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		int[] ids = {R.id.start_quiz_card_view, R.id.start_stats_activity, R.id.start_road_signs_activity, R.id.start_make_question_activity};
		Class<?>[] screens = {QuizActivity.class, StatisticsActivity.class, TrafficSignsActivity.class, MakeQuestionActivity.class};

		for(int i = 0; i < ids.length; i++) {
			activity.findViewById(ids[i]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// Only the quiz entry carries an extra, asking for 15 questions.
			if(i == 0) {
				assertEquals(15, started.getIntExtra("NUMBER_OF_QUESTIONS", 0));
			}
		}
	}
}
