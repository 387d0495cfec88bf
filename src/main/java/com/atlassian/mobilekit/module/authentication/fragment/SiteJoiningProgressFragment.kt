/*
 * Shows the site-joining progress layout. It hides the icon image in landscape and shows it
 * otherwise. The orientation check runs on every view creation, so a recreated screen picks up the
 * new orientation.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.R

class SiteJoiningProgressFragment : Fragment() {

    /**
     * Set in initRootView during onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var siteJoiningScreenIcon : ImageView

    companion object {
        const val TAG = "SiteJoiningProgressFragment"

        /**
         * The return type is the base Fragment type, so callers need a cast to reach anything
         * specific to this class.
         */
        fun getNewInstance(): Fragment {
            return SiteJoiningProgressFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.auth_join_site_progress_screen, container, false)
        initRootView(rootView)
        return rootView
    }

    private fun initRootView(rootView: View) {
        siteJoiningScreenIcon = rootView.findViewById(R.id.auth_site_joining_screen_icon)
        if (isLandscape()) {
            siteJoiningScreenIcon.visibility = View.GONE
        } else {
            siteJoiningScreenIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Compares the live configuration orientation; square or undefined values fall to the visible
     * branch.
     */
    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

}
