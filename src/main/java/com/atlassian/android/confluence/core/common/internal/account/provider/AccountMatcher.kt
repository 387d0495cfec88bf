package com.atlassian.android.confluence.core.common.internal.account.provider

import com.atlassian.mobilekit.javaextensions.Predicate

/**
 * A predicate that matches an account by its account id.
 */
interface AccountMatcher : Predicate<String>
