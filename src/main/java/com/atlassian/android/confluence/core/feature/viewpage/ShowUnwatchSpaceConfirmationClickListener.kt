/*
 * A click listener that does nothing, so the negative button only closes the unwatch-space dialog.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import android.content.DialogInterface

internal object ShowUnwatchSpaceConfirmationClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
