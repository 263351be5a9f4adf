/*
 * Runs QuizActivity under Robolectric, with the question count in the launch Intent. One test
 * answers fifteen questions and checks the hand-off to ResultsActivity. One starts with none, and
 * one tries both buttons of the back dialog. Ads and analytics are seen only through the lines the
 * stubs log.
 */
package com.bravevan.anstr.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
	private static QuizActivity startQuiz(int count) {
		Intent intent = new Intent().putExtra("NUMBER_OF_QUESTIONS", count);
		// setup() takes the activity through create, start and resume, so the first question is
		// already shown.
		return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
	}

	@Test
	public void wholeQuizEndsInResults() {
		QuizActivity quiz = startQuiz(15);
		ListView answers = quiz.findViewById(R.id.quiz_activity_answer_options_list_view);

		for(int i = 0; i < 15; i++) {
			// The counter is one-based, so the first question shows 1/15.
			assertEquals((i + 1) + "/15", ((TextView) quiz.findViewById(R.id.question_counter)).getText().toString());
			assertEquals(4, answers.getCount());
			// Road signs (every third, from the first) show their image and the sign question.
			boolean roadSign = ((BitmapDrawable) ((ImageView) quiz.findViewById(R.id.quiz_image_question)).getDrawable()).getBitmap() != null;
			assertEquals(i % 3 == 0, roadSign);
			assertEquals(roadSign, quiz.getString(R.string.road_sign_question).equals(
					((TextView) quiz.findViewById(R.id.quiz_activity_question_text_view)).getText().toString()));
			// Picking option i % 4 uses every position from 0 to 3. The text is read before the
			// click moves to the next question.
			String answer = answers.getItemAtPosition(i % 4).toString();
			answers.performItemClick(null, i % 4, 0);
			assertEquals(answer, quiz.questions[i].getUserAnswer());
		}

		assertTrue(quiz.isFinishing());
		// One interstitial show and one completed_quiz event are expected for the whole quiz, not
		// one per question.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.startsWith("completed_quiz")).count());
		Intent results = shadowOf(quiz).getNextStartedActivity();
		assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
		// Arrays compare by reference here, so this passes only if the extra returns the quiz's
		// own array object.
		assertEquals(quiz.questions, results.getSerializableExtra("questions"));
	}

	@Test
	public void noQuestionsClosesWithToast() {
		QuizActivity quiz = startQuiz(0);

		assertTrue(quiz.isFinishing());
		assertEquals(quiz.getString(R.string.unable_to_load_questions), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeLeaving() {
		QuizActivity quiz = startQuiz(15);
		ListView answers = quiz.findViewById(R.id.quiz_activity_answer_options_list_view);
		// Answering first lets the later counter check show that the quiz kept its place.
		answers.performItemClick(null, 0, 0);

		quiz.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(quiz.getString(R.string.avslutt), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		assertEquals(quiz.getString(R.string.confirm_exit_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// The negative button leaves the quiz open on question 2 of 15.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(quiz.isFinishing());
		assertEquals(1, quiz.currentIndex);
		assertEquals("2/15", ((TextView) quiz.findViewById(R.id.question_counter)).getText().toString());

		quiz.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(quiz.isFinishing());
		// Leaving by the positive button opens no results screen.
		assertNull(shadowOf(quiz).getNextStartedActivity());
	}
}
