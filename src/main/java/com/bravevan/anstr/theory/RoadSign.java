/*
 * Holds an immutable sign name with its drawable resource id, read by SignAdapter for one row.
 */
package com.bravevan.anstr.theory;

/**
 * A road sign's name and the resource id of its image
 */
class RoadSign {
	private final String text;
	private final int imageResourceId;

	RoadSign(String text, int imageResourceId) {
		this.text = text;
		this.imageResourceId = imageResourceId;
	}

	String getText() {
		return text;
	}

	int getImageResourceId() {
		return imageResourceId;
	}
}
