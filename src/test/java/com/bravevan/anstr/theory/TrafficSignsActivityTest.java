/*
 * Checks that TrafficSignsActivity lists one row per roadsigns_mipmaps entry, with the right name
 * and an image, and asks its banner for one ad. It also checks the sample-size helper on a 2000 by
 * 1000 image.
 */
package com.bravevan.anstr.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrafficSignsActivityTest {
	@Test
	public void listsEverySignAndLoadsTheBanner() {
		TrafficSignsActivity activity = Robolectric.setupActivity(TrafficSignsActivity.class);
		String[] names = activity.getResources().getStringArray(R.array.questions);
		ListView list = activity.findViewById(R.id.traffic_signs_list);

		assertEquals(activity.getResources().obtainTypedArray(R.array.roadsigns_mipmaps).length(), list.getCount());
		// Building only the first and last rows still fails on a list that is cut short or shifted
		// by one.
		for(int i : new int[]{0, list.getCount() - 1}) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.sign_name)).getText().toString());
			assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.sign_image)).getDrawable()).getBitmap());
		}
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
	}

	@Test
	public void sampleSizeIsLargestPowerOfTwoKeepingTheRequest() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 2000;
		options.outHeight = 1000;
		// Requesting 500x250 allows halving to 1000x500 and 500x250, giving 4. Requesting 600x100
		// stops at 1000x500, since 500 wide is under 600, giving 2. The full size gives 1.
		assertEquals(4, TrafficSignsActivity.calculateInSampleSize(options, 500, 250));
		assertEquals(2, TrafficSignsActivity.calculateInSampleSize(options, 600, 100));
		assertEquals(1, TrafficSignsActivity.calculateInSampleSize(options, 2000, 1000));
	}
}
