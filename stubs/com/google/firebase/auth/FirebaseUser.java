// Stand-in for the sign-in service's user (not served): a user known by its uid.
package com.google.firebase.auth;

public class FirebaseUser {
	private final String uid;

	FirebaseUser(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}
}
