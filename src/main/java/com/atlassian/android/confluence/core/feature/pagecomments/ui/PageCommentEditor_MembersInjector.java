/*
 * Fills the commentsCommunicator and siteConfig fields of a PageCommentEditor that already exists.
 * create stores the two providers. injectMembers resolves each one and writes it through the
 * static inject methods, which assign the fields directly. Until injectMembers runs, both fields
 * keep whatever value the editor already had.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageCommentEditor_MembersInjector implements MembersInjector<PageCommentEditor> {
  private final Provider<CommentsCommunicator> commentsCommunicatorProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public PageCommentEditor_MembersInjector(
      Provider<CommentsCommunicator> commentsCommunicatorProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.commentsCommunicatorProvider = commentsCommunicatorProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  public static MembersInjector<PageCommentEditor> create(
      Provider<CommentsCommunicator> commentsCommunicatorProvider,
      Provider<SiteConfig> siteConfigProvider) {
    return new PageCommentEditor_MembersInjector(commentsCommunicatorProvider, siteConfigProvider);
  }

  @Override
  public void injectMembers(PageCommentEditor instance) {
    // The communicator is set before the site config, and both fields are overwritten on every
    // call.
    injectCommentsCommunicator(instance, commentsCommunicatorProvider.get());
    injectSiteConfig(instance, siteConfigProvider.get());
  }

  public static void injectCommentsCommunicator(PageCommentEditor instance,
      CommentsCommunicator commentsCommunicator) {
    // This is a direct field write, so the field must be reachable from this package rather than
    // private.
    instance.commentsCommunicator = commentsCommunicator;
  }

  public static void injectSiteConfig(PageCommentEditor instance, SiteConfig siteConfig) {
    // Can be called on its own to set just the site config.
    instance.siteConfig = siteConfig;
  }
}
