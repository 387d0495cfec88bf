/*
 * Holds int handles for the module's animation resources, each meant to be passed to Android calls
 * that load an animation by ID.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$anim {
    public static final int ak_dialog_in = 2130771980;
    public static final int ak_dialog_out = 2130771981;
    public static final int ak_dialog_window_in = 2130771982;
    public static final int ak_dialog_window_out = 2130771983;
    public static final int ak_slide_in_right = 2130771989;
    public static final int ak_slide_out_left = 2130771990;
}
