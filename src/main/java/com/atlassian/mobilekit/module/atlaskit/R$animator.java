/*
 * Holds int handles for animator resources, which are resolved through Android's loading of
 * resources by ID.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$animator {
    public static final int ak_button_state_list_anim_material = 2130837504;
    public static final int pulse_animation = 2130837520;
    public static final int pulse_appear = 2130837521;
    public static final int pulse_disappear = 2130837522;
}
