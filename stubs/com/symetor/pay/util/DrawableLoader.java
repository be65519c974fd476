// Stand-in for the bank pay SDK's DrawableLoader (com.symetor.pay.util.DrawableLoader; also imported
// as com.symetor.pay.f.DrawableLoader): the members the pay screens call. Opens an image from the
// app's assets by its path and decodes it as a plain bitmap (a .9.png path too); null when the
// asset is missing or not an image.
package com.symetor.pay.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class DrawableLoader {

	public static Drawable loadDrawable(Context context, String path) {
		InputStream in = null;
		try {
			in = context.getAssets().open(path);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static Drawable loadNinePatchDrawable(Context context, String path) {
		return loadDrawable(context, path);
	}
}
