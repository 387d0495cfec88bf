/*
 * Fills four fields of an existing PageFooterView, since the view is constructed elsewhere and
 * cannot receive these through a constructor. injectMembers resolves each Provider at injection
 * time and hands the value to a static setter that writes the field directly, so the fields must
 * be reachable from this package. Fields are set in a fixed order: like presenter, disposables,
 * error dispatcher, then site config.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageFooterView_MembersInjector implements MembersInjector<PageFooterView> {
  private final Provider<LikeContract.ILikePresenter> likePresenterProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public PageFooterView_MembersInjector(
      Provider<LikeContract.ILikePresenter> likePresenterProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.likePresenterProvider = likePresenterProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<PageFooterView> create(
      Provider<LikeContract.ILikePresenter> likePresenterProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<SiteConfig> siteConfigProvider) {
    return new PageFooterView_MembersInjector(likePresenterProvider, compositeDisposablesProvider, errorDispatcherProvider, siteConfigProvider);
  }

  @Override
  public void injectMembers(PageFooterView instance) {
    // Each provider is queried on every injectMembers call, so injecting the same view twice
    // replaces all four fields with freshly provided values; an exception from one provider leaves
    // the fields after it unset.
    injectLikePresenter(instance, likePresenterProvider.get());
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
    injectErrorDispatcher(instance, errorDispatcherProvider.get());
    injectSiteConfig(instance, siteConfigProvider.get());
  }

  /**
   * The static setters can be called on their own to assign a single field without touching the
   * others; injectMembers uses them so each field is written in exactly one place.
   */
  public static void injectLikePresenter(PageFooterView instance,
      LikeContract.ILikePresenter likePresenter) {
    instance.likePresenter = likePresenter;
  }

  public static void injectCompositeDisposables(PageFooterView instance,
      CompositeDisposables compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  public static void injectErrorDispatcher(PageFooterView instance,
      ErrorDispatcher errorDispatcher) {
    instance.errorDispatcher = errorDispatcher;
  }

  public static void injectSiteConfig(PageFooterView instance, SiteConfig siteConfig) {
    instance.siteConfig = siteConfig;
  }
}
