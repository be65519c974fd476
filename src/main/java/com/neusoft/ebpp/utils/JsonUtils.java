/*
 * Wraps the JSONObject in a new JsonResponse on each call, so entity parsers read fields by the
 * same rules as reply handling. Only getBoolean reads the object directly.
 */
package com.neusoft.ebpp.utils;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.ListItem;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 实体解析用的 JSON 读取工具，子对象和列表的解析方式与 JsonResponse 相同。
 */
public class JsonUtils {

	/**
	 * 键不存在或为 JSON null 时返回 ""。
	 */
	public static String getString(JSONObject json, String key) {
		return new JsonResponse(json).getString(key);
	}

	/**
	 * 键不存在或不是布尔值时返回 false。
	 */
	public static boolean getBoolean(JSONObject json, String key) {
		return json != null && json.optBoolean(key);
	}

	/**
	 * 解析子列表，第一个元素解析到传入的对象中；遇到解析失败的元素即停止，返回已解析的部分。
	 */
	public static <T extends ListItem> ArrayList<T> getList(JSONObject json, String key, T obj) {
		ArrayList<T> list = new JsonResponse(json).getList(key, obj);
		// A null list becomes an empty one, so callers can iterate without a null check.
		return list == null ? new ArrayList<T>() : list;
	}

	/**
	 * 解析子对象到传入的对象中；键不存在、为 null 或解析失败时返回 null。
	 */
	public static <T extends ListItem> T getObject(JSONObject json, String key, T obj) {
		return new JsonResponse(json).getObject(key, obj);
	}
}
