/*
 * Result of a favourite request; error is null unless it failed.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

data class FavResponse(val error: Throwable? = null)
