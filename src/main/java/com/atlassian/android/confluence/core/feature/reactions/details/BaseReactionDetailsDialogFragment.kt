/*
 * Shows reaction details in a bottom-sheet dialog whose content is a single
 * ReactionDetailsTabFragment child. onCreate reads two required Ari arguments, builds a
 * ReactionDetailsComponent through the overridable makeComponent, and installs that component's
 * fragment factory on the child manager. onCreateView then adds the tab child once and links its
 * tab changes to the sheet's scroll handling. onDismiss reuses the component stored in onCreate to
 * report the close, so onCreate must run before either later step.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.atlassian.android.confluence.core.feature.reactions.R
import com.atlassian.android.confluence.core.feature.reactions.databinding.FragmentReactionDetailsContainerBinding
import com.atlassian.android.confluence.core.feature.reactions.details.di.DaggerReactionDetailsComponent
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsComponent
import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment
import com.atlassian.mobilekit.ari.Ari
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.ViewPager2BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPager2BottomSheetDialog

import kotlinx.coroutines.CoroutineScope

abstract class BaseReactionDetailsDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreate and read in onDismiss for analytics, so nothing may use it before
     * onCreate has run.
     */
    private lateinit var component: ReactionDetailsComponent

    /**
     * By default builds the Dagger component from the two Aris and the scope handed in by
     * reactionDetailsComponentFrom; subclasses override this to use another builder.
     */
    protected open fun makeComponent(
        contentAri: Ari,
        containerAri: Ari,
        viewModelScope: CoroutineScope
    ): ReactionDetailsComponent {
        return DaggerReactionDetailsComponent
            .builder()
            .contentAri(contentAri)
            .containerAri(containerAri)
            .coroutineScope(viewModelScope)
            .build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The tab-change listener in onCreateView casts requireDialog() to this type, so the
        // dialog class created here must match that cast.
        return ViewPager2BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both Aris are required; a missing or null argument fails fast with
        // IllegalArgumentException before any component is built.
        val contentAri = arguments?.getParcelable<Ari>(ARG_CONTENT_ARI)
            ?: throw IllegalArgumentException("Expected argument $ARG_CONTENT_ARI")
        val containerAri = arguments?.getParcelable<Ari>(ARG_CONTAINER_ARI)
            ?: throw IllegalArgumentException("Expected argument $ARG_CONTAINER_ARI")
        component = reactionDetailsComponentFrom(this) {
            makeComponent(contentAri, containerAri, it)
        }
        // This must come before super.onCreate, which restores saved child fragments; the restored
        // children are then created by the component's factory rather than the default one.
        childFragmentManager.fragmentFactory = component.reactionsDetailsFragmentFactory()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentReactionDetailsContainerBinding.inflate(inflater, container, false)
        // The minimum height is the full physical screen height in pixels, taken from the system
        // display metrics rather than from the window.
        binding.root.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        // After a restore the child already exists, so it is added only when absent to avoid a
        // duplicate; commitNow makes it findable by the lookup just after.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.beginTransaction().apply {
                add(
                    R.id.fragment_container,
                    ReactionDetailsTabFragment::class.java,
                    Bundle().apply {
                        // Forwards the emoji exactly as given; it is null if the argument was
                        // never set.
                        putString(SELECTED_EMOJI, arguments?.getString(SELECTED_EMOJI))
                    }
                )
            }.commitNow()
        }
        val frag =
            childFragmentManager.findFragmentById(R.id.fragment_container) as ReactionDetailsTabFragment
        // Reassigned on every view creation; each tab change makes the sheet behavior invalidate
        // its scrolling child.
        frag.tabChangedListener = {
            val behavior =
                ((requireDialog() as ViewPager2BottomSheetDialog).behavior as ViewPager2BottomSheetBehavior<*>)
            behavior.invalidateScrollingChild()
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        component.reactionDetailAnalytics.reactionDetailsClosed()
    }

    companion object {
        const val ARG_CONTENT_ARI = "contentAri"
        const val ARG_CONTAINER_ARI = "containerAri"
        const val SELECTED_EMOJI = "selectedEmoji"
    }
}
