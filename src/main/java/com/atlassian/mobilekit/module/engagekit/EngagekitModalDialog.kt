/*
 * Shows an engagement message as a modal dialog. Its title, body, optional image and one or two
 * action buttons come from a ComponentViewModel kept in the fragment arguments. createInstance
 * packs the parent id, message id and view model into those arguments. updateServices must then
 * inject the analytics tracker and the data service, or onResume dismisses the dialog. Button
 * clicks and clicking outside all end in handleDismiss, which starts a stop-message use case and
 * records a hidden event only once, guarded by messageStopped.
 */
package com.atlassian.mobilekit.module.engagekit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.module.atlaskit.components.dialog.ModalDialogFragment
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.EngageKitUseCaseType
import com.atlassian.mobilekit.module.engagekit.databinding.EngagekitModalDialogTemplateBinding
import com.atlassian.mobilekit.module.engagekit.remote.Action

class EngagekitModalDialog : ModalDialogFragment() {
    /**
     * Set only through updateServices, and only when the arguments carry a message id; otherwise
     * it stays null.
     */
    private var engageKitData: EngageKitData? = null
    /**
     * Stops handleDismiss from running the stop use case and the hidden tracking more than once
     * when several dismiss paths fire.
     */
    private var messageStopped = false
    private var userTracker: EngageKitAnalytics? = null

    /**
     * Both getters read literal keys that must match the PARENT_ID and MESSAGE_ID constants
     * createInstance writes with.
     */
    internal val parentId: String?
        get() = arguments?.getString("PARENT_ID")

    internal val messageId: String?
        get() = arguments?.getString("MESSAGE_ID")

    internal fun updateServices(
        newTracker: EngageKitAnalytics,
        ekData: EngageKitData,
    ) {
        this.userTracker = newTracker
        // Without a message id the data service is dropped, so engageKitData stays null and
        // onResume will dismiss the dialog.
        if (messageId != null) {
            this.engageKitData = ekData
        }
    }

    override fun onResume() {
        super.onResume()
        // The services live only in fields, so an instance that never received updateServices
        // closes itself here.
        if (userTracker == null || engageKitData == null) {
            // Services are not available, so the dialog cannot be handled.
            performDismissAction()
        }
    }

    override fun dismissedByClickingOut() {
        handleDismiss()
    }

    override fun getCustomDialogContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val componentViewModel =
            arguments?.getParcelable<ComponentViewModel>(COMPONENT_VIEW_MODEL_PARAM)
        // Inflated with a null parent and attachToParent false; the returned root becomes the
        // dialog's custom content.
        val binding = EngagekitModalDialogTemplateBinding.inflate(inflater, null, false)

        // If the arguments hold no view model, the layout is returned with its default content.
        componentViewModel?.let { viewModel ->
            binding.modalImage?.let { modalImage ->
                val imageUrl = viewModel.imageUrl
                if (imageUrl != null) {
                    modalImage.load(ImageModel.URL(imageUrl))
                } else {
                    modalImage.visibility = View.GONE
                }
            }
            binding.modalTitle.text = viewModel.title
            binding.modalBody.text = viewModel.body

            val primaryButton = binding.primaryButton
            setupActionButton(
                viewModel.primaryAction,
                primaryButton,
                viewModel,
                EngageKitAnalytics.ButtonType.PRIMARY,
            )

            val secondaryButton = binding.secondaryButton
            // The primary action is always bound, while a missing secondary action hides its
            // button.
            viewModel.secondaryAction?.let { secondaryAction ->
                setupActionButton(
                    secondaryAction,
                    secondaryButton,
                    viewModel,
                    EngageKitAnalytics.ButtonType.SECONDARY,
                )
            } ?: run {
                secondaryButton.visibility = View.GONE
            }
        }

        return binding.root
    }

    private fun setupActionButton(
        action: Action,
        buttonView: android.widget.Button,
        viewModel: ComponentViewModel,
        buttonType: EngageKitAnalytics.ButtonType,
    ) {
        // Both branches dismiss first and then track the click with the button type; a Link also
        // opens its URL afterwards.
        when (action) {
            is Action.Dismiss -> {
                buttonView.text = action.text
                buttonView.setOnClickListener {
                    performDismissAction()
                    userTracker?.trackButtonClicked(
                        viewModel.messageId,
                        viewModel.variationId,
                        viewModel.componentIndex,
                        buttonType,
                    )
                }
            }

            is Action.Link -> {
                buttonView.text = action.text
                buttonView.setOnClickListener {
                    performDismissAction()
                    userTracker?.trackButtonClicked(
                        viewModel.messageId,
                        viewModel.variationId,
                        viewModel.componentIndex,
                        buttonType,
                    )
                    // If no app can handle the ACTION_VIEW intent, the exception is swallowed; by
                    // then the dialog is dismissed and the click is tracked.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
                        startActivity(intent)
                    } catch (ignore: ActivityNotFoundException) {
                    }
                }
            }
        }
    }

    /**
     * dismiss() closes the fragment, and handleDismiss then does the same stop and tracking work
     * that dismissedByClickingOut triggers.
     */
    private fun performDismissAction() {
        dismiss()
        handleDismiss()
    }

    private fun handleDismiss() {
        if (!messageStopped) {
            messageId?.let {
                // Without engageKitData no stop use case starts, but the hidden event can still be
                // tracked and the flag still set.
                engageKitData?.run {
                    makeUseCase(EngageKitUseCaseType.StopMessageUseCaseType(it)).start()
                }
            }

            val componentViewModel =
                arguments?.getParcelable<ComponentViewModel>(COMPONENT_VIEW_MODEL_PARAM)
            componentViewModel?.let {
                userTracker?.trackHidden(it.messageId, it.variationId, it.componentIndex)
            }
            // Set even when nothing was sent, so any later dismiss does nothing.
            messageStopped = true
        }
    }

    companion object {
        // Arguments
        private const val COMPONENT_VIEW_MODEL_PARAM = "COMPONENT_VIEW_MODEL"
        private const val PARENT_ID = "PARENT_ID"
        private const val MESSAGE_ID = "MESSAGE_ID"

        /**
         * All three values go into the arguments bundle, where parentId, messageId and the
         * view-model lookup read them back.
         */
        fun createInstance(
            parentId: String,
            messageId: String,
            componentViewModel: ComponentViewModel,
        ): EngagekitModalDialog {
            val fragment = EngagekitModalDialog()
            val args =
                Bundle().apply {
                    putString(PARENT_ID, parentId)
                    putString(MESSAGE_ID, messageId)
                    putParcelable(COMPONENT_VIEW_MODEL_PARAM, componentViewModel)
                }
            fragment.arguments = args
            return fragment
        }
    }
}
