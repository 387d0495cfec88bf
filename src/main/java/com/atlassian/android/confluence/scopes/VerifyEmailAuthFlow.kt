/*
 * Qualifier annotation that marks the verify-email deep-link Uri binding.
 */
package com.atlassian.android.confluence.scopes

import javax.inject.Qualifier

@Qualifier
annotation class VerifyEmailAuthFlow
