/*
 * Wraps one parsed JSON reply and reads fields from it with defaults instead of exceptions:
 * missing, JSON-null or mistyped values give "", 0 or null, and errors are only logged. The
 * returnCode and returnMsg fields drive isSuccess, isRetryCode, getReturnCode and
 * getReturnMessage. getList, getNonEmptyList and getObject fill ListItem instances through
 * fromJson; the list methods reuse the caller's instance for the first element and take the later
 * ones from its newItem.
 */
package com.neusoft.ebpp.model.net;

import com.neusoft.ebpp.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务响应数据的封装
 */
public class JsonResponse {

	/**
	 * May be null; the getters then return their defaults.
	 */
	private JSONObject json;

	/**
	 * 构造函数
	 */
	public JsonResponse(JSONObject json) {
		this.json = json;
	}

	/**
	 * 获取指定的键值的字符串 ,如果没有不存在，返回""
	 */
	public String getString(String key) {
		String str = "";
		if (json != null && json.has(key)) {
			try {
				// Both checks reject JSON null, so a null value yields "" rather than the text
				// "null".
				if (json.get(key) != JSONObject.NULL && !json.isNull(key)) {
					str = json.getString(key);
				}
			} catch (Exception e) {
				LogUtils.error(e.getMessage());
			}

		}

		return str;
	}

	/**
	 * 获取指定key的子列表，第一个元素解析到传入的对象中
	 */
	@SuppressWarnings("unchecked")
	public <T extends ListItem> ArrayList<T> getList(String key, T obj) {
		if (obj == null) {
			return null;
		}

		if (json != null ) {
			ArrayList<T> list = new ArrayList<T>();
			try {

				// getString throws when the key is absent, and the catch then returns the empty
				// list; a JSON null either reads back as "null" or throws, and both cases also
				// give the empty list.
				String str = json.getString(key);
				if (str == null || str.toString().equals("null")) {
					return list;
				}

				JSONArray array = json.getJSONArray(key);
				if (array != null) {
					// The caller's obj becomes element 0 and each later element comes from
					// obj.newItem(); with an array of three objects the list is obj, new, new,
					// each filled by fromJson.
					T item = obj;
					for (int i = 0; i < array.length(); i++) {
						if (item == null) {
							item = (T) obj.newItem();
						}
						item.fromJson(array.getJSONObject(i));
						list.add(item);
						item = null;
					}
				}

			} catch (Exception e) {
				LogUtils.error(e.getMessage());
			}

			return list;
		}else{
			LogUtils.info(" jsonobject null or jsonObject no this key");
		}
		// The result is null only when obj or json is null; otherwise it is a list, possibly
		// empty.
		return null;
	}

	/**
	 * 判断接口是否成功
	 */

	public boolean isSuccess() {
		if (json == null) {
			return false;
		}

		if (json.has("returnCode")) {
			try {
				// Only this exact string counts as success; a missing or different code means
				// failure.
				if (json.getString("returnCode").equals("0000"))
					return true;
			} catch (JSONException e) {
				LogUtils.error(e.getMessage());

			}
		}

		return false;
	}

	/**
	 * 获取指定的键值int值
	 */
	public int getInt(String key) {
		int i = 0;
		if (json != null && json.has(key)) {
			try {

				i = json.getInt(key);
			} catch (Exception e) {
				LogUtils.error(e.getMessage());
			}

		}

		return i;
	}

	/**
	 * 获取返回码
	 */
	public String getReturnCode() {
		if (json == null)
			return "";

		if (json.has("returnCode")) {
			try {
				return json.getString("returnCode");
			} catch (JSONException e) {
				LogUtils.error(e.getMessage());
			}
		}

		return "";
	}

	/**
	 * 获取指定key的非空子列表，第一个元素解析到传入的对象中
	 */
	@SuppressWarnings("unchecked")
	public <T extends ListItem> ArrayList<T> getNonEmptyList(String key, T obj) {
		if (obj == null) {
			return null;
		}
		if (json != null&&json.has(key)) {
			try {
				String str = json.getString(key);
				if (str == null || str.toString().equals("null")) {
					return null;
				}

				JSONArray array = json.getJSONArray(key);
				// Unlike getList, an empty array, a missing key, a JSON null or any exception all
				// give null here, so a non-null result always has at least one element.
				if (array != null && array.length() > 0) {
					ArrayList<T> list = new ArrayList<T>();
					T item = obj;
					for (int i = 0; i < array.length(); i++) {
						if (item == null) {
							item = (T) obj.newItem();
						}
						item.fromJson(array.getJSONObject(i));
						list.add(item);
						item = null;
					}

					return list;
				}
			} catch (Exception e) {
				LogUtils.error(e.getMessage());
			}

			return null;
		}else{
			LogUtils.info(" jsonobject null or jsonObject no this key");
		}
		return null;
	}

	/**
	 * 获取指定key的子对象
	 * 
	 */
	@SuppressWarnings("unchecked")
	public <T extends ListItem> T getObject(String key, T obj) {
		if (obj == null) {
			return null;
		}

		if (json != null&&json.has(key)) {
			try {
				String str = json.getString(key);
				if (str == null || str.toString().equals("null")) {
					return null;
				}
				// obj itself is filled and returned, so the caller's instance is modified.
				obj.fromJson(json.getJSONObject(key));
				return obj;
			} catch (Exception e) {
				LogUtils.error(e.getMessage());
			}
		}
		return null;
	}

	/**
	 * 获得boolean
	 * 
	 */
	public Boolean getBoolean(String key) {
		if (json != null && json.has(key)) {
			try {
				// The return type is boxed so that null can mean absent or not boolean; unboxing
				// the result without a check would throw on null.
				return json.getBoolean(key);
			} catch (Exception e) {
				LogUtils.error(e.getMessage());
			}
		}

		return null;
	}

	public boolean isRetryCode() {
		if (json == null) {
			return false;
		}

		if (json.has("returnCode")) {
			try {
				// Either of these two codes counts as retry; any other value or a missing key
				// returns false.
				if (json.getString("returnCode").equals("0052")
						|| json.getString("returnCode").equals("0053")) {
					return true;
				}

			} catch (JSONException e) {
				LogUtils.error(e.getMessage());
			}
		}

		return false;
	}

	public String getReturnMessage() {
		if (json != null && json.has("returnMsg")) {
			try {
				return json.getString("returnMsg");
			} catch (Exception e) {
				LogUtils.error(e.getMessage());
			}

		}

		return "";
	}

	/**
	 * 获得数据
	 * 
	 */
	public JSONObject getJson() {
		return json;
	}

	@Override
	public String toString() {
		return "Response" + json.toString();
	}

}
