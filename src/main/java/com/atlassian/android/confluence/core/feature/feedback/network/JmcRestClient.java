/*
 * Builds the JmcApi from a domain URL and endpoint, with Gson converting bodies; init must run
 * first.
 */
package com.atlassian.android.confluence.core.feature.feedback.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JmcRestClient {

    /**
     * Null until init runs, so getJmcApi returns null before that.
     */
    private JmcApi jmcApi = null;

    public void init(String domainUrl, String isscueEndpoint) {
        // Retrofit requires a base URL ending in a slash, so domainUrl "base/" with isscueEndpoint
        // "jira" gives "base/jira/".
        String issueEndpoint = String.format("%s%s/", domainUrl, isscueEndpoint);
        jmcApi = new Retrofit.Builder()
            .baseUrl(issueEndpoint)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(JmcApi.class);
    }

    public JmcApi getJmcApi() {
        return jmcApi;
    }
}
