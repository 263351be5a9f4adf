/*
 * Holds one immutable answered question for the results list and for the totals, which use
 * isCorrect and whether an image is present.
 */
package com.bravevan.anstr.theory;

import android.graphics.Bitmap;

/**
 * One row of the results: the question, its correct answer, the user's answer and the road sign
 * image (null for text questions)
 */
class ResultItem {
	private final String question, correctAnswer, userAnswer;
	private final Bitmap image;

	ResultItem(String question, String correctAnswer, String userAnswer, Bitmap image) {
		this.question = question;
		this.correctAnswer = correctAnswer;
		this.userAnswer = userAnswer;
		this.image = image;
	}

	String getQuestion() {
		return question;
	}

	String getCorrectAnswer() {
		return correctAnswer;
	}

	String getUserAnswer() {
		return userAnswer;
	}

	Bitmap getImage() {
		return image;
	}

	/**
	 * Compares the trimmed user answer with the correct answer, as ResultsActivity counts
	 */
	boolean isCorrect() {
		// Only the user answer is trimmed, and case must match, so " A " counts but "a" against
		// "A" does not. A null userAnswer would throw here.
		return userAnswer.trim().equals(correctAnswer);
	}
}
