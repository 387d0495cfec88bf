package com.atlassian.android.confluence.core.feature.editpage.provider

import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery

const val TAG = "DefaultEditPageProvider"

/**
 * Null when any link in the chain is missing or the id doesn't parse as a Long.
 */
internal fun EditPageQuery.Data.spaceHomepageId(): Long? =
    singleContent?.space?.homepage?.id?.toLongOrNull()
