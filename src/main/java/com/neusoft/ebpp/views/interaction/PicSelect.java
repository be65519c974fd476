/*
 * A screen with no UI of its own that opens the system picker for a JPEG image. When the result
 * comes back, it reads the whole image into a byte array and shares it through ShareSession, with
 * the stream through PicStreamHolder. It then sends two broadcasts for the share screen and closes
 * whether or not a picture was chosen.
 */
package com.neusoft.ebpp.views.interaction;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class PicSelect extends Activity {
	// 选择的图片的流
	  private InputStream imageStream = null;

	  /** 选择图片后发送的广播，通知SinaShareActivity接受图片 */
	  private String receiverAction = "com.neusoft.ebpp.PIC_RECEIVER_ACTION";

	  /** 选择的图片的字节数组 */
	  private byte[] imageBytes;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/jpeg");
			// Request code 0 is the one onActivityResult checks for.
			startActivityForResult(intent, 0);
		}

		// 接受选择后的结果

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			Uri originalUri = null;

			ContentResolver resolver = this.getContentResolver();
			// A cancelled pick returns no data and goes straight to finish.
			if (requestCode == 0 && data != null) {
				try {
					// 若果存在imageStream,关闭这个流
					if (imageStream != null) {
						imageStream.close();
						imageStream = null;
					}

					// 获得被选择的图片的路径
					originalUri = data.getData();
					imageStream = resolver.openInputStream(Uri.parse(originalUri.toString()));
					// The stream is read until its end, so the whole image is kept.
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					// Reads 4 KB at a time; a 10000-byte image is read as 4096, 4096 and 1808
					// bytes, then read returns -1.
					byte[] buffer = new byte[4096];
					int n;
					while ((n = imageStream.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
					imageBytes = out.toByteArray();
					// 共享选择的图片的流
					PicStreamHolder.stream = imageStream;

					// 广播出去,在SinaShareActivity中监听
					Intent intent = new Intent();
					// This broadcast carries the picked URI under "originalUri" on the action that
					// SinaShareActivity's PicReceiver is registered for.
					intent.putExtra("originalUri", originalUri);
					intent.setAction(receiverAction);
					sendBroadcast(intent);
					
					// A second broadcast with no extras uses the same action string as
					// SinaShareActivity.shareAction.
					Intent picIntent = new Intent("com.neusoft.ebpp.receiverpic");
					sendBroadcast(picIntent);
					ShareSession.getInstance().setImageBytes(imageBytes);
				} catch (Exception e) {
				}
			}
			// Any exception above is caught and ignored, so the activity still finishes, leaving
			// only what was shared before the failure.
			finish();
		}
}
