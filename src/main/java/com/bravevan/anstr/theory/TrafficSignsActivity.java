/*
 * Lists every road sign with its name and picture. onCreate pairs each drawable id from the
 * roadsigns_mipmaps array with the name at the same position in the questions string array, hands
 * the list to SignAdapter and loads a banner ad. The two static helpers decode a drawable scaled
 * down by a power-of-two sample size chosen for a target size.
 */
package com.bravevan.anstr.theory;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class TrafficSignsActivity extends AppCompatActivity {
	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Example: a 400x400 image with a 100x100 target has halves of 200. The loop raises the
		// sample to 2 (200/1 >= 100), then to 4 (200/2 >= 100), and stops at 200/4 = 50, so 4 is
		// returned and the decoded image is 100x100. Images already within the target keep a
		// sample size of 1.
		if(height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmap(Resources resources, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();

		// The first pass only fills outWidth and outHeight without allocating pixels, and
		// calculateInSampleSize needs those before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, resId, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeResource(resources, resId, options);
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_traffic_signs);

		List<RoadSign> roadSigns = new ArrayList<>();
		TypedArray roadSignMipmaps = getResources().obtainTypedArray(R.array.roadsigns_mipmaps);
		String[] roadSignNames = getResources().getStringArray(R.array.questions);
		ListView signsListView = findViewById(R.id.traffic_signs_list);

		// The names array needs at least as many entries as the mipmap array, since names are
		// indexed by the mipmap position.
		for(int i = 0; i < roadSignMipmaps.length(); i++) {
			roadSigns.add(new RoadSign(roadSignNames[i], roadSignMipmaps.getResourceId(i, 0)));
		}

		// The TypedArray is recycled only after all resource ids have been read from it.
		roadSignMipmaps.recycle();
		SignAdapter adapter = new SignAdapter(this, roadSigns);

		signsListView.setAdapter(adapter);

		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
