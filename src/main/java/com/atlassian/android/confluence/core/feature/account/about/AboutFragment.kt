package com.atlassian.android.confluence.core.feature.account.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.atlassian.android.confluence.core.common.util.android.launchCustomTab
import com.atlassian.android.confluence.core.common.util.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar
import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class AboutFragment(private val appBarConfiguration: AppBarConfiguration) : Fragment() {

    /**
     * Delegated property that reads the theme's colorPrimary; it is used as the Custom Tab toolbar
     * colour.
     */
    private val customTabsToolbarColor by themeAttributeColorFor(R.attr.colorPrimary)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup uses requireView(), which only succeeds once onCreateView has returned a view,
        // so it happens here.
        setUpToolbar()

        // Bound to this fragment's view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back pops this fragment instead of running the activity's default back handling.
            findNavController().popBackStack()
        }

        requireView().findViewById<TextView>(R.id.about_attribution_tv)
            .setOnClickListener {
                val controller = findNavController()
                val action = R.id.action_show_attributions
                // Only navigate when the action is valid from the current destination
                if (controller.currentDestination?.getAction(action) != null) {
                    controller.navigate(action, null)
                } else {
                    // Logs a warning instead of crashing.
                    Sawyer.safe.w(
                        "NavigationExt",
                        "Attempted to invoke an action that is not valid for the current destination"
                    )
                }
            }

        requireView().findViewById<TextView>(R.id.about_user_agreement_tv)
            .setOnClickListener {
                // The URL comes from string resources.
                requireActivity().launchCustomTab(getString(R.string.about_user_agreement_url), customTabsToolbarColor)
            }

        requireView().findViewById<TextView>(R.id.about_privacy_policy_tv)
            .setOnClickListener {
                requireActivity().launchCustomTab(getString(R.string.about_privacy_policy_url), customTabsToolbarColor)
            }

        requireView().findViewById<TextView>(R.id.about_copyright_tv).apply {
            // The year is supplied as the format argument of the about_copyright string.
            text = getString(R.string.about_copyright, "2021")
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<PaddingCorrectionToolbar>(R.id.title_tb)
            .apply {
                // setupWithNavController sets the title from the destination label. The explicit
                // title and Up listener on the next lines are applied afterwards so that they
                // replace those defaults.
                setupWithNavController(findNavController(), appBarConfiguration)
                title = getString(R.string.settings_item_about_title)
                setNavigationOnClickListener { findNavController().navigateUp() }
            }
    }
}
