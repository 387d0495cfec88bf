/*
 * Defines prebuilt analytics events for authentication flows: login, invitations, sign-up, email
 * verification, joinable sites, site creation, site switching, site ready, storage migration and
 * account bookkeeping. Each event is an AuthEvent built from five named parts: a screen, an
 * action, an action subject, a subject id and an event type. Fixed events are vals on the
 * companion. They are created once, when the companion is initialised, and every read returns that
 * same instance. Events that need an account id or a caller-chosen screen come from companion
 * functions, which build a new AuthEvent on each call. The nested enums supply the screen, action
 * and subject values, and most of them pair each constant with a string name.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics.AuthEvent

/**
 * The class has no instance state of its own. Everything callers use lives in the companion or the
 * nested enums, so no instance needs to be constructed to reach an event.
 */
class GASAuthEvents {

    companion object {

        /**
         * Builds a new TRACK event on each call to record a finished login on the mobile login
         * screen. The account id reaches the event only through the subject id
         * CompleteLogin(accountId); screen, action LOGGEDIN and subject ACCOUNT are fixed. Compare
         * loginSuccess, a shared UI event on the same screen that carries no account id.
         */
        fun getLoginCompleteEventForAccountId(accountId: String) = AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.LOGGEDIN,
            subject = AuthActionSubject.ACCOUNT,
            actionSubjectId = CompleteLogin(accountId),
            eventType = AuthEventType.TRACK
        )

        /**
         * Has the same shape as the login variant, but with action CREATED on the invite-receive
         * screen. The invite, sign-up, verify-email and site-ready completion functions all use
         * CREATED, ACCOUNT and TRACK. They differ only in screen and subject id, so a consumer
         * tells them apart by those two fields.
         */
        fun getProcessInviteCompleteEventForAccountId(accountId: String) = AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.CREATED,
            subject = AuthActionSubject.ACCOUNT,
            actionSubjectId = CompleteProcessInvite(accountId),
            eventType = AuthEventType.TRACK
        )

        /**
         * Sign-up completion, keyed by account. processSignupSuccessful sits on the same screen
         * but is a shared UI event with CREATED_SUCCESS and no account id, so the two are separate
         * records of the same flow.
         */
        fun getProcessSignupCompleteEventForAccountId(accountId: String) = AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.CREATED,
            subject = AuthActionSubject.ACCOUNT,
            actionSubjectId = CompleteSignup(accountId),
            eventType = AuthEventType.TRACK
        )

        /**
         * Verify-email completion, built per call like the other completion functions. No function
         * in this class checks accountId, so an empty or blank string is handed to
         * CompleteProcessVerifyEmail as given.
         */
        fun getProcessVerifyEmailCompleteEventForAccountId(accountId: String) = AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.CREATED,
            subject = AuthActionSubject.ACCOUNT,
            actionSubjectId = CompleteProcessVerifyEmail(accountId),
            eventType = AuthEventType.TRACK
        )

        /**
         * Site-ready completion. siteReadyStart marks the view of the same screen with
         * NoneSubjectId and type SCREEN, while this function records the outcome as TRACK with the
         * caller's account id.
         */
        fun getSiteIsReadyCompleteEventForAccountId(accountId: String) = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.CREATED,
            subject = AuthActionSubject.ACCOUNT,
            actionSubjectId = SiteReadyComplete(accountId),
            eventType = AuthEventType.TRACK
        )

        /**
         * Chooses one of two event shapes from isDisplayedToUser alone. The screen and
         * actionSubjectId are copied into either branch unchanged. The optional actionSubject is
         * read only when the error is not shown to the user.
         */
        fun getErrorEvent(
            screen: AuthScreen,
            actionSubjectId: AuthActionSubjectId,
            isDisplayedToUser: Boolean,
            actionSubject: AuthActionSubject? = null
        ) = if (isDisplayedToUser) {
            // An error shown to the user becomes a UI event with action SHOWN and subject ERROR,
            // and any actionSubject passed in is ignored. For example,
            // getErrorEvent(MOBILE_LOGIN_SCREEN, LoginErrorStorageFailed, true) yields the same
            // five field values as the prebuilt loginStorageFailure.
            AuthEvent(
                    screen = screen,
                    action = AuthAction.SHOWN,
                    subject = AuthActionSubject.ERROR,
                    actionSubjectId = actionSubjectId,
                    eventType = AuthEventType.UI
            )
        } else {
            // An error not shown to the user becomes an OPERATIONAL event with action FAILED. When
            // actionSubject is null (the default), NONE_SUBJECT is used. For example,
            // getErrorEvent(MOBILE_CREATE_SITE_SCREEN, id, false,
            // CLOUD_NAME_AVAILABILITY_REST_API) gives screen MOBILE_CREATE_SITE_SCREEN, action
            // FAILED, subject CLOUD_NAME_AVAILABILITY_REST_API and type OPERATIONAL.
            AuthEvent(
                    screen = screen,
                    action = AuthAction.FAILED,
                    subject = actionSubject ?: AuthActionSubject.NONE_SUBJECT,
                    actionSubjectId = actionSubjectId,
                    eventType = AuthEventType.OPERATIONAL
            )
        }

        /**
         * Screen-view event. All twelve SCREEN events in this class use NONE_ACTION, NONE_SUBJECT
         * and NoneSubjectId, so the screen field is the only thing that separates one view from
         * another.
         */
        val loginStart = AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * View of the invite-receive screen. The invite errors, account restore and cancel events
         * below use the same screen.
         */
        val processInviteStart = AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Uses a separate screen constant from loginStart, so views of the two login screens
         * report different screen names.
         */
        val loginAtlassianAccountStart = AuthEvent(
                screen = AuthScreen.MOBILE_ATLASSIAN_LOGIN_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = NoneSubjectId,
                eventType = AuthEventType.SCREEN
        )

        /**
         * loginButtonClicked and loginCancel are both UI clicks on a BUTTON on the login screen.
         * They differ only in their subject ids, LoginButton and LoginCancel.
         */
        val loginButtonClicked = AuthEvent(
                screen = AuthScreen.MOBILE_LOGIN_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = LoginButton,
                eventType = AuthEventType.UI
        )

        /**
         * The cancel click on the main login screen. It has its own subject id, LoginCancel, and
         * does not share the CancelAtlassianAccountLogin id that the other cancel events use.
         */
        val loginCancel = AuthEvent(
                screen = AuthScreen.MOBILE_LOGIN_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = LoginCancel,
                eventType = AuthEventType.UI
        )

        /**
         * All five account-restored events (login, invite, sign-up, verify-email and site ready)
         * are OPERATIONAL with NONE_ACTION and NONE_SUBJECT. Each event's subject id alone records
         * the outcome.
         */
        val loginAccountRestore = AuthEvent(
                screen = AuthScreen.MOBILE_LOGIN_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = LoginAccountRestored,
                eventType = AuthEventType.OPERATIONAL
        )

        /**
         * A UI event with action LOGGEDIN_SUCCESS and subject ACCOUNT, but no account id. Use
         * getLoginCompleteEventForAccountId when the account is needed in the event.
         */
        val loginSuccess = AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.LOGGEDIN_SUCCESS,
            subject = AuthActionSubject.ACCOUNT,
            actionSubjectId = LoginSuccess,
            eventType = AuthEventType.UI
        )

        /**
         * CancelAtlassianAccountLogin is the subject id here and also for loginInviteCancel,
         * processSignupCanceled and processVerifyEmailCanceled. All four share CLICKED, BUTTON and
         * UI, so in reports only the screen field separates them.
         */
        val loginAtlassianAccountCancel = AuthEvent(
                screen = AuthScreen.MOBILE_ATLASSIAN_LOGIN_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = CancelAtlassianAccountLogin,
                eventType = AuthEventType.UI
        )

        /**
         * Storage failure shown to the user, in the SHOWN/ERROR/UI shape that getErrorEvent
         * produces when isDisplayedToUser is true.
         */
        val loginStorageFailure = AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.SHOWN,
            subject = AuthActionSubject.ERROR,
            actionSubjectId = LoginErrorStorageFailed,
            eventType = AuthEventType.UI
        )

        /**
         * Recorded as an OPERATIONAL event with no action or subject, not in the SHOWN/ERROR shape
         * used by loginStorageFailure. A consumer filtering on subject ERROR will not find it.
         */
        val loginAccountConsumedError = AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = LoginErrorAccountConsumed,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The sign-up button click is reported against the login screen, not MOBILE_SIGNUP_SCREEN.
         */
        val signupClicked = AuthEvent(
                screen = AuthScreen.MOBILE_LOGIN_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = SignUpButton,
                eventType = AuthEventType.UI
        )

        /**
         * An OPERATIONAL outcome, also reported against the login screen, not the sign-up screen.
         */
        val signUpNoValidResult = AuthEvent(
                screen = AuthScreen.MOBILE_LOGIN_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = SignUpInvalidResult,
                eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Account restored during invite processing. It has the same shape as loginAccountRestore,
         * with a different screen and subject id.
         */
        val processInviteAccountRestored = AuthEvent(
                screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = ProcessInvitationAccountRestored,
                eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Storage failure during invite processing. It uses the same SHOWN/ERROR/UI shape as
         * loginStorageFailure, but on the invite-receive screen.
         */
        val processInviteStorageFailure = AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.SHOWN,
            subject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessInvitationStorageFailed,
            eventType = AuthEventType.UI
        )

        /**
         * The invalid, expired and unexpected-host invitation errors share every field except the
         * subject id.
         */
        val processInviteInvalidInvitation = AuthEvent(
                screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessInvitationInvalidInvitation,
                eventType = AuthEventType.UI
        )

        val processInviteExpiredInvitation = AuthEvent(
                screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessInvitationExpiredInvitation,
                eventType = AuthEventType.UI
        )

        val processInviteUnexpectedHostError = AuthEvent(
                screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessInvitationUnexpectedHostError,
                eventType = AuthEventType.UI
        )

        /**
         * Uses NONE_ACTION and NONE_SUBJECT with type UI, unlike the neighbouring invite errors,
         * which use SHOWN and ERROR. A consumer filtering on subject ERROR or action SHOWN will
         * not see this event.
         */
        val processInviteAccountExistsWithEmailAndSite = AuthEvent(
                screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = ProcessInvitationAccountExistsWithEmailAndSite,
                eventType = AuthEventType.UI
        )

        /**
         * General invite failure shown to the user. For a failure that is not displayed,
         * getErrorEvent with isDisplayedToUser false gives an OPERATIONAL FAILED event instead.
         */
        val processInvitationFailed = AuthEvent(
                screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessInvitationFailed,
                eventType = AuthEventType.UI
        )

        val processInvitationEmailMismatch = AuthEvent(
                screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessInvitationEmailMismatch,
                eventType = AuthEventType.UI
        )

        /**
         * Reported against the invite-receive screen, not the login screen. Its subject id is the
         * shared CancelAtlassianAccountLogin.
         */
        val loginInviteCancel = AuthEvent(
                screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = CancelAtlassianAccountLogin,
                eventType = AuthEventType.UI
        )

        /**
         * Sign-up screen view, in the same SCREEN shape as the other views.
         */
        val processSignupStarted = AuthEvent(
                screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = NoneSubjectId,
                eventType = AuthEventType.SCREEN)

        val processSignupAccountRestored = AuthEvent(
                screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = ProcessSignupAccountRestored,
                eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The full-account and partial-account storage failures on sign-up share every field
         * except the subject id.
         */
        val processSignupStorageFailed = AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.SHOWN,
            subject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessSignupStorageFailed,
            eventType = AuthEventType.UI
        )

        val processSignupPartialAccountStorageFailed = AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.SHOWN,
            subject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessSignupPartialAccountStorageFailed,
            eventType = AuthEventType.UI
        )

        val processSignupFailed = AuthEvent(
                screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessSignUpFailed,
                eventType = AuthEventType.UI
        )

        /**
         * Sign-up cancel. It shares the CancelAtlassianAccountLogin subject id, so only
         * MOBILE_SIGNUP_SCREEN marks it as a sign-up cancel.
         */
        val processSignupCanceled = AuthEvent(
                screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = CancelAtlassianAccountLogin,
                eventType = AuthEventType.UI
        )

        /**
         * The only event in this class with CREATED_SUCCESS. It is a UI event without an account
         * id, alongside the TRACK event from getProcessSignupCompleteEventForAccountId.
         */
        val processSignupSuccessful = AuthEvent(
                screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
                action = AuthAction.CREATED_SUCCESS,
                subject = AuthActionSubject.ACCOUNT,
                actionSubjectId = ProcessSignupSuccessful,
                eventType = AuthEventType.UI
        )

        /**
         * Verify-email screen view. The verify-email errors and outcomes below all use this
         * screen.
         */
        val processVerifyEmailStarted = AuthEvent(
                screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = NoneSubjectId,
                eventType = AuthEventType.SCREEN
        )

        /**
         * The invalid, expired, unexpected-host and mismatch verify-email errors share the
         * SHOWN/ERROR/UI shape and differ only in subject id.
         */
        val processVerifyEmailInvalid = AuthEvent(
                screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessVerifyEmailInvalid,
                eventType = AuthEventType.UI
        )

        val processVerifyEmailExpired = AuthEvent(
                screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessVerifyEmailExpired,
                eventType = AuthEventType.UI
        )

        val processVerifyEmailUnExpectedHost = AuthEvent(
                screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessVerifyEmailUnExpectedHost,
                eventType = AuthEventType.UI
        )

        val processVerifyEmailMismatch = AuthEvent(
                screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessVerifyEmailMismatch,
                eventType = AuthEventType.UI
        )

        /**
         * Partial-account and restored outcomes on verify-email are OPERATIONAL with no action or
         * subject.
         */
        val processVerifyEmailPartialAccountExists = AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ProcessVerifyEmailPartialAccountExists,
            eventType = AuthEventType.OPERATIONAL
        )

        val processVerifyEmailAccountRestored = AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ProcessVerifyEmailAccountRestored,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Verify-email cancel. Like the other flow cancels, it uses CancelAtlassianAccountLogin.
         */
        val processVerifyEmailCanceled = AuthEvent(
                screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = CancelAtlassianAccountLogin,
                eventType = AuthEventType.UI
        )

        val processVerifyEmailFailed = AuthEvent(
                screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessVerifyEmailFailed,
                eventType = AuthEventType.UI
        )

        /**
         * Its subject id is ProcessVerifyEmailPersisteceFailed, and the partial-account variant
         * below uses a separate id. Changing either id changes which failure a consumer sees.
         */
        val processVerifyEmailStorageFailed = AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.SHOWN,
            subject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessVerifyEmailPersisteceFailed,
            eventType = AuthEventType.UI
        )

        val processVerifyEmailPartialAccountStorageFailed = AuthEvent(
                screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = ProcessVerifyEmailPartialAccountStorageFailed,
                eventType = AuthEventType.UI
        )

        /**
         * A UI event with NONE_ACTION and a dedicated subject id. joinableSitesViewed is the
         * separate SCREEN event, with NoneSubjectId, for the same screen.
         */
        val joinableSitesFlowStarted = AuthEvent(
                screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = JoinableSitesFlowStarted,
                eventType = AuthEventType.UI
        )

        val joinableSitesViewed = AuthEvent(
                screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = NoneSubjectId,
                eventType = AuthEventType.SCREEN
        )

        /**
         * View of the join-site progress screen. The reverify-email continue and cancel clicks use
         * this screen too.
         */
        val joinSiteProgressStarted = AuthEvent(
                screen = AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = NoneSubjectId,
                eventType = AuthEventType.SCREEN
        )

        /**
         * The join click on the joinable-sites screen, recorded with the JoinSite subject id.
         */
        val joinClicked = AuthEvent(
                screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = JoinSite,
                eventType = AuthEventType.UI
        )

        /**
         * The continue and cancel choices for reverifying email are BUTTON clicks on the progress
         * screen. They differ only in subject id.
         */
        val joinSiteContinueToReverifyEmail = AuthEvent(
                screen = AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = JoinSiteContinueToReverifyEmail,
                eventType = AuthEventType.UI
        )

        val joinSiteCancelReverifyEmail = AuthEvent(
                screen = AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = JoinSiteCancelReverifyEmail,
                eventType = AuthEventType.UI
        )

        /**
         * Cancel on the joinable-sites screen. Unlike the login-flow cancels, it has its own
         * subject id, JoinableSitesCanceled.
         */
        val joinableSitesCanceled = AuthEvent(
                screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = JoinableSitesCanceled,
                eventType = AuthEventType.UI
        )

        /**
         * CreateSite is also the subject id of createSiteButtonClicked. Here it is a LIST_ITEM on
         * the joinable-sites screen; there it is a BUTTON on the create-site screen.
         */
        val joinableSitesCreateSite = AuthEvent(
                screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.LIST_ITEM,
                actionSubjectId = CreateSite,
                eventType = AuthEventType.UI
        )

        /**
         * A joinable site chosen from the list, as a LIST_ITEM click.
         */
        val joinableSitesSiteSelected = AuthEvent(
                screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.LIST_ITEM,
                actionSubjectId = JoinableSite,
                eventType = AuthEventType.UI
        )

        /**
         * The no-sites and complete outcomes for joinable sites are OPERATIONAL with no action or
         * subject.
         */
        val joinableSitesNoSite = AuthEvent(
                screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = JoinableSitesFlowNoSites,
                eventType = AuthEventType.OPERATIONAL)

        val joinableSitesComplete = AuthEvent(
                screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = JoinableSitesComplete,
                eventType = AuthEventType.OPERATIONAL)

        /**
         * View of the site switcher, which uses a bottom-sheet screen constant rather than a full
         * screen.
         */
        val siteSwitcherStart = AuthEvent(
                screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = NoneSubjectId,
                eventType = AuthEventType.SCREEN
        )

        /**
         * The only event in this class that uses action DISMISSED or subject BOTTOM_SHEET.
         */
        val siteSwitcherCancel = AuthEvent(
                screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
                action = AuthAction.DISMISSED,
                subject = AuthActionSubject.BOTTOM_SHEET,
                actionSubjectId = SiteSwitcherCancel,
                eventType = AuthEventType.UI
        )

        /**
         * The add-sites entry in the switcher list.
         */
        val siteSwitcherAddSitesClicked = AuthEvent(
                screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.LIST_ITEM,
                actionSubjectId = SiteSwitcherAddSitesClicked,
                eventType = AuthEventType.UI
        )

        /**
         * The account-invalid and invalid-URL switcher errors use the SHOWN/ERROR/UI shape.
         */
        val siteSwitcherAccountInvalid = AuthEvent(
                screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = SiteSwitcherAccountInvalid,
                eventType = AuthEventType.UI
        )

        val siteSwitcherInvalidUrl = AuthEvent(
                screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = SiteSwitcherInvalidUrl,
                eventType = AuthEventType.UI
        )

        /**
         * SiteSelected is shared with availableSiteSelected, which is a TRACK event on the
         * select-site screen. This one is a UI event on the switcher.
         */
        val siteSwitcherSiteSelected = AuthEvent(
                screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.LIST_ITEM,
                actionSubjectId = SiteSelected,
                eventType = AuthEventType.UI
        )

        /**
         * Availability error on the create-site screen, recorded with the CnasAvailability subject
         * id.
         */
        val cnasAvailabiltyError = AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = CnasAvailability,
                eventType = AuthEventType.UI
        )

        /**
         * The only event in this class with subject INFO. It records a positive availability
         * result as SHOWN rather than as an error.
         */
        val cnasSiteNameAvailable = AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.INFO,
                actionSubjectId = CnasSiteNameAvailable,
                eventType = AuthEventType.UI
        )

        /**
         * The create-site and create-site-progress views are separate SCREEN events with different
         * screen constants.
         */
        val createSiteStarted = AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = NoneSubjectId,
                eventType = AuthEventType.SCREEN
        )

        val createSiteProgressStarted = AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = NoneSubjectId,
                eventType = AuthEventType.SCREEN
        )

        /**
         * A UI event with NONE_ACTION, recorded when site creation starts for a pending account.
         * The plain createSiteStarted view uses type SCREEN.
         */
        val createSiteStartedForPendingAccount = AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = CreateSiteStartedForPendingAccount,
                eventType = AuthEventType.UI
        )

        /**
         * The create-site button click. It shares the CreateSite id with the joinable-sites list
         * item.
         */
        val createSiteButtonClicked = AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = CreateSite,
                eventType = AuthEventType.UI
        )

        /**
         * Fatal error on the create-site progress screen, recorded with the SiteReadyFatal subject
         * id.
         */
        val createSiteFatalError = AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
                action = AuthAction.SHOWN,
                subject = AuthActionSubject.ERROR,
                actionSubjectId = SiteReadyFatal,
                eventType = AuthEventType.UI
        )

        /**
         * Completion on the progress screen. It is a UI event with no action or subject, not a
         * TRACK event.
         */
        val createSiteCompleted = AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = CreateSiteComplete,
                eventType = AuthEventType.UI
        )

        /**
         * Cancel click on the create-site progress screen, with its own CreateSiteCanceled id.
         */
        val createSiteCanceled = AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
                action = AuthAction.CLICKED,
                subject = AuthActionSubject.BUTTON,
                actionSubjectId = CreateSiteCanceled,
                eventType = AuthEventType.UI
        )

        @JvmStatic
        val selectSiteStarted = AuthEvent(
            screen = AuthScreen.MOBILE_SELECT_SITE_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Cancel click on the select-site screen, with its own CancelSelectSite id.
         */
        @JvmStatic
        val selectSiteCanceled = AuthEvent(
            screen = AuthScreen.MOBILE_SELECT_SITE_SCREEN,
            action = AuthAction.CLICKED,
            subject = AuthActionSubject.BUTTON,
            actionSubjectId = CancelSelectSite,
            eventType = AuthEventType.UI
        )

        /**
         * A TRACK event, although the switcher's siteSwitcherSiteSelected, which has the same
         * subject id, is UI.
         */
        @JvmStatic
        val availableSiteSelected = AuthEvent(
            screen = AuthScreen.MOBILE_SELECT_SITE_SCREEN,
            action = AuthAction.CLICKED,
            subject = AuthActionSubject.LIST_ITEM,
            actionSubjectId = SiteSelected,
            eventType = AuthEventType.TRACK
        )

        /**
         * The three MOBILE_AUTH_API events are all OPERATIONAL with no action or subject. Each
         * subject id names the API outcome or call.
         */
        @JvmStatic
        val loginErrorAccountNotSignedIn = AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ErrorAccountNotSignedin,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Records a call to the direct-login API as an OPERATIONAL event on MOBILE_AUTH_API.
         */
        @JvmStatic
        val directLoginApiCalled = AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = StartDirectLoginApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Records a call to the browser-session API in the same shape as directLoginApiCalled.
         */
        @JvmStatic
        val manageBrowserSessionApiCalled = AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ManageBrowserSessionApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Site-ready screen view. It pairs with getSiteIsReadyCompleteEventForAccountId for the
         * outcome.
         */
        val siteReadyStart = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        val siteReadyAccountRestored = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyAccountRestored,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The four account-exists variants on site ready share every field except the subject id,
         * which records whether the account is full or partial and whether a new site exists.
         */
        val siteReadyAccountExistsWithNewSite = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyAccountExistsWithNewSite,
            eventType = AuthEventType.OPERATIONAL
        )

        val siteReadyAccountExistsWithoutNewSite = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyAccountExistsWithOutNewSite,
            eventType = AuthEventType.OPERATIONAL
        )

        val siteReadyPartialAccountExistsWithNewSite = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyPartialAccountExistsWithNewSite,
            eventType = AuthEventType.OPERATIONAL
        )

        val siteReadyPartialAccountExistsWithoutNewSite = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyPartialAccountWithoutNewSite,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The login-required, invalid-link and storage-failure site-ready errors use the
         * SHOWN/ERROR/UI shape.
         */
        val siteReadyErrorLoginRequired = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.SHOWN,
            subject = AuthActionSubject.ERROR,
            actionSubjectId = SiteReadyErrorLoginRequired,
            eventType = AuthEventType.UI
        )

        val siteReadyErrorInvalidLink = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.SHOWN,
            subject = AuthActionSubject.ERROR,
            actionSubjectId = SiteReadyErrorInvalidLink,
            eventType = AuthEventType.UI
        )

        val siteReadyErrorStorageFailure = AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.SHOWN,
            subject = AuthActionSubject.ERROR,
            actionSubjectId = SiteReadyErrorStorageFailure,
            eventType = AuthEventType.UI
        )

        /**
         * All six events on MOBILE_DATAKIT_MIGRATION are OPERATIONAL with NONE_ACTION and
         * NONE_SUBJECT. Only the subject id marks the migration stage or fallback.
         */
        val dataKitMigrationStarted = AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitMigrationStarted,
            eventType = AuthEventType.OPERATIONAL
        )

        val dataKitMigrationFailed = AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitMigrationFailed,
            eventType = AuthEventType.OPERATIONAL
        )

        val dataKitMigrationSuccess = AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitMigrationSuccess,
            eventType = AuthEventType.OPERATIONAL
        )

        val dataKitFallBackToFileStore = AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitFallBackToFileStore,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Migration to the secure store. It differs from dataKitFallBackToFileStore only in
         * subject id.
         */
        val dataKitMigrateToSecureStore = AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitMigrateToSecureStore,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The secure-store stability exception is also recorded as an OPERATIONAL migration event,
         * not as a SHOWN error.
         */
        val dataKitSecureStoreStabilityException = AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            subject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DatakitSecureStoreStabilityException,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The account-added and account-removed events are OPERATIONAL events on the auth state
         * store screen constant.
         */
        val loginAccountAddedNew = AuthEvent(
                screen = AuthScreen.MOBILE_AUTH_STATE_STORE,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = LoginAccountAddedNew,
                eventType = AuthEventType.OPERATIONAL
        )

        val loginAccountRemoved = AuthEvent(
                screen = AuthScreen.MOBILE_AUTH_STATE_STORE,
                action = AuthAction.NONE_ACTION,
                subject = AuthActionSubject.NONE_SUBJECT,
                actionSubjectId = LoginAccountRemoved,
                eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The only event in this class with action REPORT. It pairs that action with subject
         * ACCOUNT and type OPERATIONAL.
         */
        val accountStatsEvent = AuthEvent(
                screen = AuthScreen.MOBILE_AUTH_ACCOUNT_STAT_SCREEN,
                action = AuthAction.REPORT,
                subject = AuthActionSubject.ACCOUNT,
                actionSubjectId = AccountStatsSubjectId,
                eventType = AuthEventType.OPERATIONAL
        )
    }

    /**
     * Event category. In this class, SCREEN is used only for screen views; UI for clicks, shown
     * errors and some state events; TRACK for the account-completion functions and
     * availableSiteSelected; and OPERATIONAL for background outcomes and for getErrorEvent's
     * hidden branch. It carries no string field, unlike the enums below.
     */
    enum class AuthEventType {
        SCREEN, UI, TRACK, OPERATIONAL
    }

    /**
     * Each constant holds the string that screenName returns, and that string does not always
     * follow the constant name. For example, MOBILE_SIGNUP_SCREEN gives
     * "mobileAtlassianAccountSignupScreen" and MOBILE_AUTH_ACCOUNT_STAT_SCREEN gives
     * "mobileAuthAccountStat".
     */
    enum class AuthScreen(val screenName: String) {

        /**
         * Some constants pass screenName by name and others pass it positionally. Both forms set
         * the same single property.
         */
        MOBILE_LOGIN_SCREEN(screenName = "mobileLoginScreen"),
        MOBILE_ATLASSIAN_LOGIN_SCREEN("mobileAtlassianLoginScreen"),
        MOBILE_INVITE_RECEIVE_SCREEN(screenName = "mobileInviteReceiveScreen"),
        MOBILE_VERIFY_EMAIL_SCREEN(screenName = "mobileVerifyEmailScreen"),
        MOBILE_SIGNUP_SCREEN(screenName = "mobileAtlassianAccountSignupScreen"),
        MOBILE_TOKEN_FLOW_SCREEN(screenName = "mobileTokenFlowScreen"),

        MOBILE_JOINABLE_SITES_SCREEN(screenName = "mobileJoinableSitesScreen"),
        MOBILE_JOIN_SITE_PROGRESS_SCREEN("mobileJoinSiteProgressScreen"),

        MOBILE_CREATE_SITE_SCREEN(screenName = "mobileCreateSiteScreen"),
        MOBILE_CREATE_SITE_PROGRESS_SCREEN("mobileCreateSiteProgressScreen"),

        MOBILE_SITE_SWITCHER_BOTTOM_SHEET(screenName = "mobileSiteSwitcherBottomSheet"),
        MOBILE_SELECT_SITE_SCREEN("mobileSelectSiteScreen"),
        MOBILE_SITE_READY_SCREEN("mobileSiteReadyScreen"),

        MOBILE_LOGIN_USE_CASE_NOT_A_SCREEN("mobileAuthLoginUseCase"),
        MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN("mobileAuthSignupUseCase"),

        MOBILE_AUTH_API("mobileAuthApi"),
        MOBILE_DATAKIT_MIGRATION("mobileDataKitMigration"),
        MOBILE_AUTH_STATE_STORE("mobileAuthStateStore"),
        MOBILE_AUTH_DATA_KIT("mobileAuthDataKit"),
        MOBILE_AUTH_ACCOUNT_STAT_SCREEN("mobileAuthAccountStat")
    }

    /**
     * actionName holds the string for each action. For example, LOGGEDIN_SUCCESS gives
     * "loggedInSuccess" and NONE_ACTION gives "none".
     */
    enum class AuthAction(val actionName: String) {

        NONE_ACTION("none"),
        CLICKED("clicked"),
        SHOWN("shown"),
        LOGGEDIN("loggedIn"),
        CREATED("created"),
        DISMISSED("dismissed"),
        LOGGEDIN_SUCCESS("loggedInSuccess"),
        CREATED_SUCCESS("createdSuccess"),
        FAILED("failed"),
        REPORT("report")
    }

    /**
     * subjectName holds the string for each subject, and INFO gives "information". The entries
     * from AVAILABLE_SITES_REST_API down can be passed as getErrorEvent's actionSubject, which
     * sets the subject only for errors not shown to the user.
     */
    enum class AuthActionSubject(val subjectName: String) {

        NONE_SUBJECT("none"),
        BUTTON("button"),
        LIST_ITEM("listItem"),
        BOTTOM_SHEET("bottomSheet"),
        ACCOUNT("account"),
        ERROR("error"),
        INFO("information"),
        AVAILABLE_SITES_REST_API("mobileAvailableSitesRestApi"),
        USER_PROFILE_REST_API("mobileUserProfileRestApi"),
        TOKEN_INFO_REST_API("mobileTokenInfoRestApi"),
        JOINABLE_SITES_REST_API("mobileJoinableSitesRestApi"),
        JOIN_SITE_REST_API("mobileJoinSiteRestApi"),
        CREATE_CLOUD_REST_API("mobileCreateCloudRestApi"),
        CREATE_CLOUD_PROGRESS_REST_API("mobileCreateCloudProgressRestApi"),
        CLOUD_NAME_AVAILABILITY_REST_API("mobileCloudNameAvailabilityRestApi")
    }

    /**
     * Pairs each failure reason with a lowercase camel-case string in reason. For example,
     * NO_CONNECTIVITY gives "noConnectivity" and EMPTY_RESULT gives "emptyResult".
     */
    enum class AuthRestApiErrorReason(val reason: String) {

        TIMEOUT("timeout"),
        IO("io"),
        NO_CONNECTIVITY("noConnectivity"),
        WRONG_CREDENTIALS("wrongCredentials"),
        BAD_REQUEST("badRequest"),
        UNKNOWN("unknown"),
        EMPTY_RESULT("emptyResult")
    }

}
