/*
 * Request body for the available-sites call, built in AaApiPrivateRestClient.getAvailableSites.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean;

import java.util.List;

public class SitesRequest {
    /**
     * These fields have no getters and are read only when the body is serialized.
     */
    private final List<String> products;
    private final String clientId;
    private final String clientVersion;

    public SitesRequest(List<String> products, String clientId, String clientVersion) {
        this.products = products;
        this.clientId = clientId;
        this.clientVersion = clientVersion;
    }

}
