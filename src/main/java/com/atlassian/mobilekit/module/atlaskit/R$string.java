/*
 * Holds int handles for string resources, resolved to localized text by ID.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$string {
    public static final int ak_extra_avatars = 2132017216;
    public static final int ak_max = 2132017217;
}
