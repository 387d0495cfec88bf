/*
 * Integer resource id for the boolean resource named use_stargate.
 */
package com.atlassian.mobilekit.module.analytics.atlassian;

public final class R$bool {
    public static final int use_stargate = 2131034124;
}
