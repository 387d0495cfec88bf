/*
 * Builds DefaultProfileCardLoader instances from two injected dependencies, a MessageDelegate and
 * a ProfileFetcher. get resolves both providers, the message delegate first, and passes them in
 * that order to newInstance, which calls the loader's constructor. create only captures the
 * providers for later get calls.
 */
package com.atlassian.android.confluence.core.common.ui.profile;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultProfileCardLoader_Factory implements Factory<DefaultProfileCardLoader> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ProfileFetcher> profileFetcherProvider;

  /**
   * Both providers are stored unresolved and are queried again on each get call. The scoping of
   * those bindings therefore decides whether separate loaders share their dependencies.
   */
  public DefaultProfileCardLoader_Factory(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ProfileFetcher> profileFetcherProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.profileFetcherProvider = profileFetcherProvider;
  }

  @Override
  public DefaultProfileCardLoader get() {
    return newInstance(messageDelegateProvider.get(), profileFetcherProvider.get());
  }

  public static DefaultProfileCardLoader_Factory create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ProfileFetcher> profileFetcherProvider) {
    return new DefaultProfileCardLoader_Factory(messageDelegateProvider, profileFetcherProvider);
  }

  public static DefaultProfileCardLoader newInstance(MessageDelegate messageDelegate,
      ProfileFetcher profileFetcher) {
    return new DefaultProfileCardLoader(messageDelegate, profileFetcher);
  }
}
