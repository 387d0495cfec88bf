/*
 * Holds a published page's id, title and space id, built from either a REST response or a publish
 * mutation result through private extension getters.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.feature.editpage.PublishEditMutation
import com.atlassian.android.confluence.core.feature.editpage.data.network.model.RestPublishedPage

data class PublishedPage(
    val id: Long,
    val title: String,
    val spaceId: Long,
) {
    /**
     * The space id comes from the REST page's nested space object.
     */
    constructor(restPage: RestPublishedPage) : this(
        id = restPage.id,
        title = restPage.title,
        spaceId = restPage.space.id
    )

    constructor(apolloPage: PublishEditMutation.Data) : this(
        id = apolloPage.id,
        title = apolloPage.title,
        spaceId = apolloPage.spaceId
    )

    /**
     * Returns a fixed string, so printing or logging an instance shows none of its field values.
     */
    override fun toString(): String {
        return "PublishedPage(██)"
    }
}

/**
 * checkNotNull throws IllegalStateException when updatePage, page or the field is null.
 */
private val PublishEditMutation.Data.id get() = checkNotNull(updatePage?.page?.id).toLong()
private val PublishEditMutation.Data.title get() = checkNotNull(updatePage?.page?.title)

// The space id is not resolved from the mutation result; reading it always fails.
private val PublishEditMutation.Data.spaceId get() = failUnimplemented()

private fun failUnimplemented(): Long =
    error("https://issues.example/browse/ISSUE-1")
