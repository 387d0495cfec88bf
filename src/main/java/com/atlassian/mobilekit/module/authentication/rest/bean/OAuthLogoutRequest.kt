/*
 * Carries the client id and token that a logout call sends.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

internal data class OAuthLogoutRequest(val client_id: String, val token: String)
