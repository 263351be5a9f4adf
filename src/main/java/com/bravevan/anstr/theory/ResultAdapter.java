/*
 * Binds ResultItem objects to rows of the result_item layout. Each getView call reuses the row the
 * list hands back, or inflates a new one, and then refills every view from the item at that
 * position.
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
 * Shows each result as question, correct answer, given answer and the sign image (if any)
 */
class ResultAdapter extends ArrayAdapter<ResultItem> {
	ResultAdapter(Context context, List<ResultItem> items) {
		super(context, R.layout.result_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.result_item, parent, false);
		ResultItem item = getItem(position);
		ImageView image = row.findViewById(R.id.result_image);

		image.setImageBitmap(item.getImage());
		// Rows are recycled, so visibility is set both ways each time. A text question has a null
		// image, so GONE hides its image view and frees the space.
		image.setVisibility(item.getImage() == null ? View.GONE : View.VISIBLE);
		((TextView) row.findViewById(R.id.result_question)).setText(item.getQuestion());
		((TextView) row.findViewById(R.id.result_correct_answer)).setText(item.getCorrectAnswer());
		((TextView) row.findViewById(R.id.result_user_answer)).setText(item.getUserAnswer());

		return row;
	}
}
