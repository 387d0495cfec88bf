/*
 * Contract for opening a draft's location picker, with one request code drawn from
 * RequestCodeGenerator when the companion initialises.
 */
package com.atlassian.android.confluence.core.common.ui.location

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator

interface LocationPickerLauncher {
    fun showLocationPicker(fragment: Fragment, draftKey: String)

    companion object {
        val LOCATION_REQUEST_CODE: Int = RequestCodeGenerator.nextRequestCode()
    }
}
