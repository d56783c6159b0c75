/*
 * Sends GET, form-encoded POST and multipart upload requests through one shared OkHttp client and
 * reports the outcome to a CallBack on the Android main thread. Each public entry point prefixes
 * the path with a base address from ConstManage, builds the request and enqueues it. The OkHttp
 * callback reads the whole body, requires a 2xx code and non-empty text, then parses the body
 * according to the variant and packs the result into a list of strings. Reported results and
 * failures pass through onSuccess or OnFail, which post to a main-looper Handler. The client, the
 * handler and the timestamp map are static and shared by every call, keyed by the short MissionId
 * that also tags the GET and form POST requests.
 */
package com.belnenor.app.api;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.belnenor.app.application.AppContext;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestManager {

	/**
	 * Response bytes are decoded with this charset whatever Content-Type the server sends.
	 */
	private final static Charset CLOUDAPI_ENCODING = Charset.forName("utf-8");
	/**
	 * Despite the name, this is the form-urlencoded type, which matches the key=value&key=value
	 * body that getRequestData builds.
	 */
	private final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

	/**
	 * Never assigned, so it holds the int default 0, and every success list therefore starts with
	 * the string "0".
	 */
	private static int SUCCESS;
	private static String DATA = "data";
	private static String ERROR = "error";

	private static OkHttpClient.Builder builder = new OkHttpClient.Builder();
	/**
	 * One client instance is shared by every request, so they all use the same connection pool and
	 * dispatcher. Only the connect timeout is set (5 s); every other timeout keeps OkHttp's
	 * default.
	 */
	private static OkHttpClient okHttpClient =
			builder
					.connectTimeout(5, TimeUnit.SECONDS)
					.addInterceptor(new LoggingInterceptor())
					.build();
	/**
	 * OkHttp runs enqueue callbacks on its worker threads. Every CallBack invocation is posted
	 * through this main-looper handler, so callers may touch views.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Maps the mission id to the start time in milliseconds, both stored as strings. A repeated
	 * MissionId overwrites the earlier entry.
	 */
	private static Map<String, String> mapTimeStamp = new HashMap<String, String>();

	/**
	 * The flag picks the parser: false goes to getHasData, which returns the whole body, and true
	 * goes to getUrl, which unwraps the error/data envelope.
	 */
	public static void get(final boolean hasData, final short MissionId, final String urls, final CallBack callBack) {
		ConstManage manage = new ConstManage();
		String url = manage.webServerIpGet + urls;
		if(!hasData){
			getHasData(MissionId, url, callBack);
		}else{
			getUrl(MissionId, url, callBack);
		}
	}

	/**
	 * Example: urls "list" with {page: "2"} gives base + "list?page=2". With an empty or null map,
	 * getRequestData returns an empty buffer, so the URL ends in a bare "?".
	 */
	public static void get(final boolean hasData, final short MissionId, final String urls,
						   final Map<String, String> mapParam, final CallBack callBack) {
		ConstManage manage = new ConstManage();
		StringBuffer urlBuffer = getRequestData(mapParam);
		String getData = "?" + urlBuffer.toString();
		String url = manage.webServerIpGet + urls + getData;
		if(!hasData){
			getHasData(MissionId, url, callBack);
		}else{
			getUrl(MissionId, url, callBack);
		}
	}

	/**
	 * Expects an envelope such as {"error":0,"data":[1]}. For that body the list is
	 * ["0","[1]","JSONArray","0","[1]"]. When no tag is added, for example with "data":[], it is
	 * ["0","[]","0","[]"], so the position of the repeated entries depends on the tag.
	 */
	public static void getUrl(final short MissionId, String url, final CallBack callBack) {
		mapTimeStamp.put(MissionId +"",System.currentTimeMillis()+"");
		final LogToast logToast = new LogToast();
		logToast.showUrl(5, "url================>"+url);
		// On a fresh builder, removing and then adding leaves exactly one User-Agent value. The
		// tag stores MissionId, which can be read back through Request.tag().
		final Request request = new Request.Builder()
				.url(url)
				.removeHeader("User-Agent")
				.addHeader("User-Agent", getUserAgent())
				.header("Accept", "application/json; charset=utf-8")
				.tag(MissionId)
				.build();
		// enqueue returns at once. The callback below runs later on an OkHttp thread, not on the
		// caller's thread.
		okHttpClient.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				// This path means no HTTP response arrived at all, for example a connect timeout
				// or DNS failure.
				handler.post(new Runnable(){
					@Override
					public void run() {
						OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if(response == null){
						logToast.showUrl(2, "callBack================>没有返回数据！");
						OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
					}else{
						// bytes() loads the entire body into memory and closes it, so the body
						// cannot be read a second time.
						byte[] bytes = response.body().bytes();
						final String json = new String(bytes, CLOUDAPI_ENCODING);
						int httpCode = response.code();
						// Any non-2xx code, such as 404 or 500, becomes the generic failure, even
						// if the body holds JSON.
						if(httpCode >=200 && httpCode <300){
							if (json.isEmpty()) {
								logToast.showUrl(2, "callBack================>没有返回Json数据！");
								OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
							} else {
								// A body that is an array or not JSON makes this constructor
								// throw, and the catch below reports the generic failure.
								final JSONObject jsonObj = new JSONObject(json);
								final ArrayList<String> data = new ArrayList<String>();
								logToast.showUrl(3, "tag================>"+MissionId);
								logToast.showUrl(5, "json================>"+json);

								// A body without an "error" key reaches onSuccess with an empty
								// list. onSuccess drops empty lists, so the callback receives
								// nothing.
								if (jsonObj.has(ERROR)) {
									// The trimmed string form is compared, so both a numeric 0 and
									// " 0" count as success. Android's getString turns numbers and
									// nested values into text.
									if(jsonObj.getString(ERROR).trim().equals("0") && jsonObj.has(DATA)){
										data.add(SUCCESS+"");
										data.add(jsonObj.getString(DATA));
										// Shape tag: "{}" has length 2 and gets no tag, while
										// {"a":1} gets "JSONObject". "[]" gets no tag, while a
										// non-empty array gets "JSONArray". Scalars such as "ok"
										// get "None".
										if(getJSONType(jsonObj.getString(DATA))==JSON_TYPE.JSON_TYPE_OBJECT){
											if(jsonObj.getString(DATA).length()>2){
												data.add("JSONObject");
											}
										}else if(getJSONType(jsonObj.getString(DATA))==JSON_TYPE.JSON_TYPE_ARRAY){ //中括号
											if(new JSONArray(jsonObj.getString(DATA)).length()>0){
												data.add("JSONArray");
											}
										}else{
											data.add("None");
										}
										data.add(SUCCESS+"");
										data.add(jsonObj.getString(DATA));
										logToast.showUrl(5, "DATA================>"+jsonObj.getString(DATA));
										onSuccess(callBack, MissionId, data);
									}else{
										// Any other error value reports the "code" field as the
										// message. If "code" is absent, get throws, and the catch
										// reports the generic text instead.
										OnFail(callBack, jsonObj.get("code").toString(), MissionId);
									}
								} else {
									onSuccess(callBack, MissionId, data);
								}
							}
						}else{
							logToast.showUrl(2, "callBack================>服务器相应不成功！");
							OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
						}
					}
				} catch (Exception e) {
					logToast.showUrl(2, "callBack================>格式化数据出错！");
					OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
				}
			}
		});
	}

	/**
	 * No envelope is expected, and the whole body becomes the data. For "hello" the list is
	 * ["0","hello","None"]; for "[]" it is ["0","[]"]; for "[1]" it is ["0","[1]","JSONArray"].
	 */
	public static void getHasData(final short MissionId, String url, final CallBack callBack) {
		mapTimeStamp.put(MissionId +"",System.currentTimeMillis()+"");
		final LogToast logToast = new LogToast();
		logToast.showUrl(5, "url================>"+url);
		final Request request = new Request.Builder()
				.url(url)
				.removeHeader("User-Agent")
				.addHeader("User-Agent", getUserAgent())
				.header("Accept", "application/json; charset=utf-8")
				.tag(MissionId)
				.build();
		okHttpClient.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				handler.post(new Runnable(){
					@Override
					public void run() {
						OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if(response == null){
						logToast.showUrl(2, "callBack================>没有返回数据！");
						RequestManager.OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
					}else{
						byte[] bytes = response.body().bytes();
						final String json = new String(bytes, CLOUDAPI_ENCODING);
						int httpCode = response.code();
						if(httpCode >=200 && httpCode <300){
							if (json.isEmpty()) {
								logToast.showUrl(2, "callBack================>没有返回Json数据！");
								RequestManager.OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
							} else {
								final ArrayList<String> data = new ArrayList<String>();
								logToast.showUrl(3, "tag================>"+MissionId);
								logToast.showUrl(5, "json================>"+json);
								data.add(SUCCESS+"");
								data.add(json);
								if(getJSONType(json)==JSON_TYPE.JSON_TYPE_OBJECT){
									if(json.length()>2){
										data.add("JSONObject");
									}
								}else if(getJSONType(json)==JSON_TYPE.JSON_TYPE_ARRAY){ //中括号
									// A body that starts with "[" but is malformed throws here and
									// is reported through the catch as a failure.
									if(new JSONArray(json).length()>0){
										data.add("JSONArray");
									}
								}else{
									data.add("None");
								}
								logToast.showUrl(5, "DATA================>"+json);
								onSuccess(callBack, MissionId, data);
							}
						}else{
							logToast.showUrl(2, "callBack================>服务器相应不成功！");
							RequestManager.OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
						}
					}
				} catch (Exception e) {
					logToast.showUrl(2, "callBack================>格式化数据出错！");
					RequestManager.OnFail(callBack, "网络请求失败，请稍后重试！", MissionId);
				}
			}
		});
	}

	/**
	 * With a null map the POST is sent with a zero-length body. The base address here is
	 * webServerIpPost, not the GET one.
	 */
	public static void post(final boolean hasData,
							final short MissionId, final String urls,
							final Map<String, String> mapParam,
							final CallBack callBack) {
		ConstManage constManage = new ConstManage();
		String url = constManage.webServerIpPost + urls;
		if (mapParam != null) {
			StringBuffer requestData = getRequestData(mapParam);
			postUrlData(hasData,MissionId, url, requestData.toString(), callBack);
		} else {
			postUrlData(hasData,MissionId, url, "", callBack);
		}
	}

	private static void postUrlData(final boolean hasData,
									final short MissionId, String url,
									String postData, final CallBack callBack) {
		mapTimeStamp.put(MissionId +"",System.currentTimeMillis()+"");
		final LogToast logToast = new LogToast();
		logToast.showUrl(5, "url================>"+url);
		logToast.showUrl(5, "postData================>"+postData);

		// An empty postData still produces a valid zero-length body carrying the form content
		// type.
		RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, postData);
		final Request request = new Request.Builder()
				.url(url)
				.removeHeader("User-Agent")
				.addHeader("User-Agent", RequestManager.getUserAgent())
				.header("Accept", "application/json;text/html;text/plain; charset=utf-8")
				.tag(MissionId)
				.post(body)
				.build();
		okHttpClient.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				handler.post(new Runnable(){
					@Override
					public void run() {
						OnFail(callBack, "服务器断开，请稍后重试-_-", MissionId);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if(response == null){
						logToast.showUrl(2, "callBack================>没有返回数据！");
						RequestManager.OnFail(callBack, "请求服务器数据失败，请稍后重试-_-", MissionId);
					}else{
						byte[] bytes = response.body().bytes();
						final String json = new String(bytes, CLOUDAPI_ENCODING);
						int httpCode = response.code();
						if(httpCode >=200 && httpCode <300){
							if (json.isEmpty()) {
								logToast.showUrl(2, "callBack================>没有返回Json数据！");
								RequestManager.OnFail(callBack, "网络请求数据失败，请稍后重试！-_-", MissionId);
							} else {
								// When hasData is false, a 2xx response with a non-empty body
								// is delivered as [SUCCESS, raw body].
								if(hasData){
									final JSONObject jsonObj = new JSONObject(json);
									final ArrayList<String> data = new ArrayList<String>();
									logToast.showUrl(3, "tag================>"+MissionId);
									logToast.showUrl(5, "json================>"+json);
									data.add(SUCCESS+"");
									String message;
									// getString throws when "error" is absent, which lands in the
									// catch as the generic failure.
									String error = jsonObj.getString(ERROR);
									// Unlike getUrl, there is no trim here. The list carries the
									// whole response object, not its data field, and always uses
									// the literal tag "JSONArray".
									if (error.equals("0")) {
										data.add(jsonObj.toString());
										data.add("JSONArray");
										RequestManager.onSuccess(callBack, MissionId, data);
									} else if (error.equals("50006")) {
										RequestManager.onSuccess(callBack, MissionId, data);
									} else if (error.equals("3")) {
										OnFail(callBack, "登录失效", MissionId);
									} else {
										Log.e("请求错误", jsonObj.toString());
										// optString returns "" when "message" is absent, so the
										// failure text can be empty.
										message = jsonObj.optString("message");
										OnFail(callBack, message, MissionId);
									}
								} else {
									final ArrayList<String> data = new ArrayList<String>();
									data.add(SUCCESS+"");
									data.add(json);
									RequestManager.onSuccess(callBack, MissionId, data);
								}
							}
						}else{
							logToast.showUrl(2, "callBack================>服务器相应不成功！");
							RequestManager.OnFail(callBack, "服务器响应不成功，请稍后重试-_-", MissionId);
						}
					}
				} catch (Exception e) {
					logToast.showUrl(2, "callBack================>格式化数据出错！");
					RequestManager.OnFail(callBack, "网络请求失败，请稍后重试-_-", MissionId);
				}
			}
		});
	}

	/**
	 * Same as post with hasData true: the response must always be an error envelope.
	 */
	public static void post56(
			final short MissionId, final String urls,
			final Map<String, String> mapParam,
			final CallBack callBack) {
		ConstManage constManage = new ConstManage();
		String url = constManage.webServerIpPost + urls;
		if (mapParam != null) {
			StringBuffer requestData = getRequestData(mapParam);
			postUrlData56(MissionId, url, requestData.toString(), callBack);
		} else {
			postUrlData56(MissionId, url, "", callBack);
		}
	}

	/**
	 * Follows the same decision table as the hasData branch of postUrlData ("0", "50006", "3",
	 * anything else). It only skips the tag and JSON logging.
	 */
	private static void postUrlData56(final short MissionId, String url,
									  String postData, final CallBack callBack) {
		mapTimeStamp.put(MissionId +"",System.currentTimeMillis()+"");
		final LogToast logToast = new LogToast();
		logToast.showUrl(5, "url================>"+url);
		logToast.showUrl(5, "postData================>"+postData);

		RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, postData);
		final Request request = new Request.Builder()
				.url(url)
				.removeHeader("User-Agent")
				.addHeader("User-Agent", RequestManager.getUserAgent())
				.header("Accept", "application/json;text/html;text/plain; charset=utf-8")
				.tag(MissionId)
				.post(body)
				.build();
		okHttpClient.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				handler.post(new Runnable(){
					@Override
					public void run() {
						OnFail(callBack, "服务器断开，请稍后重试-_-", MissionId);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if(response == null){
						logToast.showUrl(2, "callBack================>没有返回数据！");
						RequestManager.OnFail(callBack, "请求服务器数据失败，请稍后重试-_-", MissionId);
					}else{
						byte[] bytes = response.body().bytes();
						final String json = new String(bytes, CLOUDAPI_ENCODING);
						int httpCode = response.code();
						if(httpCode >=200 && httpCode <300){
							if (json.isEmpty()) {
								logToast.showUrl(2, "callBack================>没有返回Json数据！");
								RequestManager.OnFail(callBack, "网络请求数据失败，请稍后重试！-_-", MissionId);
							} else {
								String message = "";
								final JSONObject jsonObj = new JSONObject(json);
								final ArrayList<String> data = new ArrayList<String>();
								data.add(SUCCESS+"");
								String error = jsonObj.getString(ERROR);
								if (error.equals("0")) {
									data.add(jsonObj.toString());
									data.add("JSONArray");
									RequestManager.onSuccess(callBack, MissionId, data);
								} else if (error.equals("50006")) {
									RequestManager.onSuccess(callBack, MissionId, data);
								} else if (error.equals("3")) {
									OnFail(callBack, "登录失效", MissionId);
								} else {
									Log.e("请求错误", jsonObj.toString());
									message = jsonObj.optString("message");
									OnFail(callBack, message, MissionId);
								}
							}
						}else{
							logToast.showUrl(2, "callBack================>服务器相应不成功！");
							RequestManager.OnFail(callBack, "服务器响应不成功，请稍后重试-_-", MissionId);
						}
					}
				} catch (Exception e) {
					logToast.showUrl(2, "callBack================>格式化数据出错！");
					RequestManager.OnFail(callBack, "网络请求失败，请稍后重试-_-", MissionId);
				}
			}
		});
	}

	/**
	 * The MIME type is looked up from the file name's extension through the JDK file-name map. An
	 * unknown or missing extension falls back to application/octet-stream.
	 */
	private static String getMediaType(String fileType) {
		String type = URLConnection.getFileNameMap().getContentTypeFor(fileType);
		if (type == null)
			type = "application/octet-stream";
		return type;
	}


	/**
	 * Sends one part named "file" plus one text part per map entry. Unlike the GET and form POST
	 * paths, it sets no User-Agent, Accept or tag and records no timestamp. file must be non-null,
	 * because its name is read while the body is built.
	 */
	public static void doFileRequest(final String urls,
									 final Map<String, String> mapParam,
									 final File file,
									 final CallBack callBack,
									 final short MissionId) {

		ConstManage manage = new ConstManage();
		String url = manage.webServerIpPost + urls;

		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		// The file is read only when OkHttp writes the request, so it must still exist then. A
		// read error at that point arrives through onFailure.
		RequestBody fileBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
		builder.addFormDataPart("file", file.getName(), fileBody);

		if (mapParam != null) {
			for (String key : mapParam.keySet()) {
				builder.addFormDataPart(key, mapParam.get(key));
			}
		}

		Request request = new Request.Builder()
				.url(url)
				.post(builder.build())
				.build();

		okHttpClient.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				handler.post(new Runnable(){
					@Override
					public void run() {
						OnFail(callBack, "服务器断开，请稍后重试-_-", MissionId);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if(response == null){
						RequestManager.OnFail(callBack, "请求服务器数据失败，请稍后重试-_-", MissionId);
					}else{
						byte[] bytes = response.body().bytes();
						final String json = new String(bytes, CLOUDAPI_ENCODING);
						int httpCode = response.code();
						if(httpCode >=200 && httpCode <300){
							if (json.isEmpty()) {
								RequestManager.OnFail(callBack, "网络请求数据失败，请稍后重试！-_-", MissionId);
							} else {
								if(file!=null){
									final JSONObject jsonObj = new JSONObject(json);
									final ArrayList<String> data = new ArrayList<String>();
									data.add(SUCCESS+"");
									String message;
									String error = jsonObj.getString(ERROR);
									// There is no "50006" branch here, so that code falls through
									// to the failure that carries the server message.
									if (error.equals("0")) {
										data.add(jsonObj.toString());
										data.add("JSONArray");
										RequestManager.onSuccess(callBack, MissionId, data);
									} else if (error.equals("3")) {
										OnFail(callBack, "登录失效", MissionId);
									} else {
										Log.e("请求错误", jsonObj.toString());
										message = jsonObj.optString("message");
										OnFail(callBack, message, MissionId);
									}
								}
							}
						}else{
							RequestManager.OnFail(callBack, "服务器响应不成功，请稍后重试-_-", MissionId);
						}
					}
				} catch (Exception e) {
					RequestManager.OnFail(callBack, "网络请求失败，请稍后重试-_-", MissionId);
				}
			}
		});
	}

	/**
	 * 评价提交
	 */
	public static void doFileEvaluaRequest(final String urls,
										   final Map<String, String> mapParam,
										   final List<File> files,
										   final CallBack callBack,
										   final short MissionId) {

		// Text fields are added first, then each file as its own part, all under the repeated name
		// "file". A null list sends only the text fields.
		ConstManage manage = new ConstManage();
		String url = manage.webServerIpPost + urls;

		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		if (mapParam != null) {
			for (String key : mapParam.keySet()) {
				builder.addFormDataPart(key, mapParam.get(key));
			}
		}

		if (files != null) {
			for (File file : files) {
				builder.addFormDataPart("file", file.getName(),
						RequestBody.create(MediaType.parse(getMediaType(file.getName())), file));
			}
		}
		Request request = new Request.Builder()
				.url(url)
				.post(builder.build())
				.build();

		okHttpClient.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				handler.post(new Runnable(){
					@Override
					public void run() {
						OnFail(callBack, "服务器断开，请稍后重试-_-", MissionId);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if(response == null){
						RequestManager.OnFail(callBack, "请求服务器数据失败，请稍后重试-_-", MissionId);
					}else{
						byte[] bytes = response.body().bytes();
						final String json = new String(bytes, CLOUDAPI_ENCODING);
						int httpCode = response.code();
						if(httpCode >=200 && httpCode <300){
							if (json.isEmpty()) {
								RequestManager.OnFail(callBack, "网络请求数据失败，请稍后重试！-_-", MissionId);
							} else {
								if(files!=null){
									final JSONObject jsonObj = new JSONObject(json);
									final ArrayList<String> data = new ArrayList<String>();
									data.add(SUCCESS+"");
									String message;
									String error = jsonObj.getString(ERROR);
									// Only "0" succeeds. Every other value, including "3" and
									// "50006", fails with the server's "message" text.
									if (error.equals("0")) {
										data.add(jsonObj.toString());
										data.add("JSONArray");
										RequestManager.onSuccess(callBack, MissionId, data);
									}  else {
										Log.e("请求错误", jsonObj.toString());
										message = jsonObj.optString("message");
										OnFail(callBack, message, MissionId);
									}
								}
							}
						}else{
							RequestManager.OnFail(callBack, "服务器响应不成功，请稍后重试-_-", MissionId);
						}
					}
				} catch (Exception e) {
					RequestManager.OnFail(callBack, "网络请求失败，请稍后重试-_-", MissionId);
				}
			}
		});
	}

	/**
	 * Even calls made from the main thread are posted, so the callback always runs in a later
	 * looper turn. callBack is dereferenced there, so it must be non-null.
	 */
	private static void OnFail(final CallBack callBack, final String errorText, final short MissionId) {
		handler.post(new Runnable(){
			@Override
			public void run() {
				callBack.onFailure(MissionId, errorText);
			}
		});
	}

	/**
	 * Posts CallBack.onNoData(MissionId) to the main thread, in the same way as OnFail.
	 */
	private static void onNoData(final CallBack callBack, final short MissionId) {
		handler.post(new Runnable(){
			@Override
			public void run() {
				callBack.onNoData(MissionId);
			}
		});
	}

	/**
	 * A null or empty list is dropped silently. Exceptions thrown by the callback are caught and
	 * printed so they do not crash the main thread.
	 */
	private static void onSuccess(final CallBack callBack, final short MissionId, final ArrayList<String> data) {
		handler.post(new Runnable(){
			@Override
			public void run() {
				try {
					if (data != null && data.size() > 0) {
						callBack.onSuccess(MissionId, data);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Example: {name: "a b", id: "7"} gives "name=a+b&id=7", in HashMap iteration order. Keys are
	 * not encoded, and the trailing "&" is removed. An empty map gives "". If an exception occurs,
	 * for example from a null map or a null value, the text built so far is returned, such as
	 * "a=1&b=".
	 */
	private static StringBuffer getRequestData(Map<String, String> params) {
		StringBuffer postData = new StringBuffer();
		try {
			for (Map.Entry<String, String> param : params.entrySet()) {
				postData.append(param.getKey());
				postData.append("=");
				postData.append(urLenCode(param.getValue()));
				postData.append("&");
			}
			if (postData.toString().length() > 0) {
				postData.deleteCharAt(postData.length() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return postData;
	}

	/**
	 * Blank values are returned unchanged, so "  " is sent as raw spaces. Other values go through
	 * the single-argument URLEncoder.encode, so "a&b" becomes "a%26b". A null value throws
	 * NullPointerException at trim().
	 */
	private static String urLenCode(String value) {
		if (value.trim() != null && !value.trim().equals("")) {
			return URLEncoder.encode(value);
		}
		return value;
	}

	/**
	 * Only the first non-whitespace character is examined, so "{bad" still counts as an object. A
	 * whitespace-only string passes isEmpty, but trim leaves "" and substring throws. The callers
	 * catch that exception.
	 */
	private static JSON_TYPE getJSONType(String jsonString){
		if(TextUtils.isEmpty(jsonString)){
			return JSON_TYPE.JSON_TYPE_ERROR;
		}
		final char[] strChar = jsonString.trim().substring(0, 1).toCharArray();
		final char firstChar = strChar[0];
		if(firstChar == '{'){
			return JSON_TYPE.JSON_TYPE_OBJECT;
		}else if(firstChar == '['){
			return JSON_TYPE.JSON_TYPE_ARRAY;
		}else{
			return JSON_TYPE.JSON_TYPE_ERROR;
		}
	}

	private static enum JSON_TYPE{
		JSON_TYPE_OBJECT,JSON_TYPE_ARRAY,JSON_TYPE_ERROR
	}

	/**
	 * On API 17 and above it uses the WebView default agent, falling back to the http.agent
	 * property if that call throws. Below 17 it uses the property directly.
	 */
	private static String getUserAgent() {
		String userAgent = "";
		if (Build.VERSION.SDK_INT >= 17) {
			try {
				userAgent = WebSettings.getDefaultUserAgent(AppContext.getInstance());
			}catch (Exception e) {
				userAgent = System.getProperty("http.agent");
			}
		}else {
			userAgent = System.getProperty("http.agent");
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0, length = userAgent.length(); i < length; i++) {
			char c = userAgent.charAt(i);
			if (c <= '\u001f' || c >= '\u007f') {
				sb.append(String.format("\\u%04x", (int) c));
			}else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Registered with addInterceptor, so the logged nanosecond time covers the whole exchange,
	 * including redirects and retries. If proceed throws, the exception propagates and nothing is
	 * logged.
	 */
	private static class LoggingInterceptor implements Interceptor {
		@Override public Response intercept(Chain chain) throws IOException {
			LogToast logToast = new LogToast();
			Request request = chain.request();
			long l1 = System.nanoTime();
			Response response = chain.proceed(request);
			logToast.showUrl(4, "t================>"+(System.nanoTime() - l1));
			return response;
		}
	}
}
