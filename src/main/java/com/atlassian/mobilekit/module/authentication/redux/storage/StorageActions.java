/*
 * Contract for changing stored accounts and their sites, each method reporting its outcome as a
 * boolean. Only addAccount takes a whole account; every other method finds its account by id.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;

import java.util.List;
import java.util.Map;

public interface StorageActions {
    boolean addAccount(final AuthAccount account);

    boolean removeAccount(final String accountId);

    /**
     * Takes tokens with their account type, profile and products together, the same values
     * updateAccountTokens, updateAccountProfile and updateAccountProducts take separately.
     */
    boolean updateAccount(final String accountId,
                          final Map<String, String> tokens,
                          final AuthAccountType type,
                          final AuthAccountProfile profile,
                          final List<AuthProduct> products);

    boolean updateAccountTokens(final String accountId,
                                final Map<String, String> tokens,
                                final AuthAccountType type);

    boolean updateAccountProfile(final String accountId,
                                 final AuthAccountProfile profile);

    boolean updateAccountProducts(final String accountId,
                                  final List<AuthProduct> products);

    /**
     * The product keys come with the site, so the site is added in relation to those products of
     * the account.
     */
    boolean addSite(final String accountId,
                    final List<String> productKeys,
                    final AuthSite site);

    boolean removeSite(final String accountId,
                       final List<String> productKeys,
                       final AuthSite site);

    /**
     * The site is passed as an object rather than an id, so the implementation decides how it is
     * matched within the account.
     */
    boolean updateSiteLocalNotificationId(final String accountId,
                                          final AuthSite site,
                                          final int localNotificationId);

    boolean updateSiteStatus(final String accountId,
                             final AuthSite site,
                             final AuthSite.SiteStatus siteStatus);
}
