/*
 * Holds the argument key for the draft key; RestrictionsFragment reads the same literal directly.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions

object RestrictionsArgs {
    const val DRAFT_PAGE_KEY: String = ".DRAFT_PAGE_EXTRA"
}
