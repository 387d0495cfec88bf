/*
 * Runs the share form by keeping one ShareState and pushing every change to whichever view is
 * attached. It loads the share configuration and submits shares on coroutines in a main-dispatcher
 * scope. initialise is expected first, to set the restrictive default mode and start the
 * configuration load. bindContent must supply content before the share sheet or submit do
 * anything, because both return early without it. Selected ids are turned back into recipients
 * through the suggestion data source's idMap, and onOpened renews the origin id that tags links
 * and analytics.
 */
package com.atlassian.mobilekit.elements.share

import com.atlassian.mobilekit.elements.share.analytics.ShareAnalyticsTracker
import com.atlassian.mobilekit.elements.share.analytics.generateOriginIdForProduct
import com.atlassian.mobilekit.elements.share.provider.MultiSelectMapper
import com.atlassian.mobilekit.elements.share.provider.SuggestionProvider
import com.atlassian.mobilekit.elements.share.service.ShareException
import com.atlassian.mobilekit.elements.share.service.ShareMode
import com.atlassian.mobilekit.elements.share.service.ShareRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView
import com.atlassian.mobilekit.origintracing.OriginId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Drives the share screen: loads the share configuration, offers recipients as the user types,
 * checks the form and submits the share. The view may be attached and detached at any time; the
 * latest state is pushed to whichever view is attached.
 */
class SharePresenter(
    private var view: ShareViewContract?,
    private val config: ShareConfig,
    private val mapper: MultiSelectMapper,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    debounceTimeoutMs: Long = 200L,
    currentTimeMillis: () -> Long = { System.currentTimeMillis() }
) {

    // With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope,
    // so cancelChildren in cancel leaves the scope able to launch again.
    private val scope = CoroutineScope(SupervisorJob() + mainDispatcher)
    private val analyticsTracker = ShareAnalyticsTracker(config.atlassianAnalyticsTracking, currentTimeMillis)
    private val suggestionProvider = SuggestionProvider(config.userProvider)
    // The data source maps each recipient to a multi-select item with the mapper and debounces
    // queries by debounceTimeoutMs on the main dispatcher.
    private val suggestionDataSource = TypedSuggestionDataSource(
        suggestionProvider,
        { recipient: Recipient -> mapper.recipientToMultiSelectItem(recipient) },
        debounceTimeoutMs,
        mainDispatcher
    )

    private var content: ShareContent? = null
    // Replaced on every onOpened, so the native share link, the submitted link and the analytics
    // events of one opening all carry the same id.
    private var originId: OriginId = generateOriginIdForProduct(config.product)
    private var successListener: (() -> Unit)? = null

    // nativeShareVisible is taken from the config here and is not changed anywhere else in this
    // class.
    private var state = ShareState(
        loading = false,
        suggestionsLoading = false,
        adminMessageShown = false,
        submitEnabled = false,
        messageFieldShown = false,
        nativeShareVisible = config.enableNativeShare,
        title = "",
        userTextFieldHint = UserTextFieldHint.ENTER_NAME,
        noResultsMessage = NoResultsMessage.NONE
    )

    /**
     * Loads the share configuration, which decides whether emails can be invited and whether a
     * message can be added. Without a configuration only existing users can be shared to.
     */
    fun initialise() {
        // Until the configuration arrives, the provider offers no email entries and the hint asks
        // for a name. applyMode only writes state, and the updateState on the next line pushes it
        // to the view.
        applyMode(ShareMode.EXISTING_USERS_ONLY, emptyList())
        updateState(state.copy(loading = true))
        scope.launch {
            try {
                val response = config.shareService.getConfig()
                applyMode(response.mode, response.allowedDomains)
                updateState(state.copy(loading = false, messageFieldShown = response.allowComment))
            } catch (e: ShareException) {
                Sawyer.safe.e(TAG, e, "Failed to load the share configuration")
                // On failure the restrictive mode from before the load stays in place, and
                // messageFieldShown stays false.
                updateState(state.copy(loading = false))
            }
        }
    }

    // EXISTING_USERS_ONLY turns email off, ONLY_DOMAIN_BASED_INVITE limits email to
    // allowedDomains, and INVITE_NEEDS_APPROVAL shows the admin message. Any other mode allows
    // email to all domains.
    private fun applyMode(mode: ShareMode, allowedDomains: List<String>) {
        val allowEmail = mode != ShareMode.EXISTING_USERS_ONLY
        suggestionProvider.allowEmail = allowEmail
        suggestionProvider.allowAllDomains = mode != ShareMode.ONLY_DOMAIN_BASED_INVITE
        suggestionProvider.allowedDomains = allowedDomains
        state = state.copy(
            adminMessageShown = mode == ShareMode.INVITE_NEEDS_APPROVAL,
            userTextFieldHint = if (allowEmail) UserTextFieldHint.ENTER_NAME_OR_EMAIL else UserTextFieldHint.ENTER_NAME
        )
    }

    fun bindContent(content: ShareContent) {
        this.content = content
        updateState(state.copy(title = content.title))
    }

    fun onOpened() {
        originId = generateOriginIdForProduct(config.product)
        analyticsTracker.trackShareOpened()
    }

    fun setSuccessListener(listener: (() -> Unit)?) {
        successListener = listener
    }

    // Setting the view does not push state to it; call refreshView afterwards to show the current
    // state.
    fun setShareView(view: ShareViewContract?) {
        this.view = view
    }

    fun refreshView() {
        view?.updateState(state)
    }

    fun getSuggestionDataSource(): MultiSelectView.SuggestionDataSource = suggestionDataSource

    /**
     * The form can be sent once at least one recipient is chosen and every chosen entry is a user
     * or a complete email address.
     */
    fun validateForm(selectedIds: List<String>) {
        // map keeps null for ids missing from idMap, and null fails both type checks. For example,
        // ids ["a", "x"] with only "a" known give [user, null], which disables submit.
        val recipients = selectedIds.map { suggestionDataSource.idMap[it] }
        val valid = recipients.isNotEmpty() &&
            recipients.all { it is Recipient.UserRecipient || it is Recipient.EmailRecipient }
        updateState(state.copy(submitEnabled = valid))
    }

    fun onSuggestionsChanged(query: String, suggestionIds: List<String>) {
        val noResultsMessage = when {
            // The no-results hint appears only for a non-blank query with no suggestions, and it
            // offers email only when the current mode allows email.
            query.isBlank() || suggestionIds.isNotEmpty() -> NoResultsMessage.NONE
            suggestionProvider.allowEmail -> NoResultsMessage.NO_RESULTS_ENTER_EMAIL
            else -> NoResultsMessage.NO_RESULTS
        }
        updateState(state.copy(suggestionsLoading = false, noResultsMessage = noResultsMessage))
    }

    fun onShareSheetButtonClicked() {
        val content = content ?: return
        analyticsTracker.trackNativeShareOpened(originId)
        view?.openShareSheet(originId.addToUrl(content.url), content.title)
    }

    fun submitShare(message: String, selectedIds: List<String>) {
        val content = content ?: return
        // Unlike validateForm, ids missing from idMap are dropped silently here instead of
        // blocking the share.
        val recipients = selectedIds.mapNotNull { suggestionDataSource.idMap[it] }
            .filter { it is Recipient.UserRecipient || it is Recipient.EmailRecipient }
        // A typed message is sent only when the configuration allowed comments; otherwise the
        // request carries an empty string.
        val shareMessage = if (state.messageFieldShown) message else ""
        val request = ShareRequest(
            link = originId.addToUrl(content.url),
            ari = content.ari.toString(),
            type = content.type,
            title = content.title,
            recipients = recipients,
            message = shareMessage,
            originId = originId.id
        )
        updateState(state.copy(loading = true))
        scope.launch {
            try {
                config.shareService.submitShare(request)
                // The submit is tracked only after the service call returns without throwing.
                analyticsTracker.trackShareSubmitted(originId, recipients, shareMessage, state.messageFieldShown)
                updateState(state.copy(loading = false))
                // The success message is shown and the listener is invoked before the view is
                // asked to close.
                view?.showSuccessMessage()
                successListener?.invoke()
                view?.close()
            } catch (e: ShareException) {
                Sawyer.safe.e(TAG, e, "Failed to submit the share")
                updateState(state.copy(loading = false))
                view?.showFailureMessage()
            }
        }
    }

    /**
     * Stops the pending configuration load, submit and suggestion queries.
     */
    fun cancel() {
        suggestionDataSource.cancel()
        // Cancels the children but not the scope itself, so a later initialise or submitShare can
        // still launch.
        scope.coroutineContext.cancelChildren()
    }

    fun onDismissed() {
        analyticsTracker.trackShareCancelled()
    }

    // Every state change except applyMode's goes through here. The state is stored even when no
    // view is attached, so refreshView can show it later.
    private fun updateState(newState: ShareState) {
        state = newState
        view?.updateState(newState)
    }

    private companion object {
        const val TAG = "SharePresenter"
    }
}
