/*
 * Drives MakeQuestionActivity by filling its five fields, pressing send and running the main
 * looper. It then checks the lines logged under the FirebaseDatabase tag, the toast and whether
 * the screen closed.
 */
package com.bravevan.anstr.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MakeQuestionActivityTest {
	private static final int[] FIELDS = {R.id.make_question_text, R.id.make_question_answer_option_1,
			R.id.make_question_answer_option_2, R.id.make_question_answer_option_3, R.id.make_question_answer_option_4};

	private static MakeQuestionActivity send(String... values) {
		MakeQuestionActivity activity = Robolectric.setupActivity(MakeQuestionActivity.class);
		// Values fill FIELDS in order, so fewer values leave the later fields empty.
		for(int i = 0; i < values.length; i++) {
			((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
		}
		// Clearing the log here means writes() sees only this send, not setup or an earlier send.
		ShadowLog.clear();
		activity.findViewById(R.id.make_question_send).performClick();
		// Idling runs work that the send posted to the main thread before the checks read it.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The writes that the database replacement logged for the last send. */
	private static String writes() {
		return ShadowLog.getLogsForTag("FirebaseDatabase").stream().map(item -> item.msg + "\n").collect(Collectors.joining());
	}

	@Test
	public void questionIsStoredUnderTheUser() {
		// The uid is read only after the send, which is expected to have signed a user in.
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		MakeQuestionActivity activity = send("Q?", "a1", "a2", "a3", "a4");

		String user = "set " + Pattern.quote(FirebaseAuth.getInstance().getCurrentUser().getUid()) + "/";
		// One generated key of ten lower-case letters is captured as group 1, and \1 requires that
		// same key on all five paths in this order.
		assertTrue(writes(), writes().matches(user + "([a-z]{10})/question = Q\\?\n" + user + "\\1/answerOption1 = a1\n"
				+ user + "\\1/answerOption2 = a2\n" + user + "\\1/answerOption3 = a3\n" + user + "\\1/answerOption4 = a4\n"));
		assertEquals(activity.getString(R.string.questionn_sent), ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) activity.findViewById(R.id.make_question_text)).getText().toString());
		assertTrue(activity.isFinishing());

		send("Q2?", "b1");
		// A send with only two fields filled still makes five writes under the same uid, with
		// empty values allowed.
		assertTrue(writes(), writes().matches("(" + user + "[a-z]{10}/\\w+ = [^\n]*\n){5}"));
	}

	@Test
	public void emptyQuestionOrFirstAnswerIsRefused() {
		MakeQuestionActivity activity = send("", "a1");
		assertEquals(activity.getString(R.string.question_can_not_be_null), ShadowToast.getTextOfLatestToast());

		send("Q?", "", "a2");
		assertEquals(activity.getString(R.string.question_answer_can_not_be_null), ShadowToast.getTextOfLatestToast());
		// Neither refused send may write anything.
		assertEquals("", writes());
	}
}
