/*
 * Pairs the fixed staging settings from AtlassianConfig.STG with a caller-supplied OAuth client
 * id, producing the optional DomainEntry tagged AuthEnvironment.STG.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Positional arguments must stay in DomainEntry's constructor order, and the tenth is hard-coded
 * false. Only stgOAuthClientId is a data-class property, so equality and hashCode compare just
 * that id.
 */
public data class AuthStagingDomainConfig(
    val stgOAuthClientId: String
) : DomainEntry(
    AtlassianConfig.STG.configName,
    AtlassianConfig.STG.domain,
    AtlassianConfig.STG.external,
    AtlassianConfig.STG.fixedSubdomain,
    AtlassianConfig.STG.loginSuffix,
    AtlassianConfig.STG.restSuffix,
    AtlassianConfig.STG.apiPrivateHost,
    AtlassianConfig.STG.forceWebLogin,
    AtlassianConfig.STG.customCookieNames,
    false,
    AtlassianConfig.STG.cnasHost,
    AtlassianConfig.STG.cnasSuffix,
    AtlassianConfig.STG.signupSuffix,
    AtlassianConfig.STG.provisioningDomain,
    AtlassianConfig.STG.oauthHost,
    AtlassianConfig.STG.oauthAudience,
    stgOAuthClientId,
    AtlassianConfig.STG.loginWithMicrosoftSuffix,
    authEnvironment = AuthEnvironment.STG
)
