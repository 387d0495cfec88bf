/*
 * Pairs a page's read restriction with its update restriction.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction

data class RestPageRestrictions(
    val read: RestRestriction,
    val update: RestRestriction
)
