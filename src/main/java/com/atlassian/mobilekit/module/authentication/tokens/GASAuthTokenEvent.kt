/*
 * Defines a fixed set of analytics event presets for the OAuth sign-in screen, the browser session
 * management screen, the device integrity report and the auth token API, plus a factory for error
 * events. The outer class has a private constructor, so callers reach everything through the
 * companion, for example GASAuthTokenEvent.oauthScreenEvent. Each preset is an AuthTokenEvent made
 * of a screen, action, action subject, subject id and event type, built once when the companion is
 * initialised and returned as the same instance on every read. Screen views use type SCREEN,
 * user-facing steps use UI, and API calls use OPERATIONAL. getErrorEvent builds a new event on
 * each call and picks one of two error shapes.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/** OAuth specific analytics events **/
class GASAuthTokenEvent private constructor() {
    /**
     * All presets are vals with initialisers, so they are created together the first time any
     * companion member is touched.
     */
    companion object {
        /**
         * Screen-view shape: no action, no subject and the NoneSubjectId placeholder, so only the
         * screen and the SCREEN type tell it apart from other events.
         */
        val oauthScreenEvent = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            type = AuthTokenEventType.SCREEN
        )
        /**
         * Cancel button on the OAuth screen, recorded as a CLICKED BUTTON with its own subject id.
         */
        val oauthSignInCanceled = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.CLICKED,
            actionSubject = AuthTokenActionSubject.BUTTON,
            actionSubjectId = CancelOAuthSignIn,
            type = AuthTokenEventType.UI
        )
        /**
         * Marks the progress indicator being SHOWN while tokens are fetched.
         */
        val oauthFetchingTokensEvent = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.SHOWN,
            actionSubject = AuthTokenActionSubject.PROGRESS,
            actionSubjectId = OAuthFetchingTokens,
            type = AuthTokenEventType.UI
        )
        /**
         * Uses action RETRIEVED on subject OAUTHTOKENS but is still typed UI, not OPERATIONAL.
         */
        val oauthLoginSuccessful = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.RETRIEVED,
            actionSubject = AuthTokenActionSubject.OAUTHTOKENS,
            actionSubjectId = OAuthLoginSuccessful,
            type = AuthTokenEventType.UI
        )
        /**
         * This and oauthUnsupportedBrowserFound share the SHOWN ERROR shape and differ only in
         * subject id.
         */
        val oauthNoBrowserFound = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.SHOWN,
            actionSubject = AuthTokenActionSubject.ERROR,
            actionSubjectId = OAuthNoBrowserFound,
            type = AuthTokenEventType.UI
        )
        /**
         * Same screen, action and subject as oauthNoBrowserFound, so the subject id alone
         * separates the two browser errors.
         */
        val oauthUnsupportedBrowserFound = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.SHOWN,
            actionSubject = AuthTokenActionSubject.ERROR,
            actionSubjectId = OAuthUnsupportedBrowserFound,
            type = AuthTokenEventType.UI
        )
        /**
         * Recorded as LAUNCHED BROWSER; the same subject id is reused by
         * manageBrowserSessionBrowserLaunched.
         */
        val oauthBrowserLaunched = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.LAUNCHED,
            actionSubject = AuthTokenActionSubject.BROWSER,
            actionSubjectId = OAuthBrowserLaunched,
            type = AuthTokenEventType.UI
        )

        // Auth token API operational events
        val oauthStartApiCalled = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthStartApiCalled,
            type = AuthTokenEventType.OPERATIONAL
        )

        /**
         * Sign-up variant of oauthStartApiCalled, with the same operational shape and only a
         * different subject id.
         */
        val oauthStartSignupApiCalled = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthStartSignupApiCalled,
            type = AuthTokenEventType.OPERATIONAL
        )

        /**
         * Like the other API-called events, it carries no action or subject; the subject id is the
         * only distinguishing field.
         */
        val oauthContinueWithApiCalled = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthContinueWithApiCalled,
            type = AuthTokenEventType.OPERATIONAL
        )

        /**
         * Operational API event with the shared no-action, no-subject shape.
         */
        val oauthVerifyEmailApiCalled = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthVerifyEmailApiCalled,
            type = AuthTokenEventType.OPERATIONAL
        )

        /**
         * Operational API event with the shared no-action, no-subject shape.
         */
        val oauthEmailReverificationApiCalled = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthEmailReverificationApiCalled,
            type = AuthTokenEventType.OPERATIONAL
        )

        /**
         * Recorded on the API screen; oauthLogoutApiMissingRefreshToken is a separate event for
         * the case with no refresh token.
         */
        val oauthLogoutApiCalled = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthLogoutApiCalled,
            type = AuthTokenEventType.OPERATIONAL
        )

        /**
         * Separate subject ids keep a missing refresh token during logout apart from the same gap
         * during refresh.
         */
        val oauthLogoutApiMissingRefreshToken = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthLogoutApiMissingRefreshToken,
            type = AuthTokenEventType.OPERATIONAL
        )

        /**
         * Counterpart of oauthLogoutApiMissingRefreshToken for the token refresh path.
         */
        val oauthRefreshTokensApiMissingRefreshToken = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthRefreshTokensApiMissingRefreshToken,
            type = AuthTokenEventType.OPERATIONAL
        )

        /** Event tracking a domain that could not be found */
        val oauthDomainNotFound = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthDomainNotFound,
            type = AuthTokenEventType.OPERATIONAL
        )

        /** Event tracking an OAuth setup error shown to the user **/
        val oauthSetup = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.SHOWN,
            actionSubject = AuthTokenActionSubject.ERROR,
            actionSubjectId = OAuthSetup,
            type = AuthTokenEventType.UI
        )

        /** Event tracking mismatched login account to enforced login account */
        val enforceLoginAccountEmailMismatch = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.SHOWN,
            actionSubject = AuthTokenActionSubject.ERROR,
            actionSubjectId = EnforceLoginAccount,
            type = AuthTokenEventType.UI
        )

        /** Event tracking a login account enforced by admin (device policy) */
        val enforcedLoginAccount = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.FORCED,
            actionSubject = AuthTokenActionSubject.LOGIN_ACCOUNT,
            actionSubjectId = DevicePolicy,
            type = AuthTokenEventType.UI
        )

        /**
         * Pairs with enforcedLoginAccount: same LOGIN_ACCOUNT subject and DevicePolicy id, with
         * action SUCCESS instead of FORCED.
         */
        val enforcedLoginAccountSuccess = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            action = AuthTokenAction.SUCCESS,
            actionSubject = AuthTokenActionSubject.LOGIN_ACCOUNT,
            actionSubjectId = DevicePolicy,
            type = AuthTokenEventType.UI
        )

        /** Event reporting device integrity */
        val deviceIntegrity = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_DEVICE_INTEGRITY,
            action = AuthTokenAction.REPORT,
            actionSubject = AuthTokenActionSubject.DEVICE,
            actionSubjectId = Integrity,
            type = AuthTokenEventType.UI
        )

        /**
         * Screen view for browser session management, the same shape as oauthScreenEvent but on
         * another screen.
         */
        val manageBrowserSessionScreenEvent = AuthTokenEvent(
            screen = AuthTokenScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            type = AuthTokenEventType.SCREEN
        )

        /**
         * Cancel button on the session management screen, shaped like oauthSignInCanceled.
         */
        val manageBrowserSessionCanceled = AuthTokenEvent(
            screen = AuthTokenScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthTokenAction.CLICKED,
            actionSubject = AuthTokenActionSubject.BUTTON,
            actionSubjectId = ManageBrowserSessionCanceled,
            type = AuthTokenEventType.UI
        )

        /**
         * Reuses the OAuth screen's OAuthNoBrowserFound subject id, so only the screen separates
         * it from oauthNoBrowserFound.
         */
        val manageBrowserSessionNoBrowserFound = AuthTokenEvent(
            screen = AuthTokenScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthTokenAction.SHOWN,
            actionSubject = AuthTokenActionSubject.ERROR,
            actionSubjectId = OAuthNoBrowserFound,
            type = AuthTokenEventType.UI
        )

        /**
         * Reuses OAuthBrowserLaunched; the screen is the only field that differs from
         * oauthBrowserLaunched.
         */
        val manageBrowserSessionBrowserLaunched = AuthTokenEvent(
            screen = AuthTokenScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthTokenAction.LAUNCHED,
            actionSubject = AuthTokenActionSubject.BROWSER,
            actionSubjectId = OAuthBrowserLaunched,
            type = AuthTokenEventType.UI
        )

        /**
         * Reuses OAuthUnsupportedBrowserFound; the screen is the only field that differs from
         * oauthUnsupportedBrowserFound.
         */
        val manageBrowserSessionUnsupportedBrowserFound = AuthTokenEvent(
            screen = AuthTokenScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthTokenAction.SHOWN,
            actionSubject = AuthTokenActionSubject.ERROR,
            actionSubjectId = OAuthUnsupportedBrowserFound,
            type = AuthTokenEventType.UI
        )

        /**
         * Logged against MOBILE_AUTH_TOKEN_API, not the session management screen, to match the
         * other API-called events.
         */
        val manageBrowserSessionApiCalled = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthTokenAction.NONE_ACTION,
            actionSubject = AuthTokenActionSubject.NONE_SUBJECT,
            actionSubjectId = ManageBrowserSessionApiCalled,
            type = AuthTokenEventType.OPERATIONAL
        )

        /**
         * Builds a new event on every call instead of returning a preset; screen and subject id
         * are always taken from the arguments.
         */
        fun getErrorEvent(
            screen: AuthTokenScreen,
            actionSubjectId: AuthTokenActionSubjectId,
            isDisplayedToUser: Boolean,
            actionSubject: AuthTokenActionSubject? = null
        ): AuthTokenEvent {

            // The isDisplayedToUser flag chooses the shape, and the actionSubject argument is read
            // only in the else branch.
            return if (isDisplayedToUser) {
                // Example: getErrorEvent(MOBILE_OAUTH_SCREEN, OAuthCreateSessionTimeout, true)
                // gives SHOWN, ERROR, UI, the same shape as oauthNoBrowserFound, and any
                // actionSubject passed in is ignored.
                AuthTokenEvent(
                    screen = screen,
                    action = AuthTokenAction.SHOWN,
                    actionSubject = AuthTokenActionSubject.ERROR,
                    actionSubjectId = actionSubjectId,
                    type = AuthTokenEventType.UI
                )
            } else {
                // Example: getErrorEvent(MOBILE_AUTH_TOKEN_API, OAuthCreateSessionIO, false) with
                // no actionSubject gives FAILED, NONE_SUBJECT, OPERATIONAL.
                AuthTokenEvent(
                    screen = screen,
                    action = AuthTokenAction.FAILED,
                    actionSubject = actionSubject ?: AuthTokenActionSubject.NONE_SUBJECT,
                    actionSubjectId = actionSubjectId,
                    type = AuthTokenEventType.OPERATIONAL
                )
            }
        }
    }
}
