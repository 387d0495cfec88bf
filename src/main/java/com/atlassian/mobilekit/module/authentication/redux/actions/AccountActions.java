/*
 * Action creator declarations for the account state store. Each method is tied by its annotation
 * to one of the type strings declared above it. Calling a method yields a Reductor Action of that
 * type, whose values are the method's arguments in declared order. Reducers match on the type
 * string, so both the constant values and the argument order form the contract between the code
 * that dispatches actions and the reducers that handle them.
 */
package com.atlassian.mobilekit.module.authentication.redux.actions;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.annotations.ActionCreator;

import java.util.List;
import java.util.Map;

@ActionCreator
public interface AccountActions {

    /**
     * Each value equals its constant's name. The values must stay distinct, because two actions
     * sharing a string could not be told apart by a reducer.
     */
    String UPDATE_ACCOUNT_PROFILE = "UPDATE_ACCOUNT_PROFILE";
    String ADD_ACCOUNT = "ADD_ACCOUNT";
    String UPDATE_ACCOUNT = "UPDATE_ACCOUNT";
    String UPDATE_SITE_STATUS = "UPDATE_SITE_STATUS";
    String ADD_SITE = "ADD_SITE";
    String REMOVE_SITE = "REMOVE_SITE";
    String SET_ACCOUNT_SITE_STATE = "SET_ACCOUNT_SITE_STATE";
    String SET_ACCOUNT_SITE_STATE_TO_REFRESHING = "SET_ACCOUNT_SITE_STATE_TO_REFRESHING";
    String UPDATE_ACCOUNT_TOKENS = "UPDATE_ACCOUNT_TOKENS";
    String REMOVE_ACCOUNT = "REMOVE_ACCOUNT";
    String SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR = "SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR";
    String UPDATE_ACCOUNT_TO_PARTIAL = "UPDATE_ACCOUNT_TO_PARTIAL";
    String UPDATE_ACCOUNT_TO_SIGNED_IN = "UPDATE_ACCOUNT_TO_SIGNED_IN";
    /**
     * Reducers match on the string value, so changing it stops matching with any reducer that uses
     * the current string.
     */
    String UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS = "UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS";
    String UPDATE_SITE_LOCAL_NOTIFICATION_ID = "UPDATE_SITE_LOCAL_NOTIFICATION_ID";
    String UPDATE_ACCOUNT_PRODUCTS = "UPDATE_ACCOUNT_PRODUCTS";

    @ActionCreator.Action(UPDATE_ACCOUNT_PROFILE)
    Action updateAccountProfile(String accountId, AuthAccountProfile profile);

    @ActionCreator.Action(ADD_ACCOUNT)
    Action addAccount(AuthAccount account);

    @ActionCreator.Action(UPDATE_ACCOUNT)
    Action updateAccount(String accountId, Map<String, String> tokens, AuthAccountType type, AuthAccountProfile accountProfile, List<AuthProduct> products);

    /**
     * Carries the existing site object together with the target status, rather than a site id.
     */
    @ActionCreator.Action(UPDATE_SITE_STATUS)
    Action updateSiteStatus(String accountId, AuthSite oldSite, AuthSite.SiteStatus newStatus);

    @ActionCreator.Action(UPDATE_ACCOUNT_TOKENS)
    Action updateAccountTokens(String accountId, Map<String, String> tokens, AuthAccountType authAccountType);

    @ActionCreator.Action(ADD_SITE)
    Action addSite(String accountId, List<String> scopes, AuthSite site);

    @ActionCreator.Action(REMOVE_SITE)
    Action removeSite(String accountId, List<String> scopes, AuthSite site);

    @ActionCreator.Action(SET_ACCOUNT_SITE_STATE)
    Action setAccountSiteState(String accountId, AuthSiteState authSiteState);

    /**
     * The refreshing state has its own action that needs only the account id, unlike the general
     * setter above, which takes a full state object.
     */
    @ActionCreator.Action(SET_ACCOUNT_SITE_STATE_TO_REFRESHING)
    Action setAccountSiteStateToRefreshing(String accountId);

    @ActionCreator.Action(REMOVE_ACCOUNT)
    Action removeAccount(String accountId);

    @ActionCreator.Action(SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR)
    Action setAccountSignInStateToError(String accountId, AuthError authError);

    /**
     * Carries both the current and the new account id, along with the tokens, profile, type and
     * environment.
     */
    @ActionCreator.Action(UPDATE_ACCOUNT_TO_PARTIAL)
    Action updateAccountToPartial(String accountId, String newAccountId, Map<String, String> tokens, AuthAccountProfile authAccountProfile, AuthAccountType authAccountType, AuthEnvironment environment);

    @ActionCreator.Action(UPDATE_ACCOUNT_TO_SIGNED_IN)
    Action updateAccountToSignedIn(String accountId, String newAccountId, Map<String, String> tokens, List<AuthProduct> products, AuthAccountProfile authAccountProfile, final AuthAccountType authAccountType, final AuthEnvironment authEnvironment);

    /**
     * Adds a list of duplicate account ids to the signed-in update, so one dispatch carries the
     * data for both steps the action's name describes.
     */
    @ActionCreator.Action(UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS)
    Action updateAccountToSignedInAndDeleteDuplicateAccounts(String accountId, String newAccountId, Map<String, String> tokens, List<AuthProduct> products, AuthAccountProfile authAccountProfile, List<String> duplicateAccountIds, AuthAccountType authAccountType, AuthEnvironment environment);

    /**
     * localNotificationId is a primitive int, so it can never be null.
     */
    @ActionCreator.Action(UPDATE_SITE_LOCAL_NOTIFICATION_ID)
    Action updateSiteLocalNotificationId(String accountId, AuthSite site, int localNotificationId);

    @ActionCreator.Action(UPDATE_ACCOUNT_PRODUCTS)
    Action updateAccountProducts(String accountId, List<AuthProduct> products);
}
