/*
 * Defines the intent extra keys and result codes used by the login, invitation, verify-email,
 * site-is-ready and site-selection flows, and wraps one result Intent so those extras can be read
 * back. Each nested interface holds the constants for one flow. Each instance getter reads a
 * single extra by its key from the wrapped intent.
 */
package com.atlassian.mobilekit.module.authentication;

import android.app.Activity;
import android.content.Intent;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;

/**
 * Helper class for retrieving data from an intent
 */

public class MobileKitExtras {

    /**
     * The intent is stored without a copy or a check, and every getter calls it, so a null intent
     * makes the getters throw NullPointerException.
     */
    private Intent intent;

    public MobileKitExtras(Intent data) {
        intent = data;
    }

    public static MobileKitExtras newInstance(Intent intent) {
        return new MobileKitExtras(intent);
    }

    public interface Login {
        String EXTRAS_LOGIN_ACCOUNT_REMOTE_ID = "EXTRAS_LOGIN_ACCOUNT_REMOTE_ID";
        String EXTRAS_LOGIN_ACCOUNT_LOCAL_ID = "EXTRAS_LOGIN_ACCOUNT_LOCAL_ID";

        /**
         * Custom codes start at 1001, clear of Activity.RESULT_OK (-1) and RESULT_CANCELED (0),
         * which are used for success and cancel.
         */
        int RESULT_CODE_LOGIN_ERROR = 1001;
        int RESULT_CODE_LOGIN_ACCOUNT_ALREADY_EXISTS = 1002;
        /**
         * Here 1003 means reset requested, while in the invitation, verify-email and site-is-ready
         * flows 1003 means the process failed. A result code can only be read correctly against
         * the request that produced it.
         */
        int RESULT_CODE_LOGIN_RESET_REQUESTED = 1003;
        int RESULT_CODE_LOGIN_SUCCESSFUL = Activity.RESULT_OK;
        int RESULT_CODE_LOGIN_CANCELED = Activity.RESULT_CANCELED;
    }

    public interface ProcessInvitation {
        String EXTRAS_INVITATION_ACCOUNT_REMOTE_ID = "EXTRAS_INVITATION_ACCOUNT_REMOTE_ID";
        String EXTRAS_INVITATION_ACCOUNT_LOCAL_ID = "EXTRAS_INVITATION_ACCOUNT_LOCAL_ID";

        int RESULT_CODE_INVITATION_PROCESS_FAILED = 1003;
        int RESULT_CODE_INVITATION_ACCOUNT_ALREADY_EXISTS = 1002;
        int RESULT_CODE_INVITATION_PROCESS_SUCCESSFUL = Activity.RESULT_OK;
        int RESULT_CODE_INVITATION_PROCESS_CANCELED = Activity.RESULT_CANCELED;
    }

    public interface ProcessVerifyEmail {
        String EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID = "EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID";
        String EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID = "EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID";

        int RESULT_CODE_VERIFY_EMAIL_PROCESS_FAILED = 1003;
        int RESULT_CODE_VERIFY_EMAIL_ACCOUNT_ALREADY_EXISTS = 1002;
        int RESULT_CODE_VERIFY_EMAIL_PROCESS_SUCCESSFUL = Activity.RESULT_OK;
        int RESULT_CODE_VERIFY_EMAIL_PROCESS_CANCELED = Activity.RESULT_CANCELED;
    }

    public interface ProcessSiteIsReadyEmail {
        String EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID = "EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID";
        String EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID = "EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID";

        /**
         * This flow defines no canceled code, unlike the invitation and verify-email flows.
         */
        int RESULT_CODE_SITE_IS_READY_PROCESS_FAILED = 1003;
        int RESULT_CODE_SITE_IS_READY_EMAIL_ACCOUNT_ALREADY_EXISTS = 1002;
        int RESULT_CODE_SITE_IS_READY_PROCESS_SUCCESSFUL = Activity.RESULT_OK;
    }

    public interface SelectSites {
        String EXTRAS_NAVIGATION_ICON = "EXTRAS_NAVIGATION_ICON";
        String EXTRAS_UPDATE_SITES_FROM_SERVER = "EXTRAS_UPDATE_SITES_FROM_SERVER";
        String EXTRAS_ACCOUNT_ID = "EXTRAS_ACCOUNT_ID";
        String EXTRAS_SITE = "EXTRAS_SITE";

        int RESULT_CODE_OK = Activity.RESULT_OK;
        /**
         * Site selection uses its own range, 10 through 14, alongside RESULT_OK for a successful
         * pick.
         */
        int RESULT_CODE_NOTHING_SELECTED = 10;
        int RESULT_CODE_ACCOUNT_NOT_FOUND = 11;
        int RESULT_CODE_ACCOUNT_LOADING_ERROR = 12;
        int RESULT_CODE_INVALID_CREDENTIAL_ERROR = 13;
        int RESULT_CODE_NO_SITE_FOUND = 14;

        /**
         * These are the values expected under EXTRAS_NAVIGATION_ICON: 0 for an arrow, 1 for a
         * close icon.
         */
        int NAVIGATION_ICON_ARROW = 0;
        int NAVIGATION_ICON_CLOSE = 1;
    }

    /**
     * Intent.getStringExtra returns null when the key is absent, so each String getter returns
     * null for a flow whose extras were not set.
     */
    public String getSitesAccountId() {
        return intent.getStringExtra(SelectSites.EXTRAS_ACCOUNT_ID);
    }

    public AuthSite getSite() {
        // The return type drives the generic getParcelableExtra, so a value other than an AuthSite
        // under EXTRAS_SITE fails here with ClassCastException.
        return intent.getParcelableExtra(SelectSites.EXTRAS_SITE);
    }

    public String getLoginAccountLocalId() {
        return intent.getStringExtra(Login.EXTRAS_LOGIN_ACCOUNT_LOCAL_ID);
    }

    public String getLoginAccountRemoteId() {
        return intent.getStringExtra(Login.EXTRAS_LOGIN_ACCOUNT_REMOTE_ID);
    }

    public String getInvitationAccountLocalId() {
        return intent.getStringExtra(ProcessInvitation.EXTRAS_INVITATION_ACCOUNT_LOCAL_ID);
    }

    public String getVerifyEmailAccountLocalId() {
        return intent.getStringExtra(ProcessVerifyEmail.EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID);
    }

    public String getInvitationAccountRemoteId() {
        return intent.getStringExtra(ProcessInvitation.EXTRAS_INVITATION_ACCOUNT_REMOTE_ID);
    }

    public String getSiteIsReadyAccountLocalId() {
        return intent.getStringExtra(ProcessSiteIsReadyEmail.EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID);
    }

    public String getSiteIsReadyAccountRemoteId() {
        return intent.getStringExtra(ProcessSiteIsReadyEmail.EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID);
    }
}
