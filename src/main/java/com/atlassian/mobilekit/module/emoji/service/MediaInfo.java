/*
 * Holds a fixed set of media access details, a URL, client ID, token, collection name and two
 * expiry values, set once through the constructor and read back through getters with no validation
 * or conversion.
 */
package com.atlassian.mobilekit.module.emoji.service;

public class MediaInfo {
    private final String url;
    private final String clientId;
    private final String jwt;
    private final String collectionName;
    /**
     * Both expiry values are stored exactly as passed; the class derives neither from the other
     * and does not check that they agree.
     */
    private final long expiresIn;
    private final long expiresAt;

    public MediaInfo(String url, String clientId, String jwt, String collectionName, long expiresIn, long expiresAt) {
        this.url = url;
        this.clientId = clientId;
        this.jwt = jwt;
        this.collectionName = collectionName;
        this.expiresIn = expiresIn;
        this.expiresAt = expiresAt;
    }

    public String getUrl() {
        return url;
    }

    public String getClientId() {
        return clientId;
    }

    public String getJwt() {
        return jwt;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
