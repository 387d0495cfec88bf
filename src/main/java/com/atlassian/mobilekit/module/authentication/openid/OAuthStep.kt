/*
 * Sealed root type for OAuth steps; OAuthStart extends it.
 */
package com.atlassian.mobilekit.module.authentication.openid

sealed class OAuthStep
