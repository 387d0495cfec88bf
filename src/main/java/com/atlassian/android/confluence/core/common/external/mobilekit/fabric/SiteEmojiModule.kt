package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiFetcher
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository
import com.atlassian.mobilekit.module.emoji.service.FabricEmojiRepository
import okhttp3.OkHttpClient

class SiteEmojiModule {

  @SiteFabricCloudConfig
  @AccountScope
  fun provideFabricCloudConfig(@Authenticated okHttpClient: OkHttpClient, site: Site): CloudConfig {
    // Uses the authenticated client, so emoji requests carry the account's credentials; the base
    // URL is the site's private API URL as a string.
    return CloudConfig(okHttpClient, BaseUrl(site.apiPrivateUrl.toString()), site.cloudId)
  }

  /**
   * Bound to the site-qualified config, so emoji data comes from the current site.
   */
  @AccountScope
  fun provideEmojiRepository(@SiteFabricCloudConfig config: CloudConfig): EmojiRepository =
    FabricEmojiRepository(config)

  /**
   * The loader and the fetchers share the same account-scoped repository.
   */
  @AccountScope
  fun provideEmojiLoader(repository: EmojiRepository): EmojiLoadingBridge =
    DefaultEmojiFactory.createEmojiLoader(repository)

  @AccountScope
  fun provideEmojiFetchers(service: EmojiRepository): List<EmojiFetcher> =
    DefaultEmojiFactory.createEmojiFetchers(service)
}
