/*
 * Integer resource id constants for the drawables named below.
 */
package com.atlassian.mobilekit.module.actions;

public final class R$drawable {
    public static final int block_item_bg = 2131231156;
    public static final int ic_action_item = 2131231331;
    public static final int ic_decision = 2131231373;
}
