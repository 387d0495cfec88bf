package com.atlassian.mobilekit.module.authentication.config.model;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;

import java.util.List;

/**
 * Account information passed to the authentication module. Depending on the type, the account is
 * referenced differently:
 * -) V1: the account is given by a uri and a cookie.
 * -) V2: the account is given by a local id, a cookie and a list of sites.
 */
public class LegacyAccount {

    public enum Type {
        V1,
        V2
    }

    private final String uri;
    private final String cookie;
    private final Type type;
    private final String localId;
    private final List<AuthSite> authSiteList;

    public static LegacyAccount from(String uri, String cookie) {
        return new LegacyAccount(uri, cookie);
    }

    /**
     * The two-argument factory builds V1 and the three-argument factory builds V2.
     */
    public static LegacyAccount from(String localId, String cookie, List<AuthSite> authSiteList) {
        return new LegacyAccount(localId, cookie, authSiteList);
    }

    /**
     * V1 holds only the uri and cookie. The local id and site list stay null.
     */
    private LegacyAccount(String uri, String cookie) {
        this.uri = uri;
        this.cookie = cookie;
        this.type = Type.V1;
        this.localId = null;
        this.authSiteList = null;
    }

    /**
     * V2 holds the local id, cookie and sites, with a null uri. The list reference is stored as
     * given.
     */
    private LegacyAccount(String localId, String cookie, List<AuthSite> authSiteList) {
        this.localId = localId;
        this.cookie = cookie;
        this.authSiteList = authSiteList;
        this.type = Type.V2;
        this.uri = null;
    }

    public String getUri() {
        return uri;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * Check the type before using the type-specific getters, since the other variant's fields are
     * null.
     */
    public Type getType() {
        return type;
    }

    public String getLocalId() {
        return localId;
    }

    public List<AuthSite> getAuthSiteList() {
        return authSiteList;
    }

}
