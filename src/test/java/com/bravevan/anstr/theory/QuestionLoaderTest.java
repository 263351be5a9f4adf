/*
 * Loads 600 questions through QuestionLoader under a chosen default locale. It checks text
 * questions against the questions.json asset and sign questions against the questions string
 * array. The expected answers are read apart from the loader, so a wrong language or a wrong
 * correct option fails.
 */
package com.bravevan.anstr.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionLoaderTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Locale defaultLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		// Locale.setDefault is JVM-wide, so it is restored after each test.
		Locale.setDefault(defaultLocale);
	}

	/**
	 * Every third question is a road sign whose correct option names its image; the others come
	 * from the given language of questions.json with optiona correct; all have four distinct options.
	 */
	private void checkQuestions(String localeKey) throws Exception {
		JSONObject texts = new JSONObject(new String(context.getAssets().open("questions.json").readAllBytes(), StandardCharsets.UTF_8))
				.getJSONObject("theory").getJSONObject("questions").getJSONObject(localeKey);
		Map<String, String> correctAnswers = new HashMap<>();
		for(int n = 1; n <= texts.getInt("number_of_questions"); n++) {
			// Maps question text to its optiona value. If a text appears twice, the last entry is
			// kept.
			correctAnswers.put(texts.getJSONObject("question" + n).getString("text"), texts.getJSONObject("question" + n).getString("optiona"));
		}
		List<String> signNames = Arrays.asList(context.getResources().getStringArray(R.array.questions));

		Question[] questions = new QuestionLoader(context).loadQuestions(600, context);
		assertEquals(600, questions.length);
		for(int i = 0; i < questions.length; i++) {
			Question question = questions[i];
			Set<String> options = new HashSet<>(Arrays.asList(question.getShuffledOptions()));
			// A set of the options has four entries only when all four options differ.
			assertEquals(4, options.size());
			assertTrue(options.contains(question.getCorrectAnswer()));
			if(i % 3 == 0) {
				// getIndex is a position in the questions array, so index 2 needs that array's
				// third name as the correct answer.
				assertEquals(signNames.get(question.getIndex()), question.getCorrectAnswer());
				assertTrue(signNames.containsAll(options));
				assertNotNull(question.getImage());
			} else {
				assertEquals(correctAnswers.get(question.getText()), question.getCorrectAnswer());
			}
		}
	}

	@Test
	public void englishDeviceGetsEnglishQuestions() throws Exception {
		Locale.setDefault(Locale.UK);
		checkQuestions("en_GB");
	}

	@Test
	public void otherLanguagesGetNorwegianQuestions() throws Exception {
		Locale.setDefault(new Locale("nb", "NO"));
		checkQuestions("nb_NO");
	}
}
