/*
 * Sets the rendererProvider field of a NotificationView from a Dagger provider held since
 * construction; the static create method and the constructor build the same injector.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationView_MembersInjector implements MembersInjector<NotificationView> {
  private final Provider<NativeRendererProvider> rendererProvider;

  public NotificationView_MembersInjector(Provider<NativeRendererProvider> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  public static MembersInjector<NotificationView> create(
      Provider<NativeRendererProvider> rendererProvider) {
    return new NotificationView_MembersInjector(rendererProvider);
  }

  @Override
  public void injectMembers(NotificationView instance) {
    // The provider is queried on every injectMembers call, so each injected view gets whatever
    // instance the binding yields at that time.
    injectRendererProvider(instance, rendererProvider.get());
  }

  public static void injectRendererProvider(NotificationView instance,
      NativeRendererProvider rendererProvider) {
    // Direct assignment, so it overwrites any renderer provider the view already holds.
    instance.rendererProvider = rendererProvider;
  }
}
