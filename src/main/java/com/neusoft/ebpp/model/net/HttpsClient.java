/*
 * Sends HTTPS requests to one fixed server base URL and returns each response body as text: post
 * sends a form-encoded body, get puts its arguments in the query string, uploadFile sends a
 * multipart file part, and downloadFile streams any URL into a local file. The constructor
 * installs a TLS socket factory as the process-wide default for HttpsURLConnection, and every
 * connection opened here afterwards uses it. post, get and uploadFile read the reply line by line
 * and then check for status 200. Each call opens and disconnects its own connection, so calls
 * share no state besides that default factory.
 */
package com.neusoft.ebpp.model.net;

import android.content.Context;
import android.text.TextUtils;

import com.neusoft.ebpp.utils.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class HttpsClient {

	private static final String POST_METHOD = "POST";
	private static final String GET_METHOD = "GET";
	private static final String USER_AGENT = "RenterAndroid-1.0-1";
	private static final String CHARSET = "UTF-8";
	private static final String DEFAULT_PASSWORD = "<password>";
	private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded;charset=utf-8";

	/** 普通HttpsURLConnection连接的HostName验证类 */
	X509HostnameVerifier hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
	/** SSLContext证书相关 */
	SSLContext sslContext = null;

	private Context context;

	public HttpsClient(Context context) {
		this.context = context;
		// A TLS context initialised with null key and trust managers uses the platform defaults;
		// if creation fails, the error is only logged and sslContext stays null, so the default
		// factory is left unchanged.
		try {
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, null, new java.security.SecureRandom());
		} catch (Exception e) {
			LogUtils.error(e.getMessage());
		}

		// 设置https的默认socketfactory
		if (sslContext != null) {
			// This changes the default for every HttpsURLConnection opened later in the process,
			// not only those made by this class.
			HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
		}
	}

	/**
	 * android上传文件到服务器
	 * 
	 * @param file
	 *            需要上传的文件
	 * @param path
	 *            请求的路径
	 * @param orderParam
	 *            附加的请求参数
	 * @return 返回响应的内容
	 */
	public String uploadFile(File file, String path, String orderParam) {
		// A random UUID serves as the multipart boundary, so it is unlikely to appear inside the
		// file bytes.
		String boundary = UUID.randomUUID().toString();
		String prefix = "--";
		String lineEnd = "\r\n";
		StringBuilder builder = new StringBuilder();

		try {
			// orderParam is only logged here; it is written into the request body further down.
			String RequestURL = "https://payments.example:1443/hydra/" + path + "?";
			LogUtils.info("post url = " + RequestURL + orderParam);
			URL url = new URL(RequestURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(30000);
			conn.setConnectTimeout(30000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Charset", CHARSET); // 设置编码
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Content-Type", "multipart/form-data" + ";boundary=" + boundary);

			// With a null file nothing is sent or read, and the method returns an empty string.
			if (file != null) {
				DataOutputStream outputStream = null;
				StringBuffer sb = new StringBuffer();

				OutputStream out = conn.getOutputStream();
				outputStream = new DataOutputStream(out);
				// The body is written in this order: "--" + boundary + CRLF, the
				// Content-Disposition and Content-Type headers, a blank line, the raw file bytes,
				// CRLF, and finally "--" + boundary + "--" + CRLF; for example, with boundary b
				// the last line is "--b--".
				sb.append(prefix).append(boundary).append(lineEnd);
				sb.append("Content-Disposition: form-data; name=\"img\"; filename=\"" + file.getName() + "\"" + lineEnd);
				sb.append("Content-Type: application/octet-stream; charset=" + CHARSET + lineEnd);
				sb.append(lineEnd);
				outputStream.write(sb.toString().getBytes());
				InputStream is = new FileInputStream(file);
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					outputStream.write(buffer, 0, len);
				}
				is.close();
				outputStream.write(lineEnd.getBytes());
				byte[] end_data = (prefix + boundary + prefix + lineEnd).getBytes();
				outputStream.write(end_data);
				outputStream.flush();

				if (orderParam != null) {
					// out is the same stream wrapped by outputStream, so these bytes follow the
					// closing boundary. '%' is replaced before '+' so that the '%' inside "%2B" is
					// not escaped again: "a=1+2%" becomes "a=1%2B2%25", whereas the reverse order
					// would turn "+" into "%252B".
					out.write(orderParam.replace("%", "%25").replace("+", "%2B").getBytes());
					out.flush();
				}
				conn.getResponseCode();

				InputStreamReader reader = new InputStreamReader(conn.getInputStream(), CHARSET);
				BufferedReader in = new BufferedReader(reader);

				String responseLine = null;
				// readLine strips line terminators, so a multi-line response is joined without
				// separators.
				while ((responseLine = in.readLine()) != null) {
					builder.append(responseLine);
				}
				int responseCode = conn.getResponseCode();

				LogUtils.info("responseContent" + builder.toString());
				// This exception is caught below, so a non-200 status is only printed and the body
				// already read is still returned.
				if (responseCode != HttpURLConnection.HTTP_OK) {
					throw new Exception("response code is not 200. responseCode = " + responseCode);
				}

			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns whatever was read: the full body on success or on a non-200 status, or an empty
		// or partial string if the request failed earlier.
		return builder.toString();
	}

	/**
	 * POST方式访问Http接口
	 * 
	 * @param path
	 *            Servlet的url
	 * @param args
	 *            Servlet的参数 Key Value "&"分离
	 */
	public String post(String path, String args) throws Exception {
		// builder collects the response text, and the three nullable handles are declared outside
		// the try so that finally can release whichever of them were opened.
		StringBuilder builder = new StringBuilder();
		HttpsURLConnection connection = null;
		InputStreamReader reader = null;
		OutputStream out = null;

		try {
			String RequestURL = "https://payments.example:1443/hydra/" + path + "?";
			LogUtils.info("post url = " + RequestURL + args);
			URL url = new URL(RequestURL);
			connection = (HttpsURLConnection) url.openConnection();
			connection.setReadTimeout(30 * 1000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);

			connection.setRequestMethod(POST_METHOD);
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("User-Agent", USER_AGENT);
			connection.setRequestProperty("Accept-Charset", CHARSET);
			connection.setRequestProperty("Content-Type", FORM_CONTENT_TYPE);

			out = connection.getOutputStream();

			if (args != null) {
				// This uses the same escaping as uploadFile; only '%' and '+' are escaped, so args
				// must already be in key=value form joined with '&'.
				out.write(args.replace("%", "%25").replace("+", "%2B").getBytes());
				out.flush();
			}

			// For status codes of 400 and above, HttpURLConnection throws IOException here, so
			// those responses reach the io error branch rather than the non-200 check below.
			reader = new InputStreamReader(connection.getInputStream(), CHARSET);
			BufferedReader in = new BufferedReader(reader);

			String responseLine = null;
			while ((responseLine = in.readLine()) != null) {
				builder.append(responseLine);
			}
			int responseCode = connection.getResponseCode();

			LogUtils.info("responseContent" + builder.toString());
			if (responseCode != HttpURLConnection.HTTP_OK) {
				// A plain Exception is not an IOException, so it skips the catch blocks below and
				// reaches the caller without an error log, after finally has closed the streams.
				throw new Exception("response code is not 200. responseCode = " + responseCode);
			}
		} catch (MalformedURLException je) {
			LogUtils.error("url错误");
			throw je;
		} catch (ProtocolException pe) {
			LogUtils.error("端口错误");
			throw pe;
		} catch (IOException ie) {
			LogUtils.error("io错误");
			throw ie;
		} finally {
			if (out != null) {
				out.close();
			}
			if (reader != null) {
				reader.close();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return builder.toString();
	}

	public String get(String path, String args) throws Exception {
		StringBuilder builder = new StringBuilder();
		HttpsURLConnection connection = null;
		InputStreamReader reader = null;
		OutputStream out = null;

		try {
			// args is appended verbatim and the escaping on the next line runs over the whole URL,
			// so a '%' or '+' in path is escaped as well; the logged URL is the unescaped one.
			String RequestURL = "https://payments.example:1443/hydra/" + path + "?" + args;
			LogUtils.info("Get url = " + RequestURL);
			URL url = new URL(RequestURL.replace("%", "%25").replace("+", "%2B"));
			connection = (HttpsURLConnection) url.openConnection();
			connection.setReadTimeout(30 * 1000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);

			connection.setRequestMethod(GET_METHOD);
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("User-Agent", USER_AGENT);
			connection.setRequestProperty("Accept-Charset", CHARSET);
			connection.setRequestProperty("Content-Type", FORM_CONTENT_TYPE);

			out = connection.getOutputStream();

			reader = new InputStreamReader(connection.getInputStream(), CHARSET);
			BufferedReader in = new BufferedReader(reader);

			String responseLine = null;
			while ((responseLine = in.readLine()) != null) {
				builder.append(responseLine);
			}
			int responseCode = connection.getResponseCode();

			LogUtils.info("responseContent" + builder.toString());
			if (responseCode != HttpURLConnection.HTTP_OK) {
				throw new Exception("response code is not 200. responseCode = " + responseCode);
			}
		} catch (MalformedURLException je) {
			LogUtils.error("url错误");
			throw je;
		} catch (ProtocolException pe) {
			LogUtils.error("端口错误");
			throw pe;
		} catch (IOException ie) {
			LogUtils.error("io错误");
			throw ie;
		} finally {
			if (out != null) {
				out.close();
			}
			if (reader != null) {
				reader.close();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return builder.toString();
	}

	public void downloadFile(String imgUrl, String localFilePath) {
		// Does nothing when either argument is null or empty; any failure is only logged and never
		// reported to the caller.
		if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(localFilePath)) {
			LogUtils.info("Get file = " + imgUrl + ", localFilePath " + localFilePath);
			HttpsURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				conn = (HttpsURLConnection) new URL(imgUrl).openConnection();
				conn.setReadTimeout(60000);
				is = conn.getInputStream();
				// The response stream is opened before the local file is touched, so a failed
				// connection leaves an existing file in place.
				File file = new File(localFilePath);
				if (file.exists()) {
					file.delete();
				}

				// createNewFile throws IOException when the parent directory does not exist; that
				// error is logged and no file is written.
				if (file.createNewFile()) {// 文件创建成功
					fos = new FileOutputStream(file);
					byte[] buf = new byte[4096];
					int ch;
					while ((ch = is.read(buf)) != -1) {
						fos.write(buf, 0, ch);
					}
					fos.flush();
				}
				LogUtils.info("Get file seccuss " + localFilePath);
			} catch (MalformedURLException e) {
				LogUtils.error(e.getMessage());
			} catch (IOException e) {
				LogUtils.error(e.getMessage());
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
					if (is != null) {
						is.close();
					}
					if (conn != null) {
						conn.disconnect();
					}
				} catch (IOException e) {
					LogUtils.error(e.getMessage());
				}
			}
		}
	}

}
