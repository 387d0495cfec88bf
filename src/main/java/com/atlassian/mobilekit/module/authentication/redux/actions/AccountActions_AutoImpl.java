/*
 * Builds reductor Action objects describing changes to accounts and their sites. Each method pairs
 * one type constant from AccountActions with its own arguments, in the order they are declared, as
 * the action's positional values. The class holds no state and checks nothing. It only creates
 * actions, so callers must dispatch them to a store, and anything that reads an action's values by
 * index depends on these argument orders staying fixed.
 */
package com.atlassian.mobilekit.module.authentication.redux.actions;

import androidx.annotation.Nullable;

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

public final class AccountActions_AutoImpl implements AccountActions {
  @Override
  public Action addAccount(AuthAccount account) {
    return Action.create(AccountActions.ADD_ACCOUNT, account);
  }

  @Override
  public Action removeAccount(String localAccountId) {
    return Action.create(AccountActions.REMOVE_ACCOUNT, localAccountId);
  }

  @Override
  public Action setAccountSiteState(String localAccountId, AuthSiteState state) {
    // The account id is value 0 and the new site state is value 1.
    return Action.create(AccountActions.SET_ACCOUNT_SITE_STATE, localAccountId, state);
  }

  @Override
  public Action setAccountSiteStateToRefreshing(String localAccountId) {
    // Only the account id is carried; the refreshing target state is implied by the action type
    // alone.
    return Action.create(AccountActions.SET_ACCOUNT_SITE_STATE_TO_REFRESHING, localAccountId);
  }

  @Override
  public Action updateAccountProducts(String localAccountId, List<AuthProduct> updatedProduct) {
    return Action.create(AccountActions.UPDATE_ACCOUNT_PRODUCTS, localAccountId, updatedProduct);
  }

  @Override
  public Action updateAccountProfile(String localAccountId, AuthAccountProfile accountProfile) {
    return Action.create(AccountActions.UPDATE_ACCOUNT_PROFILE, localAccountId, accountProfile);
  }

  @Override
  public Action updateAccountTokens(String localAccountId, Map<String, String> updatedTokens,
      AuthAccountType accountType) {
    // Values are the id, the token map and the account type, passed through without checks.
    return Action.create(AccountActions.UPDATE_ACCOUNT_TOKENS, localAccountId, updatedTokens, accountType);
  }

  @Override
  public Action updateAccount(String localAccountId, Map<String, String> updatedTokens,
      AuthAccountType accountType, AuthAccountProfile accountProfile, List<AuthProduct> updatedProduct) {
    // Five values in fixed order: id, tokens, account type, profile, products; any of them may be
    // null here since nothing is checked.
    return Action.create(AccountActions.UPDATE_ACCOUNT, localAccountId, updatedTokens, accountType, accountProfile, updatedProduct);
  }

  @Override
  public Action updateAccountToSignedIn(String localAccountId, String remoteAccountId,
      Map<String, String> tokens, @Nullable List<AuthProduct> allAvailableProductList,
      AuthAccountProfile userProfile, AuthAccountType authAccountType,
      AuthEnvironment authEnvironment) {
    // allAvailableProductList may be null and is then stored as a null value at index 3, so
    // consumers of this action type must accept a missing product list.
    return Action.create(AccountActions.UPDATE_ACCOUNT_TO_SIGNED_IN, localAccountId, remoteAccountId, tokens, allAvailableProductList, userProfile, authAccountType, authEnvironment);
  }

  @Override
  public Action updateAccountToSignedInAndDeleteDuplicateAccounts(
      String localAccountId, String remoteAccountId, Map<String, String> tokens,
      @Nullable List<AuthProduct> allAvailableProductList, AuthAccountProfile userProfile,
      List<String> duplicateAccountLocalIds, AuthAccountType authAccountType,
      AuthEnvironment authEnvironment) {
    // duplicateAccountLocalIds sits at index 5, between userProfile and authAccountType, so this
    // layout differs from the plain signed-in action from that point on.
    return Action.create(AccountActions.UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS, localAccountId, remoteAccountId, tokens, allAvailableProductList, userProfile, duplicateAccountLocalIds, authAccountType, authEnvironment);
  }

  @Override
  public Action updateAccountToPartial(String localAccountId, String remoteAccountId,
      Map<String, String> tokens, AuthAccountProfile userProfile, AuthAccountType authAccountType,
      AuthEnvironment authEnvironment) {
    // Unlike the signed-in variants there is no product list, so userProfile is at index 3 and
    // later values shift down by one.
    return Action.create(AccountActions.UPDATE_ACCOUNT_TO_PARTIAL, localAccountId, remoteAccountId, tokens, userProfile, authAccountType, authEnvironment);
  }

  @Override
  public Action setAccountSignInStateToError(String localAccountId, AuthError error) {
    return Action.create(AccountActions.SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR, localAccountId, error);
  }

  @Override
  public Action addSite(String localAccountId, List<String> productIds, AuthSite site) {
    // Values are the account id, the product ids and the site; removeSite uses the same layout and
    // differs only in the action type.
    return Action.create(AccountActions.ADD_SITE, localAccountId, productIds, site);
  }

  @Override
  public Action removeSite(String localAccountId, List<String> productIds, AuthSite site) {
    return Action.create(AccountActions.REMOVE_SITE, localAccountId, productIds, site);
  }

  @Override
  public Action updateSiteStatus(String localAccountId, AuthSite site, AuthSite.SiteStatus status) {
    return Action.create(AccountActions.UPDATE_SITE_STATUS, localAccountId, site, status);
  }

  @Override
  public Action updateSiteLocalNotificationId(String localAccountId, AuthSite site,
      int localNotificationId) {
    // The int notification id is autoboxed to an Integer when passed into the varargs values.
    return Action.create(AccountActions.UPDATE_SITE_LOCAL_NOTIFICATION_ID, localAccountId, site, localNotificationId);
  }
}
