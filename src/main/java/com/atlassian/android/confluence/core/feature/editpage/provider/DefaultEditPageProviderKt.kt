/*
 * Defines a log tag and pulls the space homepage id from an edit-page query result.
 */
package com.atlassian.android.confluence.core.feature.editpage.provider

import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery

const val TAG = "DefaultEditPageProvider"

/**
 * Yields null when any link in the chain is absent or the id is not a valid Long.
 */
internal fun spaceHomepageId(data: EditPageQuery.Data): Long? =
    data.singleContent?.space?.homepage?.id?.toLongOrNull()
