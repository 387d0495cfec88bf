/*
 * Builds the emoji stack for the signed-in site. A cloud configuration made from the authenticated
 * HTTP client, the site's private API URL and its cloud id feeds one emoji repository, and the
 * loader and fetchers are made from that repository, all marked per account scope. Pieces that
 * need an activity are handed out as functions of a FragmentActivity, since view models and
 * lifecycle scopes belong to one. The view-model function is shared by the emoji factory and the
 * emoji getter, so both read the same EmojiViewModel for a given activity.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiFetcher
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.emoji.EmojiView
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository
import com.atlassian.mobilekit.module.emoji.service.FabricEmojiRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class SiteEmojiModule {

  /**
   * Marked for account scope, so it is meant to be built once per signed-in account with the
   * authenticated client, not the plain one.
   */
  @SiteFabricCloudConfig
  @AccountScope
  fun provideFabricCloudConfig(@Authenticated okHttpClient: OkHttpClient, site: Site): CloudConfig {
    return CloudConfig(okHttpClient, BaseUrl(site.apiPrivateUrl.toString()), site.cloudId)
  }

  @AccountScope
  fun provideEmojiRepository(@SiteFabricCloudConfig config: CloudConfig): EmojiRepository =
    FabricEmojiRepository(config)

  @AccountScope
  fun provideEmojiLoader(repository: EmojiRepository): EmojiLoadingBridge =
    DefaultEmojiFactory.createEmojiLoader(repository)

  @AccountScope
  fun provideEmojiFetchers(service: EmojiRepository): List<EmojiFetcher> =
    DefaultEmojiFactory.createEmojiFetchers(service)

  /**
   * Returns the handler itself, so consumers of the stream interface and of the handler share one
   * object.
   */
  fun provideEmojiPickerResultStreamProvider(impl: EmojiPickerResultHandler): EmojiPickerResultStreamProvider = impl

  /**
   * ViewModelProvider returns the EmojiViewModel already stored for the activity, if there is one,
   * so repeated calls with one activity share state. The factory is used only when no model exists
   * yet.
   */
  fun provideEmojiViewModelProvider(
    fetchers: List<@JvmSuppressWildcards EmojiFetcher>,
    repository: EmojiRepository
  ): (FragmentActivity) -> EmojiViewModel = { activity ->
    ViewModelProvider(activity, DefaultEmojiFactory.ViewModelFactory(activity, fetchers, repository))
      .get(EmojiViewModel::class.java)
  }

  fun provideEmojiFactoryProvider(
    fetchers: List<@JvmSuppressWildcards EmojiFetcher>,
    loader: EmojiLoadingBridge,
    emojiViewModelProvider: (FragmentActivity) -> EmojiViewModel
  ): (FragmentActivity) -> EmojiFactory = { activity ->
    object : EmojiFactory {
      override fun createFetchers(): List<@JvmSuppressWildcards EmojiFetcher> = fetchers

      override fun createLoader(): EmojiLoadingBridge = loader

      // Views get the shared loader rather than a new one, so they load through the same bridge
      // that createLoader returns.
      override fun createView(anchor: View, listener: AdapterView.OnItemClickListener): EmojiView =
        DefaultEmojiFactory.createView(anchor, listener, loader)

      override fun createEmojiSource(): EmojiViewModel = emojiViewModelProvider(activity)
    }
  }

  fun provideEmojiGetterProvider(
    emojiViewModelProvider: (FragmentActivity) -> EmojiViewModel,
    repository: EmojiRepository
  ): (FragmentActivity) -> EmojiGetter = { activity ->
    EmojiGetter(activity, repository).also { getter ->
      val emojiViewModel = emojiViewModelProvider(activity)
      // Collection runs in the activity's lifecycle scope, so it stops when the activity is
      // destroyed. Each value the view model publishes replaces the getter's emoji provider.
      activity.lifecycleScope.launch {
        emojiViewModel.liveData.asFlow().collect {
          getter.emojiProvider = it
        }
      }
    }
  }
}
