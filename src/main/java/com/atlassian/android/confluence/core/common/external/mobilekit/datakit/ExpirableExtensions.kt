/*
 * True only for a Found value; every other Expirable state counts as expired.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.datakit

import com.atlassian.mobilekit.module.datakit.Expirable

fun <T> Expirable<T>.isNotExpired() = this is Expirable.Found
