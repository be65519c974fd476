package com.neusoft.ebpp.controller.activity.payoffcreditcard;

/**
 * 信用卡银行类型的枚举
 */
enum BankType {
    /**
     * 北京银行
     */
    TYPE_BEIJING,

    /**
     * 工商银行
     */
    TYPE_GONGSHANG,

    /**
     * 光大银行
     */
    TYPE_GUANGDA,

    /**
     * 广发银行
     */
    TYPE_GUANGFA,

    /**
     * 华夏银行
     */
    TYPE_HUAXIA,

    /**
     * 建设银行
     */
    TYPE_JIANSHE,

    /**
     * 交通银行
     */
    TYPE_JIAOTONG,

    /**
     * 民生银行
     */
    TYPE_MINSHENG,

    /**
     * 农业银行
     */
    TYPE_NONTYE,

    /**
     * 平安银行
     */
    TYPE_PINGAN,

    /**
     * 浦发银行
     */
    TYPE_PUFA,

    /**
     * 上海银行
     */
    TYPE_SHANGHAI,

    /**
     * 兴业银行
     */
    TYPE_XINGYE, 
    
    /**
     * 邮政银行
     */
    TYPE_YOUZHENG,

    /**
     * 招商银行
     */
    TYPE_ZHAOSHANG,

    /**
     * 中国银行
     */
    TYPE_ZHONGGUO,

    /**
     * 中信银行
     */
    TYPE_ZHONGXING,

    /**
     * 未知银行类型
     */
    TYPE_UNKNOW



}
