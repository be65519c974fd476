/*
 * Four int constants holding consecutive values 2131558400 to 2131558403 in declaration order.
 */
package com.neusoft.ebpp;

/***
 * 资源常量
 */
@SuppressWarnings("javadoc")
public final class ColorResources2 {

    public static final int shop_category = 2131558400;

    public static final int shop_location = 2131558401;

    public static final int pie_colors = 2131558402;
    public static final int pie_colors2 = 2131558403;
}
