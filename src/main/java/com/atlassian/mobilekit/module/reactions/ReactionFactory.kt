/*
 * Factory that exposes a ReactionService and also acts as an analytics context provider factory.
 */
package com.atlassian.mobilekit.module.reactions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory

interface ReactionFactory : AnalyticsContextProviderFactory, ReactionJVMDefaultCompatibility {
    fun reactionService(): ReactionService
}
