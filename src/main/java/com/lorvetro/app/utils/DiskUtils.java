/*
 * Saves bitmaps and downloaded media under app-private folders: "static" in the files directory
 * and "temp" in the cache directory, each created on first use by getOrCreateDir. The store
 * methods write a file with the caller's name, replacing any file already there, and return it, or
 * log and return null when anything fails. storeTempVideo streams an HTTP download to disk and
 * deletes the partial file on failure.
 */
package com.lorvetro.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lorvetro.core.utility.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DiskUtils {

	private static File getOrCreateDir(File tempDir, String name) {
		File subTempDir = new File(tempDir, name);
		// The mkdirs result is not checked; a folder that cannot be made shows up later as a
		// failed write in the store methods.
		if (! subTempDir.exists()) {
			//noinspection ResultOfMethodCallIgnored
			subTempDir.mkdirs();
		}
		return subTempDir;
	}

	/**
	 * Decimal String.hashCode of the name, possibly negative, e.g. "a" gives "97"; different names
	 * can share a key.
	 */
	public static String hashKey(String filename) {
		return String.valueOf(filename.hashCode());
	}

	private static File getStaticDir(Context context) {
		return getOrCreateDir(context.getFilesDir(), "static");
	}

	/**
	 * Only builds the File path; the file itself is neither created nor checked for existence.
	 */
	public static File getStaticFile(Context context, String filename) {
		try {
			File staticDir = getStaticDir(context);
			return new File(staticDir, filename);
		} catch (Exception e) {
			LogUtils.logErrorWithThrowable("DiskUtils", "caught exception in getStaticFile", e);
		}
		return null;
	}

	public static File getTempDir(Context context) {
		return getOrCreateDir(context.getCacheDir(), "temp");
	}

	public static File storeStaticImage(Context context, String filename,
	                                    Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
		try {
			File staticDir = getStaticDir(context);
			File file = new File(staticDir, filename);
			FileOutputStream fos = new FileOutputStream(file);
			// compress writes the encoded bitmap into the stream; quality is the 0 to 100 setting,
			// which PNG ignores.
			bitmap.compress(format, quality, fos);
			fos.flush();
			fos.close();
			return file;
		} catch (Exception e) {
			LogUtils.logErrorWithThrowable("DiskUtils", "caught exception in storeStaticImage", e);
		}
		return null;
	}

	public static File storeTempJpegImage(Context context, String filename, Bitmap bitmap, int quality) {
		return storeTempImage(context, filename, bitmap, Bitmap.CompressFormat.JPEG, quality);
	}

	public static File storeTempImage(Context context, String filename,
	                                   Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
		try {
			File tempDir = getTempDir(context);
			File file = new File(tempDir, filename);
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(format, quality, fos);
			fos.flush();
			fos.close();
			return file;
		} catch (Exception e) {
			LogUtils.logDebug("DiskUtils", "caught exception in storeTempImage");
		}
		return null;
	}

	public static File storeTempVideo(Context context, String filename, String videoUrl) {
		HttpURLConnection urlConnection = null;
		File videoFile = null;
		try {
			URL url = new URL(videoUrl);
			urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			// Redirects are followed, identity encoding keeps the saved bytes exactly as served,
			// and timeouts are 15 s to connect and 30 s between reads.
			urlConnection.setInstanceFollowRedirects(true);
			urlConnection.setRequestProperty("Accept-Encoding", "identity");
			urlConnection.setConnectTimeout(15000);
			urlConnection.setReadTimeout(30000);
			urlConnection.connect();
			// expect HTTP 200 OK, so we don't mistakenly save error report
			// instead of the file
			int responseCode = urlConnection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				throw new IOException("Server returned HTTP " + responseCode);
			}
			String contentType = urlConnection.getContentType();
			// Only video/ types or exactly image/gif pass; anything else, or a missing header,
			// aborts before any file is created.
			if (contentType == null ||
			    (! contentType.startsWith("video/") && ! contentType.equals("image/gif"))) {
				throw new IOException("Not an expected content type: " + contentType);
			}

			videoFile = new File(getTempDir(context), filename);

			// download the file
			try (InputStream input = new BufferedInputStream(urlConnection.getInputStream());
			     OutputStream output = new BufferedOutputStream(new FileOutputStream(videoFile))) {
				// Copies in 8 KB chunks; try-with-resources closes both streams even when a read
				// or write throws.
				byte data[] = new byte[8192];
				int count;
				while ((count = input.read(data)) != -1) {
					output.write(data, 0, count);
				}
			}

		} catch (Exception e) {
			LogUtils.logErrorWithThrowable("DiskUtils", "caught exception in storeTempVideo: ", e);
			// videoFile is set only after the checks pass, so failures before that leave nothing
			// to delete.
			if (videoFile != null) {
				//noinspection ResultOfMethodCallIgnored
				videoFile.delete();
			}
			return null;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return videoFile;
	}

}
