/*
 * Defines a tag string for account-scoped work that is visible anywhere in this module.
 */
package com.atlassian.android.confluence.core.common.internal.account

internal const val ACCOUNT_SCOPED_WORK_TAG = "com.atlassian.android.confluence.core.common.internal.account.scopedwork"
