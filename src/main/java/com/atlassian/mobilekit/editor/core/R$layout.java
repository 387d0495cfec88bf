/*
 * Named layout constants for the insert popup and its items.
 */
package com.atlassian.mobilekit.editor.core;

public final class R$layout {
    public static final int insert_popup = 2131624100;
    public static final int insert_popup_item = 2131624101;
}
