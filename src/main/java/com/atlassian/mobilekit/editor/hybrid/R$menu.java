/*
 * Integer identifiers for menu resources, inflated into a Menu with MenuInflater.inflate.
 */
package com.atlassian.mobilekit.editor.hybrid;

import androidx.annotation.MenuRes;

public final class R$menu {
    @MenuRes
    public static final int editor_options = 2131689480;

    @MenuRes
    public static final int menu_link_toolbar = 2131689489;
}
