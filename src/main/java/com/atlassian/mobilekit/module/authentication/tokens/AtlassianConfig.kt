/*
 * Defines one enum constant per auth environment (PROD, STG, DEV), each holding that environment's
 * fixed hosts, domains, cookie names and URL suffixes. The three token domain config classes copy
 * their values from these constants. Each entry gives only the first twelve constructor values.
 * All the rest keep their defaults, so every entry shares the same login, signup, social login and
 * verify email suffixes, with forceWebLogin false.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/**
 * atlassian dynamic urls config
 */
enum class AtlassianConfig(val authEnvironment: AuthEnvironment,
                           val configName: String,
                           val idHost: String,
                           val oauthHost: String,
                           val oauthAudience: String,
                           val domain: String,
                           val provisioningDomain: String,
                           val cnasHost: String,
                           val cnasSuffix: String,
                           val external: Boolean,
                           val apiPrivateHost: String,
                           val customCookieNames: ArrayList<String>,
                           val signupSuffix: String = "/signup?productHint=",
                           val fixedSubdomain: String = "id",
                           val restSuffix: String = "",
                           val loginSuffix: String = "/login?productHint=",
                           val loginWithMicrosoftSuffix: String = "/login/initiate/microsoft?productHint=",
                           val loginWithGoogleSuffix: String = "/login/initiate/google?productHint=",
                           val loginWithAppleSuffix: String = "/login/initiate/apple?productHint=",
                           val verifyEmailSuffix: String = "/verify-email?productHint=",
                           val forceWebLogin: Boolean = false
) {
    /**
     * Arguments bind by position, so here idHost is id.atlassian.com and oauthAudience is
     * api.atlassian.com. Swapping two String values would still compile but would silently swap
     * hosts. PROD is the only entry with external set to true.
     */
    PROD(AuthEnvironment.PROD,
        "Production",
        "id.atlassian.com",
        "auth.atlassian.com",
        "api.atlassian.com",
        ".atlassian.com",
        ".atlassian.net",
        "www.atlassian.com",
        "/apis/prod/cnas",
        true,
        "api-private.atlassian.com",
        arrayListOf("cloud.session.token")),

    /**
     * STG shares the provisioning domain .jira-dev.com with DEV but has its own cookie name.
     */
    STG(AuthEnvironment.STG,
        "Staging",
        "id.stg.internal.atlassian.com",
        "auth.stg.atlassian.com",
        "api.stg.atlassian.com",
        ".stg.internal.atlassian.com",
        ".jira-dev.com",
        "qa-wac.internal.atlassian.com",
        "/apis/stg/cnas",
        false,
        "api-private.stg.atlassian.com",
        arrayListOf("cloud.session.token.stg")),

    /**
     * Unlike PROD and STG, DEV passes an empty cnasSuffix, while the other two pass a path under
     * /apis.
     */
    DEV(AuthEnvironment.DEV,
        "Dev",
        "id.dev.internal.atlassian.com",
        "auth-domain.dev.atlassian.com",
        "api.dev.atlassian.com",
        ".dev.internal.atlassian.com",
        ".jira-dev.com",
        "cloud-name-availability--app.ap-southeast-2.dev.atl-paas.net",
        "",
        false,
        "api-private.dev.atlassian.com",
        arrayListOf("cloud.session.token.dev"))
}
