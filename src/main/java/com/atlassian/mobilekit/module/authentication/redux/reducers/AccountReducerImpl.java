/*
 * Maps each action to one AccountReducer operation by its type string, unpacking the action's
 * values by position and casting them to the parameter types. A null state is first replaced with
 * the initial empty map. As a result, even an unrecognised action on a null state returns a new,
 * empty map instead of null.
 */
package com.atlassian.mobilekit.module.authentication.redux.reducers;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.yheriatovych.reductor.Action;

import java.util.List;
import java.util.Map;

class AccountReducerImpl extends AccountReducer {
    @Override
    public Map<String, AuthAccount> reduce(Map<String, AuthAccount> state, Action action) {
        // Without this, the operations would fail on the first call, since each one reads or
        // copies the state.
        if (state == null) {
            state = this.initialState();
        }

        // Type strings must match the dispatched actions exactly. An unmatched type falls to
        // default and returns the state unchanged.
        switch (action.type) {
            case "ADD_ACCOUNT":
                // Values are positional. Index 0 is the local account id in every case except this
                // one, which carries the whole AuthAccount. A value of the wrong type throws
                // ClassCastException at the cast.
                return addAccount(state, (AuthAccount) action.getValue(0));
            case "REMOVE_ACCOUNT":
                return removeAccount(state, (String) action.getValue(0));
            case "UPDATE_ACCOUNT_PRODUCTS":
                // The generic casts are unchecked, so a list or map with the wrong element type
                // passes here and only fails where its elements are used.
                return updateAccountProducts(state, (String) action.getValue(0), (List<AuthProduct>) action.getValue(1));
            case "UPDATE_ACCOUNT_PROFILE":
                return updateAccountProfile(state, (String) action.getValue(0), (AuthAccountProfile) action.getValue(1));
            case "UPDATE_ACCOUNT_TOKENS":
                return updateAccountTokens(state, (String) action.getValue(0), (Map<String, String>) action.getValue(1), (AuthAccountType) action.getValue(2));
            case "UPDATE_ACCOUNT":
                return updateAccount(state, (String) action.getValue(0), (Map<String, String>) action.getValue(1), (AuthAccountType) action.getValue(2), (AuthAccountProfile) action.getValue(3), (List<AuthProduct>) action.getValue(4));
            case "SET_ACCOUNT_SITE_STATE":
                return setAccountSiteState(state, (String) action.getValue(0), (AuthSiteState) action.getValue(1));
            case "SET_ACCOUNT_SITE_STATE_TO_REFRESHING":
                return setAccountSiteStateToRefreshing(state, (String) action.getValue(0));
            case "SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR":
                return setAccountSignInStateToError(state, (String) action.getValue(0), (AuthError) action.getValue(1));
            case "UPDATE_ACCOUNT_TO_SIGNED_IN":
                return updateAccountToSignedIn(state, (String) action.getValue(0), (String) action.getValue(1), (Map<String, String>) action.getValue(2), (List<AuthProduct>) action.getValue(3), (AuthAccountProfile) action.getValue(4), (AuthAccountType) action.getValue(5), (AuthEnvironment) action.getValue(6));
            case "UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS":
                // The order here differs from UPDATE_ACCOUNT_TO_SIGNED_IN: the duplicate id list
                // sits at index 5, which pushes account type and environment to indexes 6 and 7.
                return updateAccountToSignedInAndDeleteDuplicateAccounts(state, (String) action.getValue(0), (String) action.getValue(1), (Map<String, String>) action.getValue(2), (List<AuthProduct>) action.getValue(3), (AuthAccountProfile) action.getValue(4), (List<String>) action.getValue(5), (AuthAccountType) action.getValue(6), (AuthEnvironment) action.getValue(7));
            case "UPDATE_ACCOUNT_TO_PARTIAL":
                return updateAccountToPartial(state, (String) action.getValue(0), (String) action.getValue(1), (Map<String, String>) action.getValue(2), (AuthAccountProfile) action.getValue(3), (AuthAccountType) action.getValue(4), (AuthEnvironment) action.getValue(5));
            case "ADD_SITE":
                return addSite(state, (String) action.getValue(0), (List<String>) action.getValue(1), (AuthSite) action.getValue(2));
            case "REMOVE_SITE":
                return removeSite(state, (String) action.getValue(0), (List<String>) action.getValue(1), (AuthSite) action.getValue(2));
            case "UPDATE_SITE_STATUS":
                return updateSiteStatus(state, (String) action.getValue(0), (AuthSite) action.getValue(1), (AuthSite.SiteStatus) action.getValue(2));
            case "UPDATE_SITE_LOCAL_NOTIFICATION_ID":
                // The Integer is unboxed to int for the call, so a null value throws
                // NullPointerException.
                return updateSiteLocalNotificationId(state, (String) action.getValue(0), (AuthSite) action.getValue(1), (Integer) action.getValue(2));
            default:
                return state;
        }
    }
}
