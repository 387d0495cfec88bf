/*
 * Creates SharePageEffectHandler instances from a ShareContract.ISharePresenter and an
 * ErrorHandler. create wraps the two providers in a factory, and get resolves them on each call.
 * newInstance passes them to the handler constructor in presenter-then-error-handler order.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SharePageEffectHandler_Factory implements Factory<SharePageEffectHandler> {
  // Source of the share presenter handed to each handler, and its binding decides whether handlers
  // share one presenter.
  private final Provider<ShareContract.ISharePresenter> sharePresenterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SharePageEffectHandler_Factory(Provider<ShareContract.ISharePresenter> sharePresenterProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.sharePresenterProvider = sharePresenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SharePageEffectHandler get() {
    // Each call builds a separate handler from freshly resolved dependencies.
    return newInstance(sharePresenterProvider.get(), errorHandlerProvider.get());
  }

  public static SharePageEffectHandler_Factory create(
      Provider<ShareContract.ISharePresenter> sharePresenterProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SharePageEffectHandler_Factory(sharePresenterProvider, errorHandlerProvider);
  }

  public static SharePageEffectHandler newInstance(ShareContract.ISharePresenter sharePresenter,
      ErrorHandler errorHandler) {
    // Plain constructor call with the two dependencies in declaration order.
    return new SharePageEffectHandler(sharePresenter, errorHandler);
  }
}
