/*
 * Hosts an inline comment thread inside a bottom sheet and keeps the surrounding views in step
 * with it. On view creation it adds one of two thread fragments under a fixed tag, chosen by a
 * site setting. It then sizes the sheet's peek height, moves the child's footer into this
 * container and attaches slide and state callbacks. The controller's live state drives the sheet's
 * state. The sheet's own state changes reset the controller, notify the child on collapse and pop
 * the back stack when hidden. The slide callback is removed when the view is destroyed.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import androidx.fragment.app.replace
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.ui.base.BaseViewBindingFragment
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.databinding.FragmentInlineCommentThreadContainerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Takes its dependencies through the constructor, so a fragment factory has to supply them
 * whenever the system recreates this fragment.
 */
class InlineCommentThreadContainerFragment(
    private val bottomSheetController: InlineCommentsBottomSheetController,
    private val siteConfig: SiteConfig
) : BaseViewBindingFragment<FragmentInlineCommentThreadContainerBinding>() {

    /**
     * Both lateinit fields are assigned in setupBottomSheet. onDestroyView reads the behavior only
     * when a callback was registered, and that happens after the behavior is set.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>
    private lateinit var inlineCommentThreadFragment: IInlineCommentThreadFragment
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentInlineCommentThreadContainerBinding {
        return FragmentInlineCommentThreadContainerBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        disableForceDarkMode(view)
        // commitNow runs synchronously, so setupBottomSheet can find the child by tag right
        // afterwards. The check keeps a child restored by the fragment manager instead of
        // replacing it.
        if (childFragmentManager.findFragmentByTag(INLINE_COMMENT_THREAD_FRAGMENT_TAG) == null) {
            childFragmentManager.commitNow {
                if(siteConfig.commentEditorUsingOneEditor) {
                    // This fragment's own arguments are handed on unchanged as the child's
                    // arguments.
                    replace<InlineCommentThreadOneEditorFragment>(R.id.bottom_sheet_view, INLINE_COMMENT_THREAD_FRAGMENT_TAG, arguments)
                } else {
                    replace<InlineCommentThreadFragment>(R.id.bottom_sheet_view, INLINE_COMMENT_THREAD_FRAGMENT_TAG, arguments)
                }
            }
        }
        setupBottomSheet()
    }

    /**
     * Keeps the system from force-darkening this view.
     */
    private fun disableForceDarkMode(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.isForceDarkAllowed = false
        }
    }

    private fun setupBottomSheet() {
        val fragment = childFragmentManager.findFragmentByTag(INLINE_COMMENT_THREAD_FRAGMENT_TAG)
        // The cast throws if the tagged child is missing or is neither of the two thread fragment
        // types.
        inlineCommentThreadFragment = fragment as? InlineCommentThreadFragment
            ?: fragment as InlineCommentThreadOneEditorFragment

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetView).apply {
            // Example: on a display 2000 px tall, the peek height is 0.45 × 2000 = 900 px.
            peekHeight = (BOTTOM_SHEET_HEIGHT_AS_PORTION_OF_SCREEN * resources.displayMetrics.heightPixels).toInt()
        }

        inlineCommentThreadFragment.footer.run {
            // The slide callback is registered before the footer is added to the outer container
            // rather than to the sheet's child, and that callback moves the footer from then on.
            coordinateViewsWithBottomSheetSliding(this, bottomSheetBehavior)
            binding.inlineCommentThreadContainer.addView(this)
        }

        // Adjusts the thread's bottom padding on each layout of the sheet until the reported top offset is positive,
        // then the listener removes itself.
        binding.bottomSheetView.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Passes the previous top offset as the padding, the same kind of value the
                    // slide callback takes from the sheet's live top.
                    adjustThreadBottomPadding(oldTop)
                    // once the top coordinate is a positive offset, this listener is no longer needed
                    if (oldTop > 0) {
                        binding.bottomSheetView.removeOnLayoutChangeListener(this)
                    }
                }
            }
        )
        bottomSheetController.resetBottomSheetState()
        // The controller is reset before the observer is registered, on each setup of the view.
        observeBottomSheetState()
    }

    private fun observeBottomSheetState() {
        bottomSheetController.bottomSheetStateLiveData.observe(viewLifecycleOwner, Observer { newState ->
            if (newState != 0) {
                bottomSheetBehavior.state = newState
            }
        })
    }

    /**
     * Coordinates how the views on screen respond to the bottom sheet sliding up and down:
     * 1. the footer is translated so it stays within the visible part of the bottom sheet
     * 2. the thread's bottom padding follows the top of the bottom sheet
     * 3. the top shadow fades in as the footer's offset shrinks
     */
    private fun coordinateViewsWithBottomSheetSliding(footer: View, bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>) {
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val sheetTop = bottomSheet.top
                // Example: a sheet height of 1200 and a top of 1000 leave 200 visible. A 300 px
                // footer is then shifted down by 100, and the shadow alpha is 1 - 100/300 ≈ 0.67.
                // Once 300 or more is visible, the shift is 0 and the alpha is 1.
                val sheetVisibleHeight = bottomSheet.height - sheetTop
                val footerHeight = footer.height

                footer.translationY = if (sheetVisibleHeight >= footerHeight) 0f
                else (footerHeight - sheetVisibleHeight).toFloat()

                binding.topShadow.alpha = (1f - (footer.translationY / footerHeight))
                adjustThreadBottomPadding(bottomSheet.top)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every state change clears the controller's requested state first. Only collapsed
                // and hidden lead to further action; other states are ignored.
                bottomSheetController.resetBottomSheetState()
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> inlineCommentThreadFragment.onBottomSheetCollapsed()
                    BottomSheetBehavior.STATE_HIDDEN -> discardBottomSheet()
                }
            }
        }
        bottomSheetCallback?.let {
            bottomSheetBehavior.addBottomSheetCallback(it)
        }
    }

    /**
     * Looks up the list on each call, so it does nothing while the sheet holds no view with that
     * id. setPadding is skipped when the value is already equal, which avoids a needless layout
     * request.
     */
    private fun adjustThreadBottomPadding(bottomSheetTop: Int) {
        binding.bottomSheetView.findViewById<RecyclerView>(R.id.inline_comment_rv)
            ?.apply {
                if (paddingBottom != bottomSheetTop)
                    setPadding(paddingLeft, paddingTop, paddingRight, bottomSheetTop)
            }
    }

    private fun discardBottomSheet() {
        // Hides the keyboard through the footer view before leaving this destination.
        hideSoftKeyboard()
        findNavController().popBackStack()
    }

    private fun hideSoftKeyboard() {
        SystemUtils.hideSoftKeyboard(inlineCommentThreadFragment.footer)
    }

    override fun onDestroyView() {
        // Unregisters from the behavior of the view being destroyed; onViewCreated registers a new
        // callback for the next view.
        bottomSheetCallback?.let {
            bottomSheetBehavior.removeBottomSheetCallback(it)
            bottomSheetCallback = null // release the callback together with the view
        }
        super.onDestroyView()
    }
}

/**
 * Shared by onViewCreated and setupBottomSheet to find the same child fragment.
 */
internal const val INLINE_COMMENT_THREAD_FRAGMENT_TAG = "InlineCommentThreadFragmentTag"

/**
 * Fraction of the display height used as the sheet's peek height.
 */
internal const val BOTTOM_SHEET_HEIGHT_AS_PORTION_OF_SCREEN = 0.45
