/*
 * Exception that carries an Android Intent to whoever catches it.
 */
package com.atlassian.mobilekit.appchrome.resolver

import android.content.Intent

class ScopeResolverRedirectException(val intent: Intent) : Exception()
