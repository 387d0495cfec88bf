/*
 * Keeps the state of its children inside its own saved Parcelable rather than in the container
 * passed down the hierarchy. The dispatch overrides stop children from being frozen or thawed
 * directly. The onSave and onRestore overrides then wrap and unwrap the superclass state through
 * the extension helpers.
 */
package com.atlassian.mobilekit.atlaskit.viewgroup

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout
import com.atlassian.mobilekit.androidextensions.restoreInstanceFromSeparateContainer
import com.atlassian.mobilekit.androidextensions.saveInstanceInSeparateContainer

/**
 * FrameLayout that keeps the saved state of its children in a separate container of its own
 * instead of the shared hierarchy container.
 */
open class ContainerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                                          defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Only this view's own onSaveInstanceState runs here, so children write nothing to the shared
     * container.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return saveInstanceInSeparateContainer(super.onSaveInstanceState())
    }

    /**
     * The helper unpacks the stored state and passes the superclass part to the callback.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        restoreInstanceFromSeparateContainer(state, { super.onRestoreInstanceState(it) })
    }
}
