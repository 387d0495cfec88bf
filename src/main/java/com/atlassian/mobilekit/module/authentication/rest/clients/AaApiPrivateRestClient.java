/*
 * Thin client over the private API interface that turns a token and plain arguments into
 * authenticated Retrofit calls. Each method reads the token's authentication headers and, where
 * needed, builds a fresh request body, then returns the interface's deferred call without
 * subscribing. Profile and available sites come back as Observables, while joinable sites and
 * joining a site come back as Singles.
 */
package com.atlassian.mobilekit.module.authentication.rest.clients;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken;
import com.atlassian.mobilekit.module.authentication.rest.api.AaApiPrivateInterface;
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinSitesRequest;
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites;
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSitesRequest;
import com.atlassian.mobilekit.module.authentication.rest.bean.SitesRequest;
import com.atlassian.mobilekit.module.authentication.rest.bean.SitesResponse;
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Single;

public class AaApiPrivateRestClient {

    private final AaApiPrivateInterface aaApiPrivateInterface;

    public AaApiPrivateRestClient(final Retrofit.Builder builder, final String baseUrl) {
        // Retrofit.Builder.baseUrl changes the builder passed in, so a builder shared with other
        // clients keeps this URL until it is set again.
        this.aaApiPrivateInterface = builder.baseUrl(baseUrl).build().create(AaApiPrivateInterface.class);
    }

    public Observable<Response<UserProfileResponse>> getUserProfile(AuthToken authToken) {
        // Headers are read from the token on each call, so the call uses whatever the token holds
        // at that moment.
        return this.aaApiPrivateInterface.getUserProfile(authToken.getAuthenticationHeaders());
    }

    public Observable<Response<SitesResponse>> getAvailableSites(AuthToken authToken, List<String> productKeys,
                                                                 String clientId, String clientVersion) {
        // The product keys, client id and client version are wrapped into a SitesRequest body and
        // sent alongside the token headers.
        return this.aaApiPrivateInterface.getAvailableSites(
            authToken.getAuthenticationHeaders(),
            new SitesRequest(productKeys, clientId, clientVersion)
        );
    }

    public Single<Response<JoinableSites>> getJoinableSites(AuthToken authToken, List<String> products) {
        JoinableSitesRequest request = new JoinableSitesRequest(products);
        return aaApiPrivateInterface.getJoinableSites(authToken.getAuthenticationHeaders(), request);
    }

    /**
     * Response<Void> means only the status is exposed; any response body is not read.
     */
    public Single<Response<Void>> joinSite(AuthToken authToken, String cloudId) {
        JoinSitesRequest joinSitesRequest = new JoinSitesRequest(cloudId);
        return aaApiPrivateInterface.joinSite(authToken.getAuthenticationHeaders(), joinSitesRequest);
    }
}
