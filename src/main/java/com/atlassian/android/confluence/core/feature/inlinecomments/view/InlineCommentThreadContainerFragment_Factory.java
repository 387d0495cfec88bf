/*
 * Builds InlineCommentThreadContainerFragment objects by constructor injection from an
 * InlineCommentsBottomSheetController and a SiteConfig. create() stores the two providers, and
 * each get() resolves both and passes them through newInstance() to the fragment's constructor.
 * Every call therefore yields a new fragment instance.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InlineCommentThreadContainerFragment_Factory implements Factory<InlineCommentThreadContainerFragment> {
  private final Provider<InlineCommentsBottomSheetController> bottomSheetControllerProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public InlineCommentThreadContainerFragment_Factory(
      Provider<InlineCommentsBottomSheetController> bottomSheetControllerProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.bottomSheetControllerProvider = bottomSheetControllerProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public InlineCommentThreadContainerFragment get() {
    // Both values are resolved here, when the fragment is created. The factory stores no
    // controller, so any sharing of the bottom-sheet controller between fragments comes from how
    // its provider is bound.
    return newInstance(bottomSheetControllerProvider.get(), siteConfigProvider.get());
  }

  public static InlineCommentThreadContainerFragment_Factory create(
      Provider<InlineCommentsBottomSheetController> bottomSheetControllerProvider,
      Provider<SiteConfig> siteConfigProvider) {
    return new InlineCommentThreadContainerFragment_Factory(bottomSheetControllerProvider, siteConfigProvider);
  }

  public static InlineCommentThreadContainerFragment newInstance(
      InlineCommentsBottomSheetController bottomSheetController, SiteConfig siteConfig) {
    return new InlineCommentThreadContainerFragment(bottomSheetController, siteConfig);
  }
}
