/*
 * Displays an error screen whose image, heading and body arrive as resource ids in the navigation
 * arguments. The layout comes from inflate, and once the view exists, onViewCreated binds the
 * three values to the error view.
 */
package com.atlassian.android.confluence.core.feature.tree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.atlassian.android.confluence.core.common.ui.base.BaseViewBindingFragment
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.FragmentErrorBinding

class TreeErrorFragment : BaseViewBindingFragment<FragmentErrorBinding>() {

    /**
     * The arguments are resolved lazily from the fragment's arguments on first access, which here
     * is onViewCreated.
     */
    val args by navArgs<TreeErrorFragmentArgs>()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentErrorBinding {
        // Passing false leaves attaching the view to the fragment machinery.
        return FragmentErrorBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.locationErrorView.bind(
            image = args.drawable,
            heading = args.heading,
            body = args.body
        )
    }
}
