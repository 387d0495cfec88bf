package com.atlassian.android.confluence.core.common.internal.model.content.draft

/**
 * Permission a restriction grants. Entities store it by its enum name.
 */
enum class RestrictionType {
    READ,
    UPDATE
}
