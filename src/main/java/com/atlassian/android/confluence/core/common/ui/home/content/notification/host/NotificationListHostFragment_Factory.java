/*
 * Assembles NotificationListHostFragment for Dagger in two stages. First it injects through the
 * constructor the presenter, a NotificationComponent.Builder, the site config, a message delegate
 * and two filter-state collaborators. It then injects one more value through
 * BaseMvpFragment_MembersInjector. Seven Providers are held, six feeding the constructor and one
 * feeding the injector, and each get() pulls from every one of them once. The static newInstance
 * covers only the constructor stage, so a fragment built through it directly skips the
 * injectMessageDelegate step.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.host;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListHostFragment_Factory implements Factory<NotificationListHostFragment> {
  private final Provider<NotificationListHostPresenter> injectedPresenterProvider;

  /**
   * This provider yields a builder rather than a built NotificationComponent, and the fragment
   * receives that builder as it is.
   */
  private final Provider<NotificationComponent.Builder> componentBuilderProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider;

  private final Provider<NotificationFilterStateFlowProvider> notificationFilterStateFlowProvider;

  /**
   * This field has the same type as messageDelegateProvider but is separate from it. get() uses it
   * only for the member-injection step and never passes it to the constructor.
   */
  private final Provider<MessageDelegate> messageDelegateProvider2;

  public NotificationListHostFragment_Factory(
      Provider<NotificationListHostPresenter> injectedPresenterProvider,
      Provider<NotificationComponent.Builder> componentBuilderProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationFilterStateFlowProvider> notificationFilterStateFlowProvider,
      Provider<MessageDelegate> messageDelegateProvider2) {
    this.injectedPresenterProvider = injectedPresenterProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.notificationFilterStateAccessorProvider = notificationFilterStateAccessorProvider;
    this.notificationFilterStateFlowProvider = notificationFilterStateFlowProvider;
    this.messageDelegateProvider2 = messageDelegateProvider2;
  }

  @Override
  public NotificationListHostFragment get() {
    // The constructor must run first, because the member injector needs an existing instance. The
    // six arguments follow the constructor's order. Since messageDelegateProvider and
    // messageDelegateProvider2 are both Provider<MessageDelegate>, swapping them would still
    // compile.
    NotificationListHostFragment instance = newInstance(injectedPresenterProvider.get(), componentBuilderProvider.get(), siteConfigProvider.get(), messageDelegateProvider.get(), notificationFilterStateAccessorProvider.get(), notificationFilterStateFlowProvider.get());
    // This runs after construction, so whatever the fragment constructor does has already happened
    // before this delegate is passed in.
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider2.get());
    return instance;
  }

  /**
   * The parameters mirror this factory's constructor in the same order. The two MessageDelegate
   * providers are told apart only by their position.
   */
  public static NotificationListHostFragment_Factory create(
      Provider<NotificationListHostPresenter> injectedPresenterProvider,
      Provider<NotificationComponent.Builder> componentBuilderProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationFilterStateFlowProvider> notificationFilterStateFlowProvider,
      Provider<MessageDelegate> messageDelegateProvider2) {
    return new NotificationListHostFragment_Factory(injectedPresenterProvider, componentBuilderProvider, siteConfigProvider, messageDelegateProvider, notificationFilterStateAccessorProvider, notificationFilterStateFlowProvider, messageDelegateProvider2);
  }

  /**
   * This covers the constructor stage only, and no member injection happens here.
   */
  public static NotificationListHostFragment newInstance(
      NotificationListHostPresenter injectedPresenter,
      NotificationComponent.Builder componentBuilder, SiteConfig siteConfig,
      MessageDelegate messageDelegate,
      NotificationFilterStateAccessor notificationFilterStateAccessor,
      NotificationFilterStateFlowProvider notificationFilterStateFlowProvider) {
    return new NotificationListHostFragment(injectedPresenter, componentBuilder, siteConfig, messageDelegate, notificationFilterStateAccessor, notificationFilterStateFlowProvider);
  }
}
