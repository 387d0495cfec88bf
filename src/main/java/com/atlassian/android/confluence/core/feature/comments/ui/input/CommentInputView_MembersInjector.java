/*
 * Fills the five dependency fields of a CommentInputView from Dagger providers. The create method
 * or constructor stores one provider per field. Each injectMembers call then asks every provider
 * for a value and passes it to a matching static setter, which writes straight into the view's
 * field. The static setters can also be called on their own to set one field without touching the
 * others.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.input;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.feature.viewpage.di.WindowProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentInputView_MembersInjector implements MembersInjector<CommentInputView> {
  /**
   * Each provider is asked again on every injectMembers call, so whether two views share an
   * instance depends on how that provider is scoped, not on this class.
   */
  private final Provider<CommentInputPresenter> presenterProvider;

  private final Provider<ShareContract.ISharePresenter> sharePresenterProvider;

  private final Provider<LikeContract.ILikePresenter> likePresenterProvider;

  private final Provider<WindowProvider> windowProvider;

  private final Provider<SiteConfig> configProvider;

  public CommentInputView_MembersInjector(Provider<CommentInputPresenter> presenterProvider,
      Provider<ShareContract.ISharePresenter> sharePresenterProvider,
      Provider<LikeContract.ILikePresenter> likePresenterProvider,
      Provider<WindowProvider> windowProvider, Provider<SiteConfig> configProvider) {
    this.presenterProvider = presenterProvider;
    this.sharePresenterProvider = sharePresenterProvider;
    this.likePresenterProvider = likePresenterProvider;
    this.windowProvider = windowProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<CommentInputView> create(
      Provider<CommentInputPresenter> presenterProvider,
      Provider<ShareContract.ISharePresenter> sharePresenterProvider,
      Provider<LikeContract.ILikePresenter> likePresenterProvider,
      Provider<WindowProvider> windowProvider, Provider<SiteConfig> configProvider) {
    return new CommentInputView_MembersInjector(presenterProvider, sharePresenterProvider, likePresenterProvider, windowProvider, configProvider);
  }

  /**
   * Fields are set in the order presenter, share presenter, like presenter, window provider,
   * config. If a provider's get throws, the fields before it are already set and the ones after it
   * are left as they were.
   */
  @Override
  public void injectMembers(CommentInputView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSharePresenter(instance, sharePresenterProvider.get());
    injectLikePresenter(instance, likePresenterProvider.get());
    injectWindowProvider(instance, windowProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectPresenter(CommentInputView instance,
      CommentInputPresenter presenter) {
    // A plain field write, so CommentInputView must keep this field visible within the package. It
    // replaces any value already there.
    instance.presenter = presenter;
  }

  public static void injectSharePresenter(CommentInputView instance,
      ShareContract.ISharePresenter sharePresenter) {
    instance.sharePresenter = sharePresenter;
  }

  public static void injectLikePresenter(CommentInputView instance,
      LikeContract.ILikePresenter likePresenter) {
    instance.likePresenter = likePresenter;
  }

  public static void injectWindowProvider(CommentInputView instance, WindowProvider windowProvider) {
    instance.windowProvider = windowProvider;
  }

  /**
   * Same direct write as the other setters. A null config is stored as is, because nothing here
   * checks it.
   */
  public static void injectConfig(CommentInputView instance, SiteConfig config) {
    instance.config = config;
  }
}
