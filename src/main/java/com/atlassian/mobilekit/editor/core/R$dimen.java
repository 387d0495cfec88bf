/*
 * Named dimension constant for editor toolbar icons.
 */
package com.atlassian.mobilekit.editor.core;

public final class R$dimen {
    public static final int editor_toolbar_menu_icon_size = 2131165506;
}
