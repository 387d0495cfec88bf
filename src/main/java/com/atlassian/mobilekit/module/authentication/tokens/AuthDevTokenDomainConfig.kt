/*
 * Builds the DEV token domain config by copying hosts, audience and suffixes from
 * AtlassianConfig.DEV, so only the OAuth client id comes from the caller.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/**
 * As a data class, equality and hashCode depend only on oauthClientId.
 */
data class AuthDevTokenDomainConfig(override val oauthClientId: String):
    AuthTokenDomainConfig(
        idHost = AtlassianConfig.DEV.idHost,
        signupSuffix = AtlassianConfig.DEV.signupSuffix,
        oauthHost = AtlassianConfig.DEV.oauthHost,
        oauthAudience = AtlassianConfig.DEV.oauthAudience,
        loginWithMicrosoftSuffix = AtlassianConfig.DEV.loginWithMicrosoftSuffix,
        loginWithGoogleSuffix = AtlassianConfig.DEV.loginWithGoogleSuffix,
        loginWithAppleSuffix = AtlassianConfig.DEV.loginWithAppleSuffix,
        verifyEmailSuffix = AtlassianConfig.DEV.verifyEmailSuffix,
        authEnvironment = AuthEnvironment.DEV
    )
