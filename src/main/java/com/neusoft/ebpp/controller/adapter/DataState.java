package com.neusoft.ebpp.controller.adapter;

/**
 * 用来表示数据状态的枚举
 * 
 */
public enum DataState {
	/** 数据为空 */
	ZERO_DATA,
	/** 加载数据失败 */
	NO_DATA,
	/** 正常数据 */
	NORMAL_DATA,
	/** 空白区域 */
	BLANK_DATA;
}
