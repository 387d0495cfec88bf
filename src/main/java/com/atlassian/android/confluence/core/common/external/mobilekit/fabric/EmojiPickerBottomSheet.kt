/*
 * Shows an emoji picker in a bottom sheet that opens fully expanded, can't be dragged and turns a
 * tapped emoji into a reaction. The reaction target and an optional request context arrive as
 * fragment arguments packed by asEmojiPickerSheetArguments and read back with requireAri.
 * onCreateView captures the picker view that init later configures, and the emoji list comes from
 * the emoji view model's live data. A tap dismisses the sheet, then, on the activity's scope, logs
 * analytics, posts the reaction and, if a context was given, forwards the pick to the result
 * handler.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.common.twpcomponents.R
import com.atlassian.android.confluence.core.common.twpcomponents.databinding.FragmentEmojiPickerBinding
import com.atlassian.android.confluence.core.feature.reactions.ReactionAnalytics
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.EmojiProvider
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.emoji.picker.EmojiPickerView
import com.atlassian.mobilekit.module.reactions.ReactionAri
import com.atlassian.mobilekit.module.reactions.ReactionViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class EmojiPickerBottomSheet(
    private val emojiViewModel: EmojiViewModel,
    private val reactionViewModel: ReactionViewModel,
    private val analytics: ReactionAnalytics,
    private val resultHandler: EmojiPickerResultHandler
) :
    BottomSheetDialogFragment() {

    companion object {
        private const val REACTION_ARI = "emoji_picker_reaction_ari"
        private const val REQUEST_CONTEXT = "emoji_picker_request_context"

        /**
         * Packs this target and the context into a new Bundle; a null context is stored as null,
         * so postNewResult later finds nothing and skips the result handler.
         */
        fun ReactionAri.asEmojiPickerSheetArguments(context: EmojiPickerRequestContext? = null): Bundle {
            val args = Bundle()
            args.putParcelable(REACTION_ARI, this@asEmojiPickerSheetArguments)
            args.putParcelable(REQUEST_CONTEXT, context)
            return args
        }

        /**
         * Throws IllegalArgumentException when the bundle has no target, so onDismiss and
         * postNewResult both fail on arguments not built by asEmojiPickerSheetArguments.
         */
        internal fun Bundle.requireAri(): ReactionAri = requireNotNull(getParcelable(REACTION_ARI))
    }

    /**
     * Assigned in onCreateView, so init must only run after the view has been inflated.
     */
    private lateinit var emojiPickerView: EmojiPickerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return FragmentEmojiPickerBinding.inflate(inflater, container, false).apply {
            // Full width with a fixed height of 244 dp converted to pixels.
            emojiPicker.layoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, emojiPicker.dpToPx(244)
                )

            emojiPickerView = emojiPicker
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()

        (dialog?.findViewById(R.id.design_bottom_sheet) as? FrameLayout)?.let { sheet ->
            val bottomSheet = BottomSheetBehavior.from(sheet)
            // Skipping the collapsed state while forcing expanded opens the sheet at full height
            // with no peek step.
            bottomSheet.skipCollapsed = true
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging off, the sheet cannot be swiped closed.
            bottomSheet.isDraggable = false
        }
    }

    private fun init() {
        emojiPickerView.setOnEmojiClickListener(object : EmojiPickerView.OnEmojiClickListener {
            override fun onEmojiClick(emoji: Emoji) {
                postNewResult(emoji)
            }
        })
        emojiPickerView.showHideEmojiKeyboardButton(false)
        emojiPickerView.showBackspaceButton(false)

        // Tied to the view lifecycle, so updates stop once the view is destroyed; each new
        // provider replaces the picker's source.
        emojiViewModel.liveData.observe(viewLifecycleOwner, object : Observer<EmojiProvider> {
            override fun onChanged(emojiProvider: EmojiProvider) {
                emojiPickerView.setEmojiProvider(emojiProvider)
            }
        })
    }

    private fun postNewResult(emoji: Emoji) {
        // Dismissing also runs onDismiss, so a pick reports both emojiPicked and
        // emojiPickerDismissed. The activity's scope outlives the dismissed sheet, so the result
        // still reaches the requester.
        dismiss()
        requireActivity().lifecycleScope.launch {
            val ari = requireArguments().requireAri()
            analytics.emojiPicked(ari, emoji.id)
            reactionViewModel.react(ari, emoji.id)
            // the requester that gave a context gets the pick through the picker's result stream
            requireArguments().getParcelable<EmojiPickerRequestContext>(REQUEST_CONTEXT)?.let {
                resultHandler.onNewEmojiPickerResult(EmojiPickerResult.EmojiPicked(it, emoji))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one a pick triggers.
        analytics.emojiPickerDismissed(requireArguments().requireAri())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
