/*
 * Holds a twenty-second constant, visible only within this module.
 */
@file:JvmName("FetchUserContextWorkerKt")

package com.atlassian.android.confluence.core.common.internal.user.worker

internal const val TWENTY_SECONDS = 20L
