/*
 * Keeps image cache files in an "images" folder under the app's cache directory. initialize
 * creates the folder, and the other methods build and read file paths inside it.
 */
package com.neusoft.ebpp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 应用启动时的准备工作，以及图片缓存目录的位置。
 */
public class AppInitializer {

	private static final String IMAGE_CACHE_DIR = "images";

	/**
	 * 建立图片缓存目录。
	 */
	public static void initialize(Context context) {
		new File(getImageCacheDir(context)).mkdirs();
	}

	/**
	 * 图片缓存目录，以路径分隔符结尾。
	 */
	public static String getImageCacheDir(Context context) {
		return new File(context.getCacheDir(), IMAGE_CACHE_DIR).getPath() + File.separator;
	}

	/**
	 * 地址最后一段(去掉查询串)作为缓存文件名。
	 */
	public static String getFileName(String url) {
		String name = url;
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		// For ".../a/b.png?x=1" this yields "b.png"; a URL ending in '/' yields "".
		return name.substring(name.lastIndexOf('/') + 1);
	}

	/**
	 * 读取本地图片；文件不存在或无法解码时为 null。
	 */
	public static Bitmap loadBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
