/*
 * Named menu constants for the link and floating toolbars.
 */
package com.atlassian.mobilekit.editor.core;

public final class R$menu {
    public static final int menu_link_toolbar = 2131689489;
    public static final int toolbar_floating = 2131689495;
}
