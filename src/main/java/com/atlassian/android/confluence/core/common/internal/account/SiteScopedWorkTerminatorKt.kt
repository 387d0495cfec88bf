@file:JvmName("SiteScopedWorkTerminatorKt")

package com.atlassian.android.confluence.core.common.internal.account

/**
 * A tag that can be used to associate work to a site,
 * so that all of that work can be cancelled together.
 */
const val SITE_SCOPED_WORK_TAG =
    "com.atlassian.android.confluence.core.common.internal.account.scopedwork"
