/*
 * Base dialog fragment that uses the AtlasKit full-screen style and builds its view through a
 * ViewBinding factory passed in by the subclass. The binding exists only from onCreateView until
 * onDestroyView, and reading binding outside that window throws.
 */
package com.atlassian.mobilekit.fabric.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import com.atlassian.mobilekit.fabric.shared.R

abstract class FullScreenDialogFragment<T : ViewBinding>(
    private val inflateFun: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> T
) : DialogFragment() {

    override fun getTheme() = R.style.AtlasKit_FullScreenDialog

    private var _binding: T? = null
    val binding: T get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflateFun(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive while the fragment itself
        // lives on.
        _binding = null
    }
}
