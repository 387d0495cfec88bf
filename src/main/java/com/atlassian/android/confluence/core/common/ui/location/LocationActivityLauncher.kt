/*
 * Opens the location picker for a draft from a fragment, using the move-draft request and the
 * shared location request code.
 */
package com.atlassian.android.confluence.core.common.ui.location

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.common.external.android.activity.startActivityWithTransition

class LocationActivityLauncher : LocationPickerLauncher {

    override fun showLocationPicker(fragment: Fragment, draftKey: String) {
        val context = fragment.requireContext()
        fragment.startActivityWithTransition(
            LocationActivity.getMoveDraftRequest(context, draftKey),
            LocationPickerLauncher.LOCATION_REQUEST_CODE
        )
    }
}
