/*
 * Supplies DefaultEditorFactory objects to Dagger by gathering twelve dependencies covering media
 * upload configuration and collection, analytics context, mini editor capabilities, site and cloud
 * settings, the signed-in account, mentions and reactions. Each dependency is held as a
 * javax.inject Provider and resolved only inside get(), which passes the concrete values to
 * newInstance. The constructor, create, get and newInstance all keep the same positional order, so
 * a new dependency has to be added at the same position in all four. create wires the factory from
 * providers; newInstance builds an editor factory from values the caller already holds.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.editor.mini.MiniEditorConfigurationCapabilities;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider;
import com.atlassian.mobilekit.module.reactions.ReactionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEditorFactory_Factory implements Factory<DefaultEditorFactory> {
  /**
   * Providers are stored rather than their values, so no editor dependency is created while the
   * factory itself is being wired.
   */
  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  private final Provider<MediaCollectionRequest> mediaCollectionRequestProvider;

  private final Provider<AnalyticsContextProvider> analyticsContextProvider;

  private final Provider<MiniEditorConfigurationCapabilities> miniEditorConfigurationCapabilitiesProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<MediaUploaderListener> mediaUploaderListenerProvider;

  /**
   * CompactEditorConfig and MentionProviderDelegate come from this package, unlike the other
   * dependencies, which are imported from mobilekit libraries or the app's config package.
   */
  private final Provider<CompactEditorConfig> compactEditorConfigProvider;

  private final Provider<MentionProviderDelegate> mentionProviderDelegateProvider;

  private final Provider<ReactionService> reactionsServiceProvider;

  private final Provider<ReactionEmojiDrawableProvider> reactionEmojiDrawableProvider;

  /**
   * Typed as the general CloudConfig, so the editor receives whatever object is bound to
   * CloudConfig.
   */
  private final Provider<CloudConfig> hybridCloudConfigProvider;

  /**
   * Only stores the twelve providers; nothing is resolved here, so a failing dependency surfaces
   * on the first get() rather than at wiring time.
   */
  public DefaultEditorFactory_Factory(
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<MediaCollectionRequest> mediaCollectionRequestProvider,
      Provider<AnalyticsContextProvider> analyticsContextProvider,
      Provider<MiniEditorConfigurationCapabilities> miniEditorConfigurationCapabilitiesProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<MediaUploaderListener> mediaUploaderListenerProvider,
      Provider<CompactEditorConfig> compactEditorConfigProvider,
      Provider<MentionProviderDelegate> mentionProviderDelegateProvider,
      Provider<ReactionService> reactionsServiceProvider,
      Provider<ReactionEmojiDrawableProvider> reactionEmojiDrawableProvider,
      Provider<CloudConfig> hybridCloudConfigProvider) {
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
    this.mediaCollectionRequestProvider = mediaCollectionRequestProvider;
    this.analyticsContextProvider = analyticsContextProvider;
    this.miniEditorConfigurationCapabilitiesProvider = miniEditorConfigurationCapabilitiesProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.mediaUploaderListenerProvider = mediaUploaderListenerProvider;
    this.compactEditorConfigProvider = compactEditorConfigProvider;
    this.mentionProviderDelegateProvider = mentionProviderDelegateProvider;
    this.reactionsServiceProvider = reactionsServiceProvider;
    this.reactionEmojiDrawableProvider = reactionEmojiDrawableProvider;
    this.hybridCloudConfigProvider = hybridCloudConfigProvider;
  }

  @Override
  public DefaultEditorFactory get() {
    // Resolves every provider once per call, left to right, and builds a new DefaultEditorFactory;
    // if one provider throws, the providers after it are not called and nothing is returned. Two
    // calls yield two distinct editor factories, and whether they share dependencies depends on
    // each Provider's binding.
    return newInstance(mediaServicesConfigurationProvider.get(), mediaCollectionRequestProvider.get(), analyticsContextProvider.get(), miniEditorConfigurationCapabilitiesProvider.get(), siteConfigProvider.get(), signedInAuthAccountProvider.get(), mediaUploaderListenerProvider.get(), compactEditorConfigProvider.get(), mentionProviderDelegateProvider.get(), reactionsServiceProvider.get(), reactionEmojiDrawableProvider.get(), hybridCloudConfigProvider.get());
  }

  /**
   * Static wiring entry point; it wraps the given providers and adds no caching of its own.
   */
  public static DefaultEditorFactory_Factory create(
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<MediaCollectionRequest> mediaCollectionRequestProvider,
      Provider<AnalyticsContextProvider> analyticsContextProvider,
      Provider<MiniEditorConfigurationCapabilities> miniEditorConfigurationCapabilitiesProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<MediaUploaderListener> mediaUploaderListenerProvider,
      Provider<CompactEditorConfig> compactEditorConfigProvider,
      Provider<MentionProviderDelegate> mentionProviderDelegateProvider,
      Provider<ReactionService> reactionsServiceProvider,
      Provider<ReactionEmojiDrawableProvider> reactionEmojiDrawableProvider,
      Provider<CloudConfig> hybridCloudConfigProvider) {
    return new DefaultEditorFactory_Factory(mediaServicesConfigurationProvider, mediaCollectionRequestProvider, analyticsContextProvider, miniEditorConfigurationCapabilitiesProvider, siteConfigProvider, signedInAuthAccountProvider, mediaUploaderListenerProvider, compactEditorConfigProvider, mentionProviderDelegateProvider, reactionsServiceProvider, reactionEmojiDrawableProvider, hybridCloudConfigProvider);
  }

  /**
   * Bypasses the providers entirely; the parameter order mirrors the DefaultEditorFactory
   * constructor.
   */
  public static DefaultEditorFactory newInstance(
      MediaServicesConfiguration mediaServicesConfiguration,
      MediaCollectionRequest mediaCollectionRequest,
      AnalyticsContextProvider analyticsContextProvider,
      MiniEditorConfigurationCapabilities miniEditorConfigurationCapabilities,
      SiteConfig siteConfig, SignedInAuthAccountProvider signedInAuthAccountProvider,
      MediaUploaderListener mediaUploaderListener, CompactEditorConfig compactEditorConfig,
      MentionProviderDelegate mentionProviderDelegate, ReactionService reactionsService,
      ReactionEmojiDrawableProvider reactionEmojiDrawableProvider, CloudConfig hybridCloudConfig) {
    return new DefaultEditorFactory(mediaServicesConfiguration, mediaCollectionRequest, analyticsContextProvider, miniEditorConfigurationCapabilities, siteConfig, signedInAuthAccountProvider, mediaUploaderListener, compactEditorConfig, mentionProviderDelegate, reactionsService, reactionEmojiDrawableProvider, hybridCloudConfig);
  }
}
