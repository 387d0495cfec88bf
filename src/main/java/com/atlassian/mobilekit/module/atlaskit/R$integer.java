/*
 * Holds the int handle for a single integer resource, resolved by ID at run time.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$integer {
    public static final int popup_max_mentions = 2131492898;
}
