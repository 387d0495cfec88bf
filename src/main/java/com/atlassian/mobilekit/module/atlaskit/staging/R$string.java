/*
 * Holds one string resource's integer identifier, assigned when the class initializes.
 */
package com.atlassian.mobilekit.module.atlaskit.staging;

public final class R$string {

    public static final int no_activity_found_for_url;

    public R$string() {
    }

    static {
        no_activity_found_for_url = 2132017902;
    }
}
