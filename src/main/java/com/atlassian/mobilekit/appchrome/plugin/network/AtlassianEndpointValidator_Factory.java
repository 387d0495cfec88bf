/*
 * Builds AtlassianEndpointValidator objects for Dagger from an injected set of URLs to be
 * authorized. Each get() resolves the set through its provider and passes it straight to
 * newInstance().
 */
package com.atlassian.mobilekit.appchrome.plugin.network;

import dagger.internal.Factory;

import java.net.URL;
import java.util.Set;

import javax.inject.Provider;

public final class AtlassianEndpointValidator_Factory implements Factory<AtlassianEndpointValidator> {
  private final Provider<Set<URL>> urlsToBeAuthorizedProvider;

  public AtlassianEndpointValidator_Factory(Provider<Set<URL>> urlsToBeAuthorizedProvider) {
    this.urlsToBeAuthorizedProvider = urlsToBeAuthorizedProvider;
  }

  @Override
  public AtlassianEndpointValidator get() {
    return newInstance(urlsToBeAuthorizedProvider.get());
  }

  public static AtlassianEndpointValidator_Factory create(
      Provider<Set<URL>> urlsToBeAuthorizedProvider) {
    return new AtlassianEndpointValidator_Factory(urlsToBeAuthorizedProvider);
  }

  /**
   * The set is handed over as given; this factory neither copies nor checks it, so an empty set
   * reaches the validator unchanged.
   */
  public static AtlassianEndpointValidator newInstance(Set<URL> urlsToBeAuthorized) {
    return new AtlassianEndpointValidator(urlsToBeAuthorized);
  }
}
