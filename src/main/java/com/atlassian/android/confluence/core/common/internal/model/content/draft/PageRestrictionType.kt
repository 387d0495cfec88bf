package com.atlassian.android.confluence.core.common.internal.model.content.draft

/**
 * Access choices for a draft. copyWithUserRestriction handles PRIVATE and PUBLIC and throws on
 * MIXED.
 */
enum class PageRestrictionType {
    PRIVATE,
    PUBLIC,
    MIXED
}
