/*
 * Immutable pair of a cookie name and its value, with data-class equality and copying.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

data class CookieInfo(val cookieName: String, val cookieValue: String)
