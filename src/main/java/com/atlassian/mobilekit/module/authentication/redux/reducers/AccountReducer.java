/*
 * Holds the operations that turn one map of accounts, keyed by local id, into the next. Each
 * operation copies the incoming map, replaces or removes entries, and returns the copy wrapped as
 * unmodifiable, so a caller comparing by reference can see a change. Operations that check for the
 * account id log and return the input map itself when it is missing, marking no change. Accounts
 * are rebuilt field by field through the AuthAccount constructor rather than mutated. The subclass
 * from create() supplies reduce, which picks the operation for each action.
 */
package com.atlassian.mobilekit.module.authentication.redux.reducers;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AccountReducer implements Reducer<Map<String, AuthAccount>> {
    public static final String TAG = AccountReducer.class.getSimpleName();

    abstract public Map<String, AuthAccount> reduce(Map<String, AuthAccount> state, Action action);

    /**
     * This is a fresh mutable map that reduce uses when no state exists yet; later states are
     * unmodifiable copies.
     */
    Map<String, AuthAccount> initialState() {
        return new HashMap<>();
    }

    /**
     * A local id that is already present is refused. The existing account is kept and the same map
     * is returned, so no change is reported; otherwise the account is inserted into a copy.
     */
    public Map<String, AuthAccount> addAccount(Map<String, AuthAccount> state, final AuthAccount account) {
        if (state.containsKey(account.getLocalId())) {
            Sawyer.safe.e(TAG, "addAccount: accountId already exists.");
            return state;
        }

        // Copy first so the incoming map, which earlier states may still share, is never changed.
        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        newState.put(account.getLocalId(), account);

        return Collections.unmodifiableMap(newState);
    }

    /**
     * There is no presence check, so a copy is always returned even when the id is absent, and the
     * result is a new map object either way.
     */
    public Map<String, AuthAccount> removeAccount(Map<String, AuthAccount> state, final String localAccountId) {
        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        newState.remove(localAccountId);

        return Collections.unmodifiableMap(newState);
    }

    /**
     * Replaces the product list, wrapped as unmodifiable, and recomputes site state from it
     * through getSiteState, keeping the other fields. The ninth constructor argument is the auth
     * error slot, and passing null clears any stored error. The list must be non-null because
     * getSiteState reads its size.
     */
    public Map<String, AuthAccount> updateAccountProducts(Map<String, AuthAccount> state, String localAccountId, List<AuthProduct> updatedProductList) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountProducts: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount account = newState.get(localAccountId);
        AuthSiteState siteState = getSiteState(updatedProductList);

        AuthAccount newAccount = new AuthAccount(account.getLocalId(),
                account.getAccountType(),
                account.getRemoteId(),
                account.getAuthSignInState(),
                siteState,
                account.getTokens(),
                Collections.unmodifiableList(updatedProductList),
                account.getUserProfile(),
                null,
                account.getAuthEnvironment());

        newState.put(localAccountId, newAccount);

        return Collections.unmodifiableMap(newState);
    }

    /**
     * Swaps in the new profile, keeps every other field and clears the stored error.
     */
    public Map<String, AuthAccount> updateAccountProfile(Map<String, AuthAccount> state, String localAccountId, AuthAccountProfile profile) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountProfile: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount account = newState.get(localAccountId);

        AuthAccount newAccount = new AuthAccount(account.getLocalId(),
                account.getAccountType(),
                account.getRemoteId(),
                account.getAuthSignInState(),
                account.getAuthSiteState(),
                account.getTokens(),
                account.getProductList(),
                profile,
                null,
                account.getAuthEnvironment());

        newState.put(localAccountId, newAccount);
        return Collections.unmodifiableMap(newState);
    }

    /**
     * Replaces tokens and account type together. A type change is allowed and only logged as a
     * warning, and the error slot is cleared.
     */
    public Map<String, AuthAccount> updateAccountTokens(Map<String, AuthAccount> state, final String localAccountId, final Map<String, String> updatedTokens, AuthAccountType accountType) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountTokens: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount account = newState.get(localAccountId);

        if (account.getAccountType() != accountType) {
            Sawyer.safe.w(TAG, "updateAccountTokens: Changing AccountType from %s to %s", account.getAccountType(), accountType);
        }

        AuthAccount updatedAccount = new AuthAccount(
                account.getLocalId(),
                accountType,
                account.getRemoteId(),
                account.getAuthSignInState(),
                account.getAuthSiteState(),
                updatedTokens,
                account.getProductList(),
                account.getUserProfile(),
                null,
                account.getAuthEnvironment()
        );

        newState.put(account.getLocalId(), updatedAccount);

        return Collections.unmodifiableMap(newState);
    }

    /**
     * Applies the tokens, profile and products updates in one copy. Site state is derived from the
     * new product list before the map is copied, so a null list fails first. Sign-in state, remote
     * id and environment come from the existing account, and the error is cleared.
     */
    public Map<String, AuthAccount> updateAccount(
            Map<String, AuthAccount> state,
            final String localAccountId,
            final Map<String, String> updatedTokens,
            AuthAccountType accountType,
            final AuthAccountProfile profile,
            final List<AuthProduct> updatedProductList) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccount: accountId does not exist.");
            return state;
        }

        AuthSiteState siteState = getSiteState(updatedProductList);

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount account = newState.get(localAccountId);

        if (account.getAccountType() != accountType) {
            Sawyer.safe.w(TAG, "updateAccount: Changing AccountType from %s to %s", account.getAccountType(), accountType);
        }

        AuthAccount updatedAccount = new AuthAccount(
                account.getLocalId(),
                accountType,
                account.getRemoteId(),
                account.getAuthSignInState(),
                siteState,
                updatedTokens,
                updatedProductList,
                profile,
                null,
                account.getAuthEnvironment()
        );

        newState.put(account.getLocalId(), updatedAccount);

        return Collections.unmodifiableMap(newState);
    }

    /**
     * Sets only the site state; unlike the update methods, it carries the existing auth error
     * over.
     */
    public Map<String, AuthAccount> setAccountSiteState(Map<String, AuthAccount> state, String localAccountId, AuthSiteState errorState) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "setAccountSiteState: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount account = newState.get(localAccountId);

        AuthAccount updatedAccount = new AuthAccount(account.getLocalId(),
                account.getAccountType(),
                account.getRemoteId(),
                account.getAuthSignInState(),
                errorState,
                account.getTokens(),
                account.getProductList(),
                account.getUserProfile(),
                account.getAuthError(),
                account.getAuthEnvironment());

        newState.put(localAccountId, updatedAccount);
        return Collections.unmodifiableMap(newState);
    }

    /**
     * Works like setAccountSiteState with REFRESHING fixed, and it also keeps the existing error.
     */
    public Map<String, AuthAccount> setAccountSiteStateToRefreshing(Map<String, AuthAccount> state, String localAccountId) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "setAccountSiteStateToRefreshing: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount account = newState.get(localAccountId);

        AuthAccount updatedAccount = new AuthAccount(account.getLocalId(),
                account.getAccountType(),
                account.getRemoteId(),
                account.getAuthSignInState(),
                AuthSiteState.REFRESHING,
                account.getTokens(),
                account.getProductList(),
                account.getUserProfile(),
                account.getAuthError(),
                account.getAuthEnvironment());

        newState.put(localAccountId, updatedAccount);
        return Collections.unmodifiableMap(newState);
    }

    public Map<String, AuthAccount> setAccountSignInStateToError(Map<String, AuthAccount> state, String localAccountId, AuthError authError) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "setAccountSignInStateToError: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount account = newState.get(localAccountId);

        // When isAccountPartial reports true the state becomes ERROR_PARTIAL, otherwise ERROR; the
        // given error is stored alongside it.
        AuthSignInState signInState = account.isAccountPartial() ? AuthSignInState.ERROR_PARTIAL : AuthSignInState.ERROR;
        AuthAccount updatedAccount = new AuthAccount(
                account.getLocalId(),
                account.getAccountType(),
                account.getRemoteId(),
                signInState,
                account.getAuthSiteState(),
                account.getTokens(),
                account.getProductList(),
                account.getUserProfile(),
                authError,
                account.getAuthEnvironment()
        );

        newState.put(localAccountId, updatedAccount);
        return Collections.unmodifiableMap(newState);
    }

    /**
     * The existing entry is only checked for, not read: every field except the local id comes from
     * the arguments. Sign-in state becomes SIGNED_IN, site state follows getSiteState on the new
     * products, and the error is cleared.
     */
    public Map<String, AuthAccount> updateAccountToSignedIn(Map<String, AuthAccount> state, String localAccountId, String remoteId, Map<String, String> tokens, List<AuthProduct> productList, AuthAccountProfile userProfile, AuthAccountType authAccountType, AuthEnvironment authEnvironment) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountToSignedIn: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthSiteState siteState = getSiteState(productList);

        AuthAccount updatedAccount = new AuthAccount(
                localAccountId,
                authAccountType,
                remoteId,
                AuthSignInState.SIGNED_IN,
                siteState,
                tokens,
                productList,
                userProfile,
                null,
                authEnvironment
        );
        newState.put(localAccountId, updatedAccount);
        return Collections.unmodifiableMap(newState);
    }

    /**
     * Works like updateAccountToSignedIn but with PARTIAL and no product argument. Site state and
     * product list carry over from the previous account, and everything else comes from the
     * arguments.
     */
    public Map<String, AuthAccount> updateAccountToPartial(Map<String, AuthAccount> state, String localAccountId, String remoteId, Map<String, String> tokens, AuthAccountProfile userProfile, AuthAccountType authAccountType, AuthEnvironment authEnvironment) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountToPartial: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount prevAccount = newState.get(localAccountId);

        AuthAccount updatedAccount = new AuthAccount(
                localAccountId,
                authAccountType,
                remoteId,
                AuthSignInState.PARTIAL,
                prevAccount.getAuthSiteState(),
                tokens,
                prevAccount.getProductList(),
                userProfile,
                null,
                authEnvironment
        );
        newState.put(localAccountId, updatedAccount);
        return Collections.unmodifiableMap(newState);
    }

    /**
     * Builds the same record as updateAccountToSignedIn, then drops every listed duplicate id from
     * the copy.
     */
    public Map<String, AuthAccount> updateAccountToSignedInAndDeleteDuplicateAccounts(Map<String, AuthAccount> state, String localAccountId, String remoteId, Map<String, String> tokens, List<AuthProduct> productList, AuthAccountProfile userProfile, List<String> duplicateAccountLocalIds, AuthAccountType authAccountType, AuthEnvironment authEnvironment) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountToSignedIn: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthSiteState siteState = getSiteState(productList);

        AuthAccount updatedAccount = new AuthAccount(
                localAccountId,
                authAccountType,
                remoteId,
                AuthSignInState.SIGNED_IN,
                siteState,
                tokens,
                productList,
                userProfile,
                null,
                authEnvironment
        );

        // Removal runs before the put, so if the duplicate list includes localAccountId itself,
        // the updated account is still stored. Ids not in the map are simply not found by remove.
        for (String duplicateLocalId : duplicateAccountLocalIds) {
            newState.remove(duplicateLocalId);
        }

        newState.put(localAccountId, updatedAccount);
        return Collections.unmodifiableMap(newState);
    }

    /**
     * Merges the site into the first product's site list only. The product list is rebuilt as that
     * single product under the given productIds, so any products after the first are dropped.
     */
    public Map<String, AuthAccount> addSite(Map<String, AuthAccount> state, String localAccountId, List<String> productIds, AuthSite site) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "addSite: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount account = newState.get(localAccountId);
        List<AuthProduct> newProductList = new ArrayList<>();
        // A missing or empty product list, or a first product with a missing or empty site list,
        // starts over with a one-site list.
        if (account.getProductList() == null || account.getProductList().isEmpty() || account.getProductList().get(0).siteList == null || account.getProductList().get(0).siteList.isEmpty()) {
            newProductList.add(new AuthProduct(productIds, Collections.singletonList(site)));
        } else {
            List<AuthSite> sites = new ArrayList<>(account.getProductList().get(0).siteList);
            // Replace previous site with same id, otherwise append the new site
            boolean replaced = false;
            // For example, sites [A, B, C] plus a new B' with B's cloud id give [A, C, B'], with
            // the replacement moving to the end; a new D gives [A, B, C, D]. Each non-null entry's
            // cloudId must itself be non-null.
            for (AuthSite s : sites) {
                if (s != null && s.cloudId.equals(site.cloudId)) {
                    sites.remove(s);
                    sites.add(site);
                    replaced = true;
                    // This stops right after the list is changed, so the for-each iterator is not
                    // advanced over the modified list.
                    break;
                }
            }
            if (!replaced) {
                sites.add(site);
            }

            newProductList.add(new AuthProduct(productIds, sites));
        }

        AuthAccount newAccount = new AuthAccount(account.getLocalId(),
                account.getAccountType(),
                account.getRemoteId(),
                account.getAuthSignInState(),
                account.getAuthSiteState(),
                account.getTokens(),
                Collections.unmodifiableList(newProductList),
                account.getUserProfile(),
                null,
                account.getAuthEnvironment());

        newState.put(localAccountId, newAccount);

        return Collections.unmodifiableMap(newState);
    }

    /**
     * Collects the sites of all products except those sharing the removed site's cloud id, then
     * puts them into one product under productIds.
     */
    public Map<String, AuthAccount> removeSite(Map<String, AuthAccount> state, String localAccountId, List<String> productIds, AuthSite site) {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "removeSite: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);
        AuthAccount account = newState.get(localAccountId);
        // containsKey has already passed, so this only catches an id mapped to null.
        if (account == null) {
            Sawyer.safe.e(TAG, "removeSite: account not found.");
            return state;
        }

        List<AuthProduct> productList = account.getProductList();
        // A null list leaves the map unchanged. An empty list still goes on and yields a single
        // product with no sites.
        if (productList == null) {
            Sawyer.safe.e(TAG, "removeSite: Empty product list");
            return state;
        }

        List<AuthSite> newSiteList = new ArrayList<>();
        for (AuthProduct product : productList) {
            if (product.siteList == null) {
                continue;
            }

            // For example, products P1 [A, B] and P2 [C], with B removed, give one product [A, C].
            // Every matching entry is dropped, not just the first.
            for (AuthSite tmpSite : product.siteList) {
                if (!tmpSite.cloudId.equals(site.cloudId)) {
                    newSiteList.add(tmpSite);
                }
            }
        }

        List<AuthProduct> newProductList = new ArrayList<>();
        newProductList.add(new AuthProduct(productIds, newSiteList));

        AuthAccount newAccount = new AuthAccount(account.getLocalId(),
                account.getAccountType(),
                account.getRemoteId(),
                account.getAuthSignInState(),
                account.getAuthSiteState(),
                account.getTokens(),
                Collections.unmodifiableList(newProductList),
                account.getUserProfile(),
                null,
                account.getAuthEnvironment());

        newState.put(localAccountId, newAccount);

        return Collections.unmodifiableMap(newState);
    }

    /**
     * Finds the site by cloud id through the account and returns the input map unchanged if it is
     * absent. Otherwise it replaces the site with a copy carrying the new status and clears the
     * error slot.
     */
    public Map<String, AuthAccount> updateSiteStatus(Map<String, AuthAccount> state, String localAccountId, AuthSite site, AuthSite.SiteStatus siteStatus) {

        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateSiteStatus: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);

        AuthAccount account = newState.get(localAccountId);

        AuthSite existingSite = account.getSiteWithCloudId(site.cloudId);

        if (existingSite == null) {
            return state;
        }

        // Copies the other listed site fields unchanged and sets only the status.
        AuthSite newSite = new AuthSite(existingSite.url, existingSite.cloudId, existingSite.iconUrl, existingSite.siteName, siteStatus,
                existingSite.progressUri);

        // Assuming site is only in one of the Product lists.
        AuthProduct product = account.getProductList().get(0);

        List<AuthProduct> newProductList = new ArrayList<>();
        // Only the first product is rebuilt: the found site is removed by equals and the new one
        // is appended at the end. Products after the first are left out of the new list.
        List<AuthSite> newSitesList = new ArrayList<>(product.siteList);
        newSitesList.remove(existingSite);
        newSitesList.add(newSite);

        newProductList.add(new AuthProduct(product.productIds, newSitesList));

        AuthAccount newAccount = new AuthAccount(account.getLocalId(),
                account.getAccountType(),
                account.getRemoteId(),
                account.getAuthSignInState(),
                account.getAuthSiteState(),
                account.getTokens(),
                Collections.unmodifiableList(newProductList),
                account.getUserProfile(),
                null,
                account.getAuthEnvironment());

        newState.put(localAccountId, newAccount);

        return Collections.unmodifiableMap(newState);
    }

    /**
     * Follows the same flow as updateSiteStatus, but the copied site keeps its status and progress
     * URI and takes the given notification id.
     */
    public Map<String, AuthAccount> updateSiteLocalNotificationId(Map<String, AuthAccount> state, String localAccountId, AuthSite site, int notificationId) {

        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateSiteLocalNotificationId: accountId does not exist.");
            return state;
        }

        HashMap<String, AuthAccount> newState = new HashMap<>(state);

        AuthAccount account = newState.get(localAccountId);

        AuthSite existingSite = account.getSiteWithCloudId(site.cloudId);

        if (existingSite == null) {
            return state;
        }

        AuthSite newSite = new AuthSite(existingSite.url, existingSite.cloudId, existingSite.iconUrl, existingSite.siteName,
                existingSite.status, existingSite.progressUri, notificationId);

        // Assuming site is only in one of the Product lists.
        AuthProduct product = account.getProductList().get(0);

        List<AuthProduct> newProductList = new ArrayList<>();
        List<AuthSite> newSitesList = new ArrayList<>(product.siteList);
        newSitesList.remove(existingSite);
        newSitesList.add(newSite);

        newProductList.add(new AuthProduct(product.productIds, newSitesList));

        AuthAccount newAccount = new AuthAccount(account.getLocalId(),
                account.getAccountType(),
                account.getRemoteId(),
                account.getAuthSignInState(),
                account.getAuthSiteState(),
                account.getTokens(),
                Collections.unmodifiableList(newProductList),
                account.getUserProfile(),
                null,
                account.getAuthEnvironment());

        newState.put(localAccountId, newAccount);

        return Collections.unmodifiableMap(newState);
    }

    /**
     * Returns AVAILABLE unless the list holds exactly one product whose site list is empty, which
     * gives ERROR_NO_SITES. For example, an empty list gives AVAILABLE, and so do two products
     * with empty site lists. The list, and that single product's site list, must be non-null.
     */
    private AuthSiteState getSiteState(List<AuthProduct> productList) {
        AuthSiteState siteState = AuthSiteState.AVAILABLE;
        if (productList.size() == 1 && productList.get(0).siteList.isEmpty()) {
            siteState = AuthSiteState.ERROR_NO_SITES;
        }
        return siteState;
    }

    /**
     * This factory returns the concrete reducer whose reduce dispatches actions to the operations
     * above.
     */
    public static AccountReducer create() {
        return new AccountReducerImpl();
    }
}
