// Replacement for the hosted database's reference (not served): a path in FirebaseDatabase's
// in-memory tree; setValue stores the value there and logs the write.
package com.google.firebase.database;

import android.util.Log;

public class DatabaseReference {
	private final FirebaseDatabase database;
	private final String path;

	DatabaseReference(FirebaseDatabase database, String path) {
		this.database = database;
		this.path = path;
	}

	public DatabaseReference child(String segment) {
		return new DatabaseReference(database, path.isEmpty() ? segment : path + "/" + segment);
	}

	/**
	 * Stores at once, returns nothing; Firebase writes asynchronously, returning a Task.
	 */
	public void setValue(Object value) {
		database.values.put(path, value);
		Log.i("FirebaseDatabase", "set " + path + " = " + value);
	}
}
