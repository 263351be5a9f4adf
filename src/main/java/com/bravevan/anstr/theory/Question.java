package com.bravevan.anstr.theory;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Represents a question for holding the question name and
 * possible answers
 */
public class Question implements Serializable {
	private String text, correctAnswer, userAnswer;
	/**
	 * Transient, so the bitmap is not serialized and must be reloaded through loadImage using
	 * index.
	 */
	private transient Bitmap image;
	/**
	 * Road sign position in the images array, or -1 for text questions that have no image.
	 */
	private int index;
	private String[] options;

	/**
	 * Stores question, options and the image (if any)
	 *
	 * @param text
	 * @param options
	 * @param image   Image of the question (if any)
	 */
	Question(String text, String[] options, Bitmap image, int index) {
		// By this rule options[0] is always the correct answer; callers must put it first.
		this.text = text;
		this.correctAnswer = options[0];
		this.options = options;
		this.image = image;
		this.index = index;
	}

	/**
	 * Gets correct answer
	 *
	 * @return Correct answer
	 */
	String getCorrectAnswer() {
		return this.correctAnswer;
	}

	/**
	 * Decodes at full size, unlike decodeSampledBitmap.
	 */
	void loadImage(int index, Context context) {
		TypedArray roadSignMipmaps = context.getResources().obtainTypedArray(R.array.roadsigns_mipmaps);
		this.image = BitmapFactory.decodeResource(context.getResources(), roadSignMipmaps.getResourceId(index, 0));
		roadSignMipmaps.recycle();
	}

	/**
	 * Sets the users answer
	 *
	 * @param userAnswer Answer given by the user
	 */
	void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	/**
	 * Image object
	 *
	 * @return Associated Image to the question
	 */
	Bitmap getImage() {
		return image;
	}

	int getIndex() {
		return this.index;
	}

	/**
	 * Gets the name/text of a question
	 *
	 * @return Name/text of a question
	 */
	String getText() {
		return this.text;
	}

	/**
	 * shuffle the array of alternatives
	 *
	 * @return list of alternatives
	 */
	String[] getShuffledOptions() {
		// Shuffles a copy, so options keeps the correct answer at position 0.
		List<String> optionsList = new ArrayList<>(Arrays.asList(options));

		Collections.shuffle(optionsList);

		return optionsList.toArray(new String[0]);
	}

	/**
	 * Gets the given answer from the user
	 *
	 * @return answer given by the user
	 */
	String getUserAnswer() {
		return userAnswer;
	}

	@Override
	public String toString() {
		return this.text;
	}
}
