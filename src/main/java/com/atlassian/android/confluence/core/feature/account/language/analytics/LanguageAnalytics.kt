/*
 * Defines one string constant, "languages", for language analytics.
 */
package com.atlassian.android.confluence.core.feature.account.language.analytics

const val LANGUAGES = "languages"
