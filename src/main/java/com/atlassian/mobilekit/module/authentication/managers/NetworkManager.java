/*
 * Connectivity contract for authentication, with synchronous availability and network-membership
 * checks plus Observable variants for waiting on connectivity and for re-checking membership.
 */
package com.atlassian.mobilekit.module.authentication.managers;

import rx.Observable;

public interface NetworkManager extends ConnectivityObserver {

    @SuppressWarnings({"WeakerAccess", "unused"})
    NetworkRestrictions getNetworkRestrictions();

    Observable<Boolean> waitForConnectivity();

    boolean isNetworkAvailable();

    boolean isInAtlassianNetwork();

    Observable<Boolean> checkForAtlassianNetwork();
}
