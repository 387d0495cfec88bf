/*
 * Singleton dialog click listener whose onClick ignores both the dialog and the pressed button.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import android.content.DialogInterface

object UnwatchSpaceConfirmationListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
