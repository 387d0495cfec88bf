/*
 * Provides the user's private API URL as a java.net.URL through UserModule.apiPrivateUrl(). get()
 * obtains an AuthAccountApiPrivateUrlProvider from the injected Provider and passes it to the
 * static apiPrivateUrl method. That method calls the module and enforces a non-null result, so
 * get() yields either a URL or an exception.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAccountApiPrivateUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.URL;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserModule_ApiPrivateUrlFactory implements Factory<URL> {
  private final UserModule module;

  private final Provider<AuthAccountApiPrivateUrlProvider> apiPrivateUrlProvider;

  public UserModule_ApiPrivateUrlFactory(UserModule module,
      Provider<AuthAccountApiPrivateUrlProvider> apiPrivateUrlProvider) {
    this.module = module;
    this.apiPrivateUrlProvider = apiPrivateUrlProvider;
  }

  @Override
  public URL get() {
    // Each call repeats both the Provider lookup and the module call, so this class does not
    // memoize results.
    return apiPrivateUrl(module, apiPrivateUrlProvider.get());
  }

  public static UserModule_ApiPrivateUrlFactory create(UserModule module,
      Provider<AuthAccountApiPrivateUrlProvider> apiPrivateUrlProvider) {
    return new UserModule_ApiPrivateUrlFactory(module, apiPrivateUrlProvider);
  }

  public static URL apiPrivateUrl(UserModule instance,
      AuthAccountApiPrivateUrlProvider apiPrivateUrlProvider) {
    return Preconditions.checkNotNullFromProvides(instance.apiPrivateUrl(apiPrivateUrlProvider));
  }
}
