package com.bravevan.anstr.theory;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generate a mapping from json to question array
 */
class QuestionLoader {
	// The parsed JSONObject from readQuestionsJson
	private JSONObject database;

	// Road sign texts, used as answer options
	private String[] roadSignNames;

	// Store the road sign question for reuse
	private String roadSignQuestion;

	// Store question count for reuse
	private int questionCount = 0;

	// The locale of the device/app
	private static String localeKey;

	// Context
	private Context context;

	/**
	 * Picks the locale and reads the question database
	 */
	QuestionLoader(Context context) {
		this.context = context;
		// Static, so the most recent loader sets the locale for all instances; any language
		// containing "en" selects en_GB, all others nb_NO.
		localeKey = Locale.getDefault().getLanguage().contains("en") ? "en_GB" : "nb_NO";

		try {
			String jsonString = readQuestionsJson();

			if(null != jsonString) {
				// Expects the path theory.questions; the locale keys sit under it.
				database = (new JSONObject(jsonString)).getJSONObject("theory").getJSONObject("questions");
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the number of questions found in the file
	 *
	 * @return Question count
	 */
	private int getQuestionCount() {
		try {
			// Returns 0 when the file was not loaded or the locale entry or count is missing.
			return null == this.database ? 0 : this.database.getJSONObject(localeKey).getInt("number_of_questions");
		} catch(JSONException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Picks a random index near the given one for a wrong answer alternative
	 *
	 * @param rnd   Random source
	 * @param index index of the correct answer
	 * @return index of a candidate alternative
	 */
	private int pickIndex(Random rnd, int index) {
		// Index 5 draws from 0 to 14, which can include the correct index itself; isUniqueOption
		// rejects it.
		if(index < 20) {
			return rnd.nextInt(index + 10);
		}

		// Index 100 draws from 88 to 112, so roadSignNames must reach at least index + 12.
		if(index < 310) {
			return rnd.nextInt(25) + index - 12;
		}

		// Index 400 draws from 380 to 399, all below the correct index.
		return rnd.nextInt(20) + index - 20;
	}

	private Question createTextQuestion(Random rnd) throws JSONException {
		// Ranges from 1 to questionCount, matching keys "question1" through "questionN".
		final int questionIndex = 1 + rnd.nextInt(questionCount);
		JSONObject baseQuestionObject = this.database.getJSONObject(localeKey);
		String questionText = baseQuestionObject.getJSONObject("question" + questionIndex).getString("text");
		// optiona comes first, so it becomes the correct answer.
		String[] options = new String[]{
				this.database.getJSONObject(localeKey).getJSONObject("question" + questionIndex).getString("optiona"),
				this.database.getJSONObject(localeKey).getJSONObject("question" + questionIndex).getString("optionb"),
				this.database.getJSONObject(localeKey).getJSONObject("question" + questionIndex).getString("optionc"),
				this.database.getJSONObject(localeKey).getJSONObject("question" + questionIndex).getString("optiond")
		};

		return new Question(questionText, options, null, -1);
	}

	private Question createRoadSignQuestion(Random rnd, Context context) {
		// The drawn index selects both the correct text and the image, so both arrays must line
		// up.
		int i = rnd.nextInt(this.roadSignNames.length);
		String questionText = this.roadSignQuestion;
		String[] options = pickOptions(i);

		TypedArray roadSignMipmaps = context.getResources().obtainTypedArray(R.array.roadsigns_mipmaps);
		Bitmap optionImage = BitmapFactory.decodeResource(context.getResources(), roadSignMipmaps.getResourceId(i, 0));
		roadSignMipmaps.recycle();

		return new Question(questionText, options, optionImage, i);
	}

	/**
	 * Checks that the text at the given index is not among
	 * the first i options already picked
	 *
	 * @param index index of the candidate text
	 * @return true if the candidate is not picked yet
	 */
	private boolean isUniqueOption(int index, String[] optionArray, int i) {
		// Only slots 0 to i-1 are filled; slot 0 is the correct answer, so it is never repeated.
		for(int j = 0; j < i; j++) {
			// if this answer is equal to one of previously
			// generated alternatives
			if(this.roadSignNames[index].equals(optionArray[j])) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Generate a set of options for a single question
	 * such that none of them appear more than once
	 *
	 * @param index index of the correct answer
	 * @return Array of options for this question
	 */
	private String[] pickOptions(int index) {
		Random rnd = new Random();
		String[] options = new String[4];

		options[0] = this.roadSignNames[index];

		// i advances only on a unique pick, so the loop ends only once pickIndex's range yields
		// three distinct texts other than the correct one.
		for(int i = 1; i <= 3; ) {
			int x = pickIndex(rnd, index);

			if(isUniqueOption(x, options, i)) {
				options[i++] = this.roadSignNames[x];
			}
		}

		return options;
	}

	/**
	 * Read the questions from the questions.json file
	 *
	 * @return String representation of json file
	 */
	private String readQuestionsJson() {
		String json = null;
		InputStream is;

		// Any IOException gives null; the constructor then leaves database null and loadQuestions
		// returns null.
		try {
			is = context.getAssets().open("questions.json");

			int size = is.available();
			byte[] buffer = new byte[size];

			if(is.read(buffer) > size) {
				throw new IOException();
			}

			is.close();
			json = new String(buffer, StandardCharsets.UTF_8);
		} catch(IOException e) {
			e.printStackTrace();
			return null;
		}

		return json;
	}

	/**
	 * Loads the required number of questions
	 *
	 * @param count Number of questions to load
	 * @return An array of requested number of questions
	 */
	Question[] loadQuestions(int count, Context context) {
		// A count of 0 returns null, and the quiz closes.
		if(0 == count) {
			return null;
		}

		if(null == database) {
			// If the questions could not be read or parsed
			// return null
			return null;
		}

		this.roadSignNames = context.getApplicationContext().getResources().getStringArray(R.array.questions);
		this.roadSignQuestion = context.getResources().getString(R.string.road_sign_question);
		Question[] questions = new Question[count];

		this.questionCount = getQuestionCount();

		// Unlike the null cases above, this throws and ends the activity's onCreate with an
		// exception.
		if(0 == this.questionCount) {
			throw new RuntimeException("No questions in database found");
		}

		Random rnd = new Random();

		for(int i = 0; i < count; ++i) {
			try {
				// Every third slot starting at 0 is a road sign, so 15 questions give 5 road sign
				// and 10 text questions.
				questions[i] = (0 == i % 3 ? createRoadSignQuestion(rnd, context) : createTextQuestion(rnd));
			} catch(JSONException e) {
				// A failed text question leaves its slot null, and the array keeps its full
				// length.
				e.printStackTrace();
			}
		}

		return questions;
	}
}
