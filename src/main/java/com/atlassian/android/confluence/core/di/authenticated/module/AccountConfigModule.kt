/*
 * Exposes the reactions switch from SiteConfig as a Boolean tagged EnableReactions, so consumers
 * receive the flag alone instead of the whole SiteConfig.
 */
package com.atlassian.android.confluence.core.di.authenticated.module

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.feature.reactions.di.EnableReactions

open class AccountConfigModule {

  @EnableReactions
  open fun provideEnableReactions(siteConfig: SiteConfig): Boolean = siteConfig.enableReactions
}
