package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenScreen

/**
 * Context of a token use case call, passed on to analytics tracking
 */
data class TokenUseCaseContext(
        val authTokenScreen: AuthTokenScreen
)
