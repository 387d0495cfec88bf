/*
 * A dialog fragment that applies the full-screen dialog theme and uses the subclass's layout
 * resource, inflated without attaching, as its view.
 */
package com.atlassian.mobilekit.module.atlaskit.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.module.atlaskit.R

abstract class FullScreenDialogFragment(private val layoutId: Int) : DialogFragment() {

    override fun getTheme(): Int = R.style.AtlasKit_FullScreenDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog framework adds the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
