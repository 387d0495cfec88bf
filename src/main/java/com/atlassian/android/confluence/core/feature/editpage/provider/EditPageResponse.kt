/*
 * Pairs raw query data with whether its title and body were fetched.
 */
package com.atlassian.android.confluence.core.feature.editpage.provider

import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery

data class EditPageResponse(val data: EditPageQuery.Data, val reloadedTitleAndBody: Boolean)
