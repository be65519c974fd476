/*
 * Six int constants with consecutive values 2131099648 to 2131099653 in declaration order, and no
 * methods; the next free value would be 2131099654.
 */
package com.neusoft.ebpp;

/***
 * Bool资源常量类
 */
@SuppressWarnings("javadoc")
public final class BoolResources {

    public static final int abc_action_bar_embed_tabs_pre_jb = 2131099648;

    public static final int abc_action_bar_expanded_action_views_exclusive = 2131099649;

    public static final int abc_split_action_bar_is_narrow = 2131099650;

    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131099651;

    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131099652;

    public static final int abc_config_actionMenuItemAllCaps = 2131099653;

}
