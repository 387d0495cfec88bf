/*
 * Shows a Snackbar for a message given either as a string resource id or as a literal string, as a
 * prioritised Message. displayMessage builds the Snackbar, lets configure add an optional action,
 * and registers a dismiss callback through applyOnDismiss. It keeps both the Snackbar and the
 * callback so onReset can detach the callback and dismiss the Snackbar.
 */
package com.atlassian.android.confluence.core.common.message.app

import android.view.View
import androidx.annotation.StringRes
import com.atlassian.android.confluence.core.common.message.Message
import com.atlassian.android.confluence.core.common.message.applyIf
import com.atlassian.android.confluence.core.common.message.makeSnackbar
import com.atlassian.android.confluence.core.common.message.onDismiss
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

// message holds either a string resource id or a literal string
open class SnackbarMessage private constructor(
    val message: Any,
    val length: Int = 0,
    val actionNameId: Int = 0,
    priority: Int = 5,
    val action: (View) -> Unit = Message.DEFAULT_ACTION
) : Message(priority) {

    /**
     * Set by displayMessage and null until a message has been shown.
     */
    private var snackbar: Snackbar? = null
    private var callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null

    /**
     * Both public constructors cast to Any so the private constructor stores either form, and the
     * when in displayMessage relies on that.
     */
    constructor(
        @StringRes message: Int,
        length: Int = BaseTransientBottomBar.LENGTH_LONG,
        @StringRes actionNameId: Int = 0,
        priority: Int = 5,
        action: (view: View)->Unit = {}
    ) : this(message as Any, length, actionNameId, priority, action)

    @JvmOverloads
    constructor(
        message: String,
        length: Int = BaseTransientBottomBar.LENGTH_LONG,
        @StringRes actionNameId: Int = 0,
        priority: Int = 5,
        action: (view: View)->Unit = {}
    ) : this(message as Any, length, actionNameId, priority, action)

    override fun displayMessage(targetView: View) {
        snackbar = configure(when(message) {
            is String -> makeSnackbar(targetView, message, length)
            is Int -> makeSnackbar(targetView, message, length)
            else -> error("message must be string or int, this should be enforced by the constructors")
        })
        // The callback is kept so onReset can remove it; when the Snackbar is dismissed, it calls
        // this message's dismiss().
        callback = applyOnDismiss(snackbar!!)
        snackbar!!.show()
    }

    override fun onReset() {
        // Removing the callback first means the dismiss below does not route back into this
        // message's dismiss(). If displayMessage never ran, the safe call skips the argument, so
        // callback!! is not evaluated.
        snackbar?.removeCallback(callback!!)
        snackbar?.dismiss()
    }

    /**
     * Adds an action button only when actionNameId is non-zero. Tapping it calls dismiss(false)
     * and then the action given to the constructor, and subclasses can override this to change the
     * Snackbar.
     */
    open fun configure(snackbar: Snackbar): Snackbar = snackbar.applyIf(actionNameId != 0) {
        setAction(actionNameId) {
            dismiss(false)
            this@SnackbarMessage.action.invoke(it)
        }
    }

    open fun applyOnDismiss(snackbar: Snackbar): BaseTransientBottomBar.BaseCallback<Snackbar> =
        snackbar.onDismiss { _, _ -> this@SnackbarMessage.dismiss() }

    /**
     * Equality and hashCode use only message, so two messages with the same text but a different
     * length, action or priority are equal. Resource id 5 never equals the string "5".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SnackbarMessage

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
