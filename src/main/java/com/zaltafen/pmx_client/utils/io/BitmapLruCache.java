/*
 * Volley image cache over LruCache; because sizeOf is not overridden, each bitmap counts as 1, so
 * it holds 50 bitmaps and evicts the least recently used.
 */
package com.zaltafen.pmx_client.utils.io;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

	public BitmapLruCache() {
		super(50);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
