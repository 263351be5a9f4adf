// Stand-in for the sign-in service (not served): an anonymous sign-in makes a user with a fresh
// random uid, and the returned Task (real play-services-tasks) is already complete.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
	private static final FirebaseAuth INSTANCE = new FirebaseAuth();
	private FirebaseUser currentUser;

	/**
	 * No FirebaseApp is needed here, while the real getInstance throws when the default app is not
	 * initialized.
	 */
	public static FirebaseAuth getInstance() {
		return INSTANCE;
	}

	public FirebaseUser getCurrentUser() {
		return currentUser;
	}

	/**
	 * Every call sets a fresh uid and returns an already finished task, while the real call
	 * completes later, after contacting the service.
	 */
	public Task<AuthResult> signInAnonymously() {
		currentUser = new FirebaseUser(UUID.randomUUID().toString());
		return Tasks.forResult(new AuthResult());
	}
}
