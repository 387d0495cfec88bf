/*
 * Domain model that holds only the tenant's edition.
 */
package com.atlassian.android.confluence.core.common.internal.user.model

data class UserContext(val tenantEdition: ConfluenceEdition)
