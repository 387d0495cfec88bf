/*
 * Shows the current tree up stack as a spinner and turns a selection into upward navigation. While
 * the view is attached to a window, it subscribes to the navigation controller's state stream.
 * Each state replaces the adapter's rows in render and resets the selection to the first row,
 * which is the current position. Selecting any other row asks the up stack for the target of that
 * display position and passes it to goUpTo.
 */
package com.atlassian.android.confluence.core.feature.tree.up

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatSpinner

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.R as AppR
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.android.confluence.core.di.service.DaggerService
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.android.confluence.core.feature.tree.state.TreeNavState
import com.atlassian.android.confluence.core.feature.tree.state.TreeUpStack

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * A spinner showing the items of the current tree up stack.
 * The current position will always be the first item in the list.
 */
class TreeSpinnerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs), AdapterView.OnItemSelectedListener {

    /**
     * Filled by the Dagger injection in init, so it is ready before the first attach subscribes to
     * it.
     */
    @Inject
    lateinit var treeNavigationController: TreeNavigationController

    /**
     * Set only in render, so a non-zero selection before the first state arrives would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var upStack: TreeUpStack

    private lateinit var upStackDisplayData: List<SpinnerImageModel>

    /**
     * Label passed to getDisplayData on every render.
     */
    private val spacesListName by stringFor(R.string.fragment_spaces_title)

    var adapter: SpinnerImageAdapter
        get() = findViewById<AppCompatSpinner>(AppR.id.up_spinner).adapter as SpinnerImageAdapter
        set(value) {
            findViewById<AppCompatSpinner>(AppR.id.up_spinner).adapter = value
        }

    var onItemSelectedListener: AdapterView.OnItemSelectedListener?
        get() = findViewById<AppCompatSpinner>(AppR.id.up_spinner).onItemSelectedListener
        set(value) {
            // Replacing this listener drops this view's own onItemSelected, so selections would no
            // longer navigate.
            findViewById<AppCompatSpinner>(AppR.id.up_spinner).onItemSelectedListener = value
        }

    private var disposable: Disposable? = null

    init {
        (DaggerService.getDaggerComponent(context) as TreeComponent).inject(this)
        // Inflating with attachToRoot true makes the spinner a child of this view, so findViewById
        // can reach it.
        LayoutInflater.from(context).inflate(R.layout.view_tree_spinner, this, true)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adapter = SpinnerImageAdapter(context)
        findViewById<AppCompatSpinner>(AppR.id.up_spinner).adapter = adapter
        findViewById<AppCompatSpinner>(AppR.id.up_spinner).onItemSelectedListener = this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Disposing any earlier subscription keeps only one alive if the view is attached again.
        disposable?.dispose()
        disposable = treeNavigationController.streamTreeNavState()
                .subscribe(
                        { render(it) },
                        { reportNonFatalError(it) }
                )
    }

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Handle selection of items in the spinner.
     * The current position will always be the first item in the list. To reach the selected item, the current up stack
     * is popped to the selected position.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        //item is already at top of stack, do not move
        if (position != 0) {
            // For example, picking the third row passes 2 to popToDisplayPosition and navigates to
            // whatever it returns.
            treeNavigationController.goUpTo(upStack.popToDisplayPosition(position))
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // No op
    }

    fun setSelection(position: Int) {
        findViewById<AppCompatSpinner>(AppR.id.up_spinner).setSelection(position)
    }

    private fun render(state: TreeNavState) {
        upStack = state.upStack
        upStackDisplayData = upStack.getDisplayData(spacesListName)

        adapter.run {
            clear()
            addAll(upStackDisplayData)
            notifyDataSetChanged()
        }

        // Row 0 is the current node; if this triggers onItemSelected, the position check makes
        // that call a no-op.
        findViewById<AppCompatSpinner>(AppR.id.up_spinner).setSelection(0)
    }
}
