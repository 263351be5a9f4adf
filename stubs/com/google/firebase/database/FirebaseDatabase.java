// Replacement for the hosted database (not served): an in-memory tree keyed by path, whose
// child segments are joined by '/'.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
	private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
	final Map<String, Object> values = new TreeMap<>();

	/**
	 * Needs no initialized FirebaseApp, unlike Firebase, which throws.
	 */
	public static FirebaseDatabase getInstance() {
		return INSTANCE;
	}

	public DatabaseReference getReference() {
		return new DatabaseReference(this, "");
	}
}
