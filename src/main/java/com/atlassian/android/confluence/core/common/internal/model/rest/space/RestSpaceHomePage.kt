/*
 * Names a space's home page by its id and title.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.space

data class RestSpaceHomePage(
    val id: Long,
    val title: String
)
