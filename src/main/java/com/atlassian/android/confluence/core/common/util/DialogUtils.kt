package com.atlassian.android.confluence.core.common.util

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Shows an alert dialog. When a negative label is given, a negative button is added (dismissing the dialog
 * unless another listener is given) and the dialog is made non-cancelable.
 */
fun Context.showAlertDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveLabel: Int,
    positiveListener: DialogInterface.OnClickListener,
    @StringRes negativeLabel: Int? = null,
    onClickNegative: DialogInterface.OnClickListener? = null,
    icon: Drawable? = null
) {
    val alert = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveLabel, positiveListener)

    // Without a listener, the negative button just dismisses. Making the dialog non-cancelable
    // means back presses and outside taps no longer close it.
    negativeLabel?.let {
        alert.setNegativeButton(it, onClickNegative ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            .setCancelable(false)
    }

    icon?.let {
        alert.setIcon(it)
    }

    // AppCompat's AlertDialog needs a receiver with an AppCompat theme, or create() throws.
    alert.create().show()
}

/**
 * Call style with named resource ids, for callers that do not use the Context extension. Behaves
 * like [showAlertDialog]: a negative label adds a negative button and makes the dialog
 * non-cancelable.
 */
object DialogUtils {

    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(
        context: Context,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes positiveButtonResId: Int,
        positiveButtonClickListener: DialogInterface.OnClickListener,
        @StringRes negativeButtonResId: Int? = null,
        negativeButtonClickListener: DialogInterface.OnClickListener? = null,
        icon: Drawable? = null
    ) = context.showAlertDialog(
        title = titleResId,
        message = messageResId,
        positiveLabel = positiveButtonResId,
        positiveListener = positiveButtonClickListener,
        negativeLabel = negativeButtonResId,
        onClickNegative = negativeButtonClickListener,
        icon = icon
    )
}
