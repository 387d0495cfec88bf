/*
 * Builds the PROD token domain config by copying hosts, audience and suffixes from
 * AtlassianConfig.PROD, so only the OAuth client id comes from the caller.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/**
 * As a data class, equality and hashCode depend only on oauthClientId.
 */
data class AuthProductionTokenDomainConfig(override val oauthClientId: String):
    AuthTokenDomainConfig(
        idHost = AtlassianConfig.PROD.idHost,
        signupSuffix = AtlassianConfig.PROD.signupSuffix,
        oauthHost = AtlassianConfig.PROD.oauthHost,
        oauthAudience = AtlassianConfig.PROD.oauthAudience,
        loginWithMicrosoftSuffix = AtlassianConfig.PROD.loginWithMicrosoftSuffix,
        loginWithGoogleSuffix = AtlassianConfig.PROD.loginWithGoogleSuffix,
        loginWithAppleSuffix = AtlassianConfig.PROD.loginWithAppleSuffix,
        verifyEmailSuffix = AtlassianConfig.PROD.verifyEmailSuffix,
        authEnvironment = AuthEnvironment.PROD
    )
