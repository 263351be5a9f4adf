/*
 * Gives read-only quiz totals, with each percentage being correct answers over questions in whole
 * percent.
 */
package com.bravevan.anstr.theory;

/**
 * Totals of all finished quizzes, overall and for road sign questions
 */
interface Statistics {
	int getTotalQuestions();

	int getCorrectQuestions();

	int getCorrectPercentage();

	int getRoadSignQuestions();

	int getCorrectRoadSignQuestions();

	int getRoadSignCorrectPercentage();
}
