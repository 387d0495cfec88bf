/*
 * Injects a CommentsCommunicator and a SiteConfig into an existing PageCommentMiniEditor, in the
 * same way as PageCommentEditor_MembersInjector. The injector keeps two providers from create.
 * injectMembers resolves them and assigns the results through the two static helpers. Nothing is
 * constructed here; the caller must supply the instance.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageCommentMiniEditor_MembersInjector implements MembersInjector<PageCommentMiniEditor> {
  private final Provider<CommentsCommunicator> commentsCommunicatorProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public PageCommentMiniEditor_MembersInjector(
      Provider<CommentsCommunicator> commentsCommunicatorProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.commentsCommunicatorProvider = commentsCommunicatorProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  public static MembersInjector<PageCommentMiniEditor> create(
      Provider<CommentsCommunicator> commentsCommunicatorProvider,
      Provider<SiteConfig> siteConfigProvider) {
    return new PageCommentMiniEditor_MembersInjector(commentsCommunicatorProvider, siteConfigProvider);
  }

  @Override
  public void injectMembers(PageCommentMiniEditor instance) {
    // Resolves and assigns the communicator first, then the site config. Repeated calls replace
    // both fields.
    injectCommentsCommunicator(instance, commentsCommunicatorProvider.get());
    injectSiteConfig(instance, siteConfigProvider.get());
  }

  public static void injectCommentsCommunicator(PageCommentMiniEditor instance,
      CommentsCommunicator commentsCommunicator) {
    // Plain field assignment on the instance with no null check, so a null communicator is stored
    // as is.
    instance.commentsCommunicator = commentsCommunicator;
  }

  public static void injectSiteConfig(PageCommentMiniEditor instance, SiteConfig siteConfig) {
    // Lets callers set only siteConfig without resolving the communicator.
    instance.siteConfig = siteConfig;
  }
}
