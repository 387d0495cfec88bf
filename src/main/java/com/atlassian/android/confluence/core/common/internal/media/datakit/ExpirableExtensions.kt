/*
 * Counts an Expirable as valid only when it is Found.
 */
package com.atlassian.android.confluence.core.common.internal.media.datakit

import com.atlassian.mobilekit.module.datakit.Expirable

internal fun <T> Expirable<T>.isNotExpired(): Boolean {
    return this is Expirable.Found
}
