/*
 * Fills sign_item rows for the road sign list. Each call reuses or inflates a row, decodes the
 * sign's image through TrafficSignsActivity's sampling helper and sets the name.
 */
package com.bravevan.anstr.theory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each road sign as its image, decoded at the row's size, and its name
 */
class SignAdapter extends ArrayAdapter<RoadSign> {
	/**
	 * These are the fixed width and height requested from the decoder for every sign, whatever
	 * size the row really has.
	 */
	private static final int IMAGE_SIZE = 100;

	SignAdapter(Context context, List<RoadSign> signs) {
		super(context, R.layout.sign_item, signs);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.sign_item, parent, false);
		// The bitmap is decoded again on every getView, reused rows included, because nothing is
		// cached here.
		RoadSign sign = getItem(position);

		((ImageView) row.findViewById(R.id.sign_image)).setImageBitmap(
				TrafficSignsActivity.decodeSampledBitmap(getContext().getResources(), sign.getImageResourceId(), IMAGE_SIZE, IMAGE_SIZE));
		((TextView) row.findViewById(R.id.sign_name)).setText(sign.getText());

		return row;
	}
}
