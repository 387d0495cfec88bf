/*
 * Null-safe emptiness check: a null collection and an empty collection both count as empty.
 */
package com.atlassian.mobilekit.infrastructure.common;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
