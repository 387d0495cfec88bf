/*
 * Holds the integer resource identifier for a boolean configuration resource.
 */
package com.atlassian.mobilekit.module.configs;

public final class R$bool {
    public static final int configs_android_is_tablet = 2131034119;
}
