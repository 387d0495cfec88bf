/*
 * Shows the site-creation progress layout. It hides the icon view in landscape and shows it
 * otherwise. The check runs each time the view is created, so a recreation after rotation applies
 * it again.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.R

class SiteCreationProgressFragment: Fragment() {
    companion object {
        const val TAG = "SiteCreationProgressFragment"

        fun getNewInstance(): SiteCreationProgressFragment {
            return SiteCreationProgressFragment()
        }
    }

    /**
     * Nullable, but initRootView sets it from the layout before either branch reads it; the view
     * is typed as a Toolbar.
     */
    private var siteTrackingScreenIcon: Toolbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.auth_site_progress_screen, container, false)
        initRootView(rootView)
        return rootView
    }

    private fun initRootView(rootView: View) {
        siteTrackingScreenIcon = rootView.findViewById(R.id.auth_site_tracking_screen_icon)
        if (isLandscape()) {
            siteTrackingScreenIcon!!.visibility = View.GONE
        } else {
            siteTrackingScreenIcon!!.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the current configuration when the view is created; square or undefined orientations
     * count as not landscape, so the icon stays visible.
     */
    private fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
