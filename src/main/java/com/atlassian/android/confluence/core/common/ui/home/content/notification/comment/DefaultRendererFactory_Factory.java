/*
 * Supplies DefaultRendererFactory to Dagger from five dependencies: cloud configuration, an
 * analytics context provider, site configuration, and two Kotlin functions that map a
 * FragmentActivity to an emoji view model and to an emoji getter. create captures the providers,
 * get resolves them, and newInstance calls the constructor. The emoji dependencies arrive as
 * functions rather than objects, so the activity-bound values are produced only when those
 * functions are applied, not when this factory runs.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.comment;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class DefaultRendererFactory_Factory implements Factory<DefaultRendererFactory> {
  private final Provider<CloudConfig> cloudConfigProvider;

  private final Provider<AnalyticsContextProvider> analyticsContextProvider;

  private final Provider<SiteConfig> fabricEditorConfigProvider;

  /**
   * Provides a function, not an EmojiViewModel; a view model exists only once the function is
   * applied to a FragmentActivity.
   */
  private final Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider;

  private final Provider<Function1<FragmentActivity, EmojiGetter>> emojiGetterProvider;

  public DefaultRendererFactory_Factory(Provider<CloudConfig> cloudConfigProvider,
      Provider<AnalyticsContextProvider> analyticsContextProvider,
      Provider<SiteConfig> fabricEditorConfigProvider,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider,
      Provider<Function1<FragmentActivity, EmojiGetter>> emojiGetterProvider) {
    this.cloudConfigProvider = cloudConfigProvider;
    this.analyticsContextProvider = analyticsContextProvider;
    this.fabricEditorConfigProvider = fabricEditorConfigProvider;
    this.emojiViewModelProvider = emojiViewModelProvider;
    this.emojiGetterProvider = emojiGetterProvider;
  }

  @Override
  public DefaultRendererFactory get() {
    // Resolves all five providers on every call, in constructor order, so each
    // DefaultRendererFactory gets whatever those bindings return at that moment.
    return newInstance(cloudConfigProvider.get(), analyticsContextProvider.get(), fabricEditorConfigProvider.get(), emojiViewModelProvider.get(), emojiGetterProvider.get());
  }

  public static DefaultRendererFactory_Factory create(
      Provider<CloudConfig> cloudConfigProvider,
      Provider<AnalyticsContextProvider> analyticsContextProvider,
      Provider<SiteConfig> fabricEditorConfigProvider,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider,
      Provider<Function1<FragmentActivity, EmojiGetter>> emojiGetterProvider) {
    return new DefaultRendererFactory_Factory(cloudConfigProvider, analyticsContextProvider, fabricEditorConfigProvider, emojiViewModelProvider, emojiGetterProvider);
  }

  /**
   * The last two parameters share the Function1 shape and differ only in their second type
   * argument, so the view model function must stay before the getter function to match the
   * constructor.
   */
  public static DefaultRendererFactory newInstance(CloudConfig cloudConfig,
      AnalyticsContextProvider analyticsContextProvider, SiteConfig fabricEditorConfig,
      Function1<FragmentActivity, EmojiViewModel> emojiViewModelFunction,
      Function1<FragmentActivity, EmojiGetter> emojiGetterFunction) {
    return new DefaultRendererFactory(cloudConfig, analyticsContextProvider, fabricEditorConfig, emojiViewModelFunction, emojiGetterFunction);
  }
}
