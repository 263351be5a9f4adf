/*
 * Lets the user type a question with four answer options and stores it in the Firebase Realtime
 * Database under their user id. onCreate binds the five text fields, which setInputsEnabled,
 * clearInputs and onClick all read, so onCreate must run first. onClick checks the input and locks
 * the form. It then calls saveQuestion at once when a user is signed in, or after an anonymous
 * sign-in otherwise. saveQuestion writes the fields, resets the form and closes the activity.
 */
package com.bravevan.anstr.theory;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Random;

public class MakeQuestionActivity extends AppCompatActivity {
	EditText questionText, answerOption1, answerOption2, answerOption3, answerOption4;

	/**
	 * Toggles the inputs and shows the progress bar while they are disabled
	 *
	 * @param enable true to enable the inputs
	 */
	private void setInputsEnabled(boolean enable) {
		// The progress bar is looked up on each call. It is shown while the inputs are disabled
		// and made invisible, not removed, while they are enabled.
		ProgressBar progressBar = findViewById(R.id.progress_bar);
		progressBar.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
		questionText.setEnabled(enable);
		answerOption1.setEnabled(enable);
		answerOption2.setEnabled(enable);
		answerOption3.setEnabled(enable);
		answerOption4.setEnabled(enable);
	}

	private void clearInputs() {
		questionText.setText("");
		answerOption1.setText("");
		answerOption2.setText("");
		answerOption3.setText("");
		answerOption4.setText("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_make_question);
		questionText = findViewById(R.id.make_question_text);
		answerOption1 = findViewById(R.id.make_question_answer_option_1);
		answerOption2 = findViewById(R.id.make_question_answer_option_2);
		answerOption3 = findViewById(R.id.make_question_answer_option_3);
		answerOption4 = findViewById(R.id.make_question_answer_option_4);
	}

	/**
	 * Builds a 10-character id from rn.nextInt(25) + 97, which gives character codes 97 to 121,
	 * that is 'a' through 'y'.
	 */
	public static String generateRandomId() {
		Random rn = new Random();
		StringBuilder builder = new StringBuilder();

		for(int i = 0; i < 10; i++) {
			char c = (char)(rn.nextInt(122 - 97) + 97);
			builder.append(c);
		}

		return builder.toString();
	}

	/**
	 * Stores the five fields under user.getUid() and a fresh random id, one child write per field.
	 */
	void saveQuestion(FirebaseUser user, String questionText, String answerOption1, String answerOption2, String answerOption3, String answerOption4) {
		DatabaseReference myRef = FirebaseDatabase.getInstance().getReference();
		String id = generateRandomId();

		// Each field is a separate setValue on the path uid/id/field, so the five writes are
		// issued independently. The method then clears the form, shows the toast and finishes
		// right after issuing them, without waiting for their results.
		myRef.child(user.getUid()).child(id).child("question").setValue(questionText);
		myRef.child(user.getUid()).child(id).child("answerOption1").setValue(answerOption1);
		myRef.child(user.getUid()).child(id).child("answerOption2").setValue(answerOption2);
		myRef.child(user.getUid()).child(id).child("answerOption3").setValue(answerOption3);
		myRef.child(user.getUid()).child(id).child("answerOption4").setValue(answerOption4);

		clearInputs();
		Toast.makeText(this, getString(R.string.questionn_sent), Toast.LENGTH_LONG).show();
		// Re-enables the inputs that onClick disabled before the save started.
		setInputsEnabled(true);
		finish();
	}

	public void onClick(View view) {
		String questionTextValue = null;
		String answerOption1Value = null;
		String answerOption2Value = null;
		String answerOption3Value = null;
		String answerOption4Value = null;

		// Only the question text and the first option are required. An empty value for either
		// shows a toast and returns before the inputs are disabled; options 2 to 4 may be left
		// empty.
		if(questionText.getText() != null) {
			questionTextValue = questionText.getText().toString();
		}

		if(questionTextValue == null || questionTextValue.equals("")) {
			Toast.makeText(this, getString(R.string.question_can_not_be_null), Toast.LENGTH_LONG).show();
			return;
		}

		if(answerOption1.getText() != null) {
			answerOption1Value = answerOption1.getText().toString();
		}

		if(answerOption1Value == null || answerOption1Value.equals("")) {
			Toast.makeText(this, getString(R.string.question_answer_can_not_be_null), Toast.LENGTH_LONG).show();
			return;
		}

		if(answerOption2.getText() != null) {
			answerOption2Value = answerOption2.getText().toString();
		}

		if(answerOption2.getText() != null) {
			answerOption3Value = answerOption3.getText().toString();
		}

		if(answerOption2.getText() != null) {
			answerOption4Value = answerOption4.getText().toString();
		}

		// The inputs are locked before any auth or database call, so the form cannot be edited
		// while the save is pending.
		setInputsEnabled(false);

		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

		if(user != null) {
			saveQuestion(user, questionTextValue, answerOption1Value, answerOption2Value, answerOption3Value, answerOption4Value);
		} else {
			// sign in, then save the question
			String finalQuestionTextValue = questionTextValue;
			String finalAnswerOption1Value = answerOption1Value;
			String finalAnswerOption2Value = answerOption2Value;
			String finalAnswerOption3Value = answerOption3Value;
			String finalAnswerOption4Value = answerOption4Value;
			// The values were copied into final locals above because the anonymous listener may
			// only capture effectively final variables, and the originals are reassigned.
			FirebaseAuth.getInstance().signInAnonymously()
					.addOnCompleteListener(new OnCompleteListener<AuthResult>() {
						@Override
						public void onComplete(Task<AuthResult> task) {
							FirebaseAuth auth = FirebaseAuth.getInstance();

							// On completion the current user is read again. If sign-in produced
							// none, the inputs are re-enabled and nothing is saved.
							if(auth.getCurrentUser() != null) {
								saveQuestion(auth.getCurrentUser(), finalQuestionTextValue, finalAnswerOption1Value, finalAnswerOption2Value, finalAnswerOption3Value, finalAnswerOption4Value);
							} else {
								setInputsEnabled(true);
							}
						}
					});
		}
	}
}
