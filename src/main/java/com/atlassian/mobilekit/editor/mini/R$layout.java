/*
 * Integer identifiers for the mini editor's layouts, with each value also shown in hexadecimal.
 */
package com.atlassian.mobilekit.editor.mini;

public final class R$layout {
    public static final int editor_layout = 2131624048; // 0x7f0d0070
    public static final int mini_editor = 2131624134; // 0x7f0d00c6
    public static final int text_style_toolbar = 2131624228; // 0x7f0d0124
}
