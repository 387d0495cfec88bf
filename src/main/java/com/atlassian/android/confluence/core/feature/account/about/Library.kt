/*
 * Holds one library's name and license link; either may be null.
 */
package com.atlassian.android.confluence.core.feature.account.about

data class Library(val libraryName: String?, val licenseUrl: String?)
