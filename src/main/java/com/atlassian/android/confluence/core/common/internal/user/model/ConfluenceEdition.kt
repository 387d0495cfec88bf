/*
 * Plan tiers. UNKNOWN is the store's value until real data arrives.
 */
package com.atlassian.android.confluence.core.common.internal.user.model

enum class ConfluenceEdition {
    FREE, STANDARD, PREMIUM, UNKNOWN
}
