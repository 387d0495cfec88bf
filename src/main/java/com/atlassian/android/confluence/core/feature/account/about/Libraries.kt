/*
 * Wraps the list of library records parsed from the licenses JSON asset.
 */
package com.atlassian.android.confluence.core.feature.account.about

data class Libraries(val libraries: List<Library>)
