package com.neusoft.ebpp;

/***
 * 调试标志类
 */
public final class DebugFlags {
    /** 调试模式标志 */
    public static final boolean DEBUG_ENABLED = false;
}
