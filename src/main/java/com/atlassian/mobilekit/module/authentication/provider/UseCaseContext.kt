package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

/**
 * Context of a use case call, passed on to analytics tracking
 */
data class UseCaseContext(val authScreen: GASAuthEvents.AuthScreen)
