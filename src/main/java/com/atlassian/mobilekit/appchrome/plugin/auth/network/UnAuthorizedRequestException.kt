/*
 * An exception whose message, in StrictAuthInterceptor, is the refused request's URL.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

class UnAuthorizedRequestException(message: String) : Exception(message)
