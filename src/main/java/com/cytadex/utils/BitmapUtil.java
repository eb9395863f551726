/*
 * Decodes an image file into a Bitmap whose width and height both stay at or under 1000 pixels. It
 * first reads only the image size, then reopens the file and decodes it with a power-of-two sample
 * size.
 */
package com.cytadex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtil {
	
	public static Bitmap loadScaledBitmap(String fileName) throws IOException{
		BufferedInputStream stream;
		Bitmap bitmap;
		stream = new BufferedInputStream(new FileInputStream(new File(fileName)));
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(stream, null, bounds);
		stream.close();
		
		int scale = 0;
		// Halves both sides until each fits, so a 3000x2000 image ends with scale 2, because
		// 3000>>1 is 1500 and 3000>>2 is 750.
		while ((bounds.outWidth >> scale) > 1000
				|| (bounds.outHeight >> scale) > 1000) {
			scale++;
		}
		stream = new BufferedInputStream(new FileInputStream(new File(fileName)));
		bounds.inSampleSize = (int) Math.pow(2, scale);
		bounds.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeStream(stream, null, bounds);
		stream.close();
		
		return bitmap;
	}

}
