/*
 * Creates DefaultPushRegistrationProvider objects from four injected providers: a unique-key
 * provider, a coroutine DAO, a REST push-notification client and a FirebaseTokenProvider. The
 * constructor and create() only store these providers. get() resolves all four in declaration
 * order and forwards them to newInstance(), which invokes the constructor. Nothing is cached here,
 * so each get() produces a separate instance. The DAO, client and token provider it receives may
 * still be shared objects, depending on how their providers are bound.
 */
package com.atlassian.android.confluence.core.push.provider;

import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao;
import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPushRegistrationProvider_Factory implements Factory<DefaultPushRegistrationProvider> {
  private final Provider<PushRegistrationDbUniqueKeyProvider> registrationEntityUniqueKeyProvider;

  private final Provider<CoroutinePushRegistrationEntityDao> daoProvider;

  private final Provider<RestPushNotificationClient> clientProvider;

  private final Provider<FirebaseTokenProvider> tokenProvider;

  public DefaultPushRegistrationProvider_Factory(
      Provider<PushRegistrationDbUniqueKeyProvider> registrationEntityUniqueKeyProvider,
      Provider<CoroutinePushRegistrationEntityDao> daoProvider,
      Provider<RestPushNotificationClient> clientProvider,
      Provider<FirebaseTokenProvider> tokenProvider) {
    this.registrationEntityUniqueKeyProvider = registrationEntityUniqueKeyProvider;
    this.daoProvider = daoProvider;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public DefaultPushRegistrationProvider get() {
    // The arguments follow newInstance's parameter order: key provider, dao, client, then token
    // provider. That order also fixes the order in which the four providers are queried. If any
    // provider throws, the later ones are not queried and no instance is built.
    return newInstance(registrationEntityUniqueKeyProvider.get(), daoProvider.get(), clientProvider.get(), tokenProvider.get());
  }

  public static DefaultPushRegistrationProvider_Factory create(
      Provider<PushRegistrationDbUniqueKeyProvider> registrationEntityUniqueKeyProvider,
      Provider<CoroutinePushRegistrationEntityDao> daoProvider,
      Provider<RestPushNotificationClient> clientProvider,
      Provider<FirebaseTokenProvider> tokenProvider) {
    return new DefaultPushRegistrationProvider_Factory(registrationEntityUniqueKeyProvider, daoProvider, clientProvider, tokenProvider);
  }

  public static DefaultPushRegistrationProvider newInstance(
      PushRegistrationDbUniqueKeyProvider registrationEntityUniqueKeyProvider,
      CoroutinePushRegistrationEntityDao dao, RestPushNotificationClient client,
      FirebaseTokenProvider tokenProvider) {
    return new DefaultPushRegistrationProvider(registrationEntityUniqueKeyProvider, dao, client, tokenProvider);
  }
}
