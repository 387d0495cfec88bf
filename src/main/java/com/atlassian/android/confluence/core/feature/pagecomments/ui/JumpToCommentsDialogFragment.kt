/*
 * Shows a bottom sheet with two rows, one for inline comments and one for page comments, each with
 * a count and a plural label taken from the arguments that bundleFrom builds. Tapping a row pops
 * the navigation back stack and then sends the matching JumpToCommentsEvent through the
 * CommentsCommunicator passed to the constructor. Cancelling the sheet sends a cancelled event
 * instead. The view binding exists only between onCreateView and onDestroyView, so row setup runs
 * from onViewCreated.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.databinding.FragmentJumpToCommentsBottomSheetDialogBinding
import com.atlassian.android.confluence.core.feature.pagecomments.event.JumpToCommentsEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class JumpToCommentsDialogFragment(
    private val commentsCommunicator: CommentsCommunicator,
) : BottomSheetDialogFragment() {

    private var _binding: FragmentJumpToCommentsBottomSheetDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding: FragmentJumpToCommentsBottomSheetDialogBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentJumpToCommentsBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Open the bottom sheet in the expanded state.
        initBottomSheetBehavior()
        setupInlineCommentsRow()
        setupPageCommentsRow()
    }

    private fun initBottomSheetBehavior() {
        val dialogView = requireView()
        // The fragment's root view sits inside the sheet container that carries the
        // BottomSheetBehavior. BottomSheetBehavior.from throws if that parent has no such
        // behavior, so this must run after the view is attached to the dialog.
        val dialogSheetView = dialogView.parent as View
        val behavior = BottomSheetBehavior.from(dialogSheetView)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupInlineCommentsRow() {
        // requireArguments throws when no arguments were set. A missing key reads as 0, which
        // still renders as a count of "0".
        val inlineCommentCount: Int = requireArguments().getInt(INLINE_COMMENT_COUNT)
        with(binding) {
            jumpToInlineCommentsCountTv.text = inlineCommentCount.toString()
            // getQuantityText picks the plural form from the count, so a count of 1 and a count of
            // 3 get different labels.
            jumpToInlineCommentsLabel.text = resources.getQuantityText(R.plurals.inline_comments, inlineCommentCount)
            jumpToInlineCommentsRow.setOnClickListener {
                dismissDialogAndDispatchSelection(JumpToCommentsSelection.JumpToInlineComments)
            }
        }
    }

    private fun setupPageCommentsRow() {
        val pageCommentCount: Int = requireArguments().getInt(PAGE_COMMENT_COUNT)
        with(binding) {
            jumpToPageCommentsCountTv.text = pageCommentCount.toString()
            jumpToPageCommentsLabel.text = resources.getQuantityText(R.plurals.page_comments, pageCommentCount)
            jumpToPageCommentsRow.setOnClickListener {
                dismissDialogAndDispatchSelection(JumpToCommentsSelection.JumpToPageComments)
            }
        }
    }

    private fun dismissDialogAndDispatchSelection(jumpSelection: JumpToCommentsSelection) {
        // The sheet is popped before the event is sent, so the selection is dispatched after the
        // dialog has left the back stack. Closing this way is a dismiss, not a cancel, so onCancel
        // does not also fire.
        findNavController().popBackStack()
        when (jumpSelection) {
            JumpToCommentsSelection.JumpToInlineComments -> dispatchEvent(JumpToCommentsEvent.JumpToInlineCommentsClicked)
            JumpToCommentsSelection.JumpToPageComments -> dispatchEvent(JumpToCommentsEvent.JumpToPageCommentsClicked)
        }
    }

    /**
     * Runs when the user cancels the sheet, for example with back or a tap outside it. The
     * cancelled event is sent before the framework's own cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        dispatchEvent(JumpToCommentsEvent.JumpToCommentsCancelled)
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views once they are destroyed.
        // After this, any use of binding throws.
        _binding = null
    }

    private fun dispatchEvent(event: JumpToCommentsEvent) {
        commentsCommunicator.dispatchEvent(event)
    }

    companion object {

        private const val INLINE_COMMENT_COUNT = "inlineCommentCount"
        private const val PAGE_COMMENT_COUNT = "pageCommentCount"

        /**
         * The keys are private, so callers supply both counts through this bundle. The fragment
         * reads them back in the two row setup methods.
         */
        fun bundleFrom(inlineCommentCount: Int, pageCommentCount: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(INLINE_COMMENT_COUNT, inlineCommentCount)
            bundle.putInt(PAGE_COMMENT_COUNT, pageCommentCount)
            return bundle
        }

        /**
         * Private selection type that dismissDialogAndDispatchSelection maps one-to-one onto the
         * two click events.
         */
        private enum class JumpToCommentsSelection {
            JumpToInlineComments,
            JumpToPageComments
        }
    }
}
