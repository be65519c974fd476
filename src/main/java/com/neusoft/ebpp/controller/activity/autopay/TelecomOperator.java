package com.neusoft.ebpp.controller.activity.autopay;

/**
 * 电信运营商枚举 用于区分六大运营商的类型
 */
public enum TelecomOperator
{
    /** 中国移动 */
    CMCC,
    /** 中国电信 */
    CT,
    /** 中国联通 */
    CU,
    /** 东方 */
    EAST,
    RUNXUN,
    /** 铁通 */
    TIETONG,
}
