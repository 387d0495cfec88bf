/*
 * True only when the request context's Requester entry is Requester.Activity.
 */
package com.atlassian.mobilekit.appchrome.fallback

import com.atlassian.mobilekit.appchrome.resolver.Requester
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext

fun ResolverContext<*,*>.canUseFallback() = requestContext[Requester.Key] == Requester.Activity
