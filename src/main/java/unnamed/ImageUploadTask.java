/*
 * Uploads one file as the raw body of an HTTP POST when run, using request.type as the file path,
 * request.description as the URL and the request's pairs as extra headers. readFileBytes loads the
 * whole file into memory before it is written out. A reply with status 200 has its body read and
 * logged. Any failure is caught and logged, so run ends without throwing.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUploadTask implements Runnable {

	public final static String TAG = "zm";
	public ParamList request;

	public ImageUploadTask(ParamList request) {
		this.request = request;
	}

	/**
	 * The loop is needed because read may return fewer bytes than asked. The buffer is sized from
	 * file.length(), so a file that shrinks mid-read ends with an IOException, and bytes added
	 * later are not read.
	 */
	public final byte[] readFileBytes(File file) throws IOException {
		byte[] filebytes = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		int offset = 0;
		try {
			while (offset < filebytes.length) {
				int bytesRead = in.read(filebytes, offset,
						filebytes.length - offset);
				if (bytesRead < 0) {
					break;
				}
				offset += bytesRead;
			}

		} finally {
			in.close();
		}
		if (offset < filebytes.length) {
			throw new IOException("Could not completely read file "
					+ file.getName());
		}
		return filebytes;

	}

	@Override
	public void run() {
		String response = "";

		try {
			if (request != null) {
				Log.d(TAG, request.type);
				File file = new File(request.type);
				URL url = new URL(request.description);
				Log.i("Image Upload Url", request.description);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				DataOutputStream outputStream = null;
				try {
				conn.setDoInput(true);
				conn.setDoOutput(true);
				conn.setUseCaches(false);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Connection", "Keep-Alive");
				// Pairs are set after this header, so a pair with the same name replaces it.
				conn.setRequestProperty("Content-length", "" + file.length());
				for (ParamList.NameValuePair param : request.getPairs()) {
					conn.setRequestProperty(param.name, param.value);
				}

				// The raw file bytes form the whole request body
				outputStream = new DataOutputStream(
						conn.getOutputStream());
				byte[] filebytes = readFileBytes(file);
				outputStream.write(filebytes, 0, filebytes.length);
				Log.i("uploadFile", "Size "+filebytes.length);
				// getOutputStream has already opened the connection, so this call adds nothing.
				conn.connect();
				int serverResponseCode = conn.getResponseCode();
				String serverResponseMessage = conn.getResponseMessage();
				Log.i("uploadFile", "HTTP Response is : "
						+ serverResponseMessage + " : " + serverResponseCode);
				// Only a 200 reply's body is read, and its lines are joined with no separators.
				if (serverResponseCode == 200) {
					InputStream is = conn.getInputStream();
					BufferedReader in = new BufferedReader(
							new InputStreamReader(is));
					String inputLine;
					try {
						while ((inputLine = in.readLine()) != null) {
							response += inputLine;
						}
					} finally {
						in.close();
					}
					Log.d(TAG, response);
				}

				outputStream.flush();
				} finally {
					if (outputStream != null) {
						outputStream.close();
					}
					conn.disconnect();
				}
			}

		} catch (Throwable t) {
			// Catching Throwable keeps every error inside run, so the log is the only sign of
			// failure.
			Log.e(TAG, "Error in UploadTask", t);

		}
	}
}
