/*
 * Builds a toolbar header that shows either a one-line title or a spinner, switching between them
 * as the tree location changes. buildFor stacks both views in a FrameLayout and collects
 * locationChanges, showing the spinner only for a page tree and the title for any other location.
 * The title and the spinner each start their own collectors in the owner's lifecycleScope: one
 * sets the title text, the other rebinds the spinner adapter whenever spinnerData emits. The
 * factory itself is the spinner's selection listener, turning a pick at a nonzero position into a
 * goUpTo call with that position.
 */
package com.atlassian.android.confluence.core.feature.tree.up

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver
import com.atlassian.android.confluence.core.feature.tree.nav.TreeLocation
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator
import com.atlassian.android.confluence.core.feature.treeviewer.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class DefaultTreeSpinnerViewFactory(private val spinnerData: Flow<List<SpinnerImageModel>>, private val treeStateObserver: TreeStateObserver, private val treeNavigator: TreeNavigator) : AdapterView.OnItemSelectedListener,
    TreeSpinnerViewFactory {

    override fun buildFor(context: Context, lifecycleOwner: LifecycleOwner): View {
        val container = FrameLayout(context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val title = buildTitle(context, lifecycleOwner)
        container.addView(title)

        val spinner = buildSpinner(context, lifecycleOwner)
        container.addView(spinner)

        // launchWhenStarted pauses this collection while the owner is below the started state;
        // both children stay visible until the first location arrives.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            treeStateObserver.locationChanges
                    .collect {
                        if (it is TreeLocation.PageTree) {
                            title.visibility = View.GONE
                            spinner.visibility = View.VISIBLE
                        } else {
                            title.visibility = View.VISIBLE
                            spinner.visibility = View.GONE
                        }
                    }
        }

        return container
    }

    private fun buildTitle(context: Context, lifecycleOwner: LifecycleOwner): View {

        return TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER_VERTICAL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isAccessibilityHeading = true
            }
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END

            // Reads titleTextAppearance from the theme's toolbarStyle so the text matches a
            // toolbar title; getResourceId falls back to 0 when the attribute is absent, and the
            // TypedArray must be recycled after the read.
            val titleTextAppearance = context.theme.obtainStyledAttributes(null, intArrayOf(R.attr.titleTextAppearance), R.attr.toolbarStyle, 0)
            setTextAppearance(titleTextAppearance.getResourceId(0, 0))
            titleTextAppearance.recycle()

            lifecycleOwner.lifecycleScope.launchWhenStarted {
                treeStateObserver.locationChanges
                        .collect {
                            // A space list takes its title from its own type, while every other
                            // location uses the generic spaces title.
                            text =
                                    if (it is TreeLocation.SpaceList) {
                                        context.getString(it.type.titleRes)
                                    } else {
                                        context.getString(R.string.fragment_spaces_title)
                                    }
                        }
            }
        }
    }

    private fun buildSpinner(context: Context, lifecycleOwner: LifecycleOwner): TreeSpinnerView {
        val treeSpinnerView = TreeSpinnerView(context)
        val adapter = SpinnerImageAdapter(treeSpinnerView.context)
        treeSpinnerView.adapter = adapter
        treeSpinnerView.onItemSelectedListener = this
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            spinnerData
                    .collect {
                        bind(treeSpinnerView, adapter, it)
                    }
        }
        return treeSpinnerView
    }

    /**
     * Replaces the adapter contents with each emitted list and resets the selection to the first
     * entry, which onItemSelected ignores, so a rebind by itself does not navigate.
     */
    private fun bind(treeSpinnerView: TreeSpinnerView, adapter: SpinnerImageAdapter, data: List<SpinnerImageModel>) {
        adapter.clear()
        adapter.addAll(data)
        adapter.notifyDataSetChanged()
        treeSpinnerView.setSelection(0)
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (position != 0) { // do nothing when we are back to page tree
            // The spinner position goes to goUpTo unchanged; for example, picking the second entry
            // calls goUpTo(1).
            treeNavigator.goUpTo(position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}

}
