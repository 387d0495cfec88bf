/*
 * Integer resource id constants that name the padding dimension resources of this package.
 */
package com.atlassian.mobilekit.module.actions;

public final class R$dimen {
    public static final int action_decision_padding_top = 2131165269;
    public static final int plate_padding_medium = 2131166031;
    public static final int plate_padding_small = 2131166032;
    public static final int plate_padding_top = 2131166033;
}
