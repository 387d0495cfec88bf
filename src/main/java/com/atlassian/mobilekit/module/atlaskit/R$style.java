/*
 * Holds int handles for styles and themes. Uppercase AtlasKit_ names sort before lowercase ak_
 * names.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$style {
    public static final int AtlasKit_FullScreenDialog = 2132082750;
    public static final int AtlasKit_PopupLight = 2132082757;
    public static final int ak_dialog_style = 2132083629;
    public static final int ak_textfield_color_tint = 2132083633;
}
