/*
 * Builds the STG token domain config by copying hosts, audience and suffixes from
 * AtlassianConfig.STG, so only the OAuth client id comes from the caller.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/**
 * As a data class, equality and hashCode depend only on oauthClientId.
 */
data class AuthStagingTokenDomainConfig(override val oauthClientId: String):
    AuthTokenDomainConfig(
        idHost = AtlassianConfig.STG.idHost,
        signupSuffix = AtlassianConfig.STG.signupSuffix,
        oauthHost = AtlassianConfig.STG.oauthHost,
        oauthAudience = AtlassianConfig.STG.oauthAudience,
        loginWithMicrosoftSuffix = AtlassianConfig.STG.loginWithMicrosoftSuffix,
        loginWithGoogleSuffix = AtlassianConfig.STG.loginWithGoogleSuffix,
        loginWithAppleSuffix = AtlassianConfig.STG.loginWithAppleSuffix,
        verifyEmailSuffix = AtlassianConfig.STG.verifyEmailSuffix,
        authEnvironment = AuthEnvironment.STG
    )
