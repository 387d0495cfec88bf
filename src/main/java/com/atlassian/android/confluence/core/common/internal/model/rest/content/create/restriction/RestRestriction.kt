/*
 * Wraps the mapped user and group restrictions under the field name "restrictions".
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction

data class RestRestriction(
    val restrictions: RestMappedRestrictions
)
