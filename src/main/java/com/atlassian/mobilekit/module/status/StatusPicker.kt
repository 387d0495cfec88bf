/*
 * Shows a status editor view: a text field plus a row of radio buttons, one per StatusColor,
 * revealed in a sliding panel behind a toggle button. Text edits and color clicks build a fresh
 * StatusPickerState from the text field and currentColor and pass it to stateChangedListener,
 * while update() pushes a state in from outside with that listener muted. The host calls showEvent
 * and hideEvent when the picker appears and disappears; these focus the text and report popup
 * analytics when an analytics context provider is set.
 */
package com.atlassian.mobilekit.module.status

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.StyleRes
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

class StatusPicker(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = R.style.StatusPicker
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view and
     * every findViewById below finds them.
     */
    private val rootLayout: ViewGroup =
        LayoutInflater.from(context).inflate(R.layout.dialog_status, this, true) as ViewGroup
    private val slideInTransition =
        TransitionInflater.from(context).inflateTransition(R.transition.color_slide_in)
    private val slideOutTransition =
        TransitionInflater.from(context).inflateTransition(R.transition.color_slide_out)
    private val colorButtonFactory = ColorButtonFactory(context)

    /**
     * The chosen color, changed by color clicks and by setCheckedColor; state keeps localId and
     * isNew, which getState copies into every emitted state.
     */
    private var currentColor: StatusColor = StatusColor.NEUTRAL
    private var state: StatusPickerState = StatusPickerState()
        set(value) {
            field = value
            findViewById<EditText>(R.id.statusText).setText(value.text)
            setCheckedColor(value.color)
        }
    private var listenerEnabled = true
    var stateChangedListener: ((StatusPickerState) -> Unit)? = null

    var submitListener: (() -> Unit)? = null

    var analyticsContextProvider: AnalyticsContextProvider? = null
        set(value) {
            field = value
            // Setting null drops the tracker, and every analytics call below is made through ?. so
            // it then does nothing.
            analyticsTracker = value?.let { StatusAnalyticsTracker(it) }
        }
    internal var analyticsTracker: StatusAnalyticsTracker? = null

    val currentState: StatusPickerState
        get() {
            return getState()
        }

    init {
        findViewById<ImageButton>(R.id.toggleColorsButton).setOnClickListener { showColorPicker() }
        findViewById<EditText>(R.id.statusText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any text change collapses the color panel before the new state is reported.
                hideColorPicker()
                fireStateChangedEvent()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        findViewById<EditText>(R.id.statusText).setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // Only the Done action is consumed; other actions return false and keep their default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitListener?.invoke()
                handled = true
            }
            handled
        }

        // Buttons must exist before any state is set, because setCheckedColor looks them up by
        // position.
        populateColors()
    }

    private fun getState(): StatusPickerState {
        val text = findViewById<EditText>(R.id.statusText).text?.toString() ?: ""
        // A null text becomes an empty string; localId and isNew are carried over unchanged from
        // the last state set.
        return StatusPickerState(text, currentColor, state.localId, state.isNew)
    }

    fun interface OnStateChangedListener {
        fun onStateChanged(state: StatusPickerState)
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener) {
        // Replaces any earlier listener, whether set here or directly through
        // stateChangedListener.
        stateChangedListener = { listener.onStateChanged(it) }
    }

    private fun showColorPicker() {
        TransitionManager.beginDelayedTransition(rootLayout, slideInTransition)
        findViewById<ImageButton>(R.id.toggleColorsButton).visibility = View.GONE
        findViewById<HorizontalScrollView>(R.id.scrollingColorContainer).visibility = View.VISIBLE
        analyticsTracker?.trackColorPickerOpened(getState())
    }

    private fun hideColorPicker() {
        TransitionManager.beginDelayedTransition(rootLayout, slideOutTransition)
        findViewById<ImageButton>(R.id.toggleColorsButton).visibility = View.VISIBLE
        findViewById<HorizontalScrollView>(R.id.scrollingColorContainer).visibility = View.GONE
    }

    private fun populateColors() {
        // Buttons are added in StatusColor.values() order, so child i of the RadioGroup belongs to
        // values()[i]; setCheckedColor relies on this.
        StatusColor.values().forEach { statusColor ->
            val colorButton = colorButtonFactory.createColorButton(
                statusColor,
                findViewById(R.id.statusColorContainer)
            )
            colorButton.contentDescription = resources.getString(statusColor.colorName)
            colorButton.setOnClickListener {
                // The color is stored before the event fires so the emitted state already carries
                // the clicked color.
                currentColor = statusColor
                hideColorPicker()
                setColorToggleColor(statusColor)
                fireStateChangedEvent()
                analyticsTracker?.trackStatusColorClicked(currentState)
            }
            findViewById<RadioGroup>(R.id.statusColorContainer).addView(colorButton)
        }
    }

    private fun setCheckedColor(selectedColor: StatusColor) {
        (
            findViewById<RadioGroup>(R.id.statusColorContainer).let {
                // Looks up the button by the color's position in values(): the third color gives
                // index 2, the third radio button.
                val current = StatusColor.values().indexOf(selectedColor)
                it.getChildAt(current) as RadioButton
            }
            ).isChecked = true
        currentColor = selectedColor
        setColorToggleColor(selectedColor)
    }

    private fun setColorToggleColor(statusColor: StatusColor) {
        findViewById<ImageButton>(R.id.toggleColorsButton).background =
            colorButtonFactory.createBackgroundDrawable(statusColor)
        findViewById<ImageButton>(R.id.toggleColorsButton).imageTintList =
            colorButtonFactory.createButtonTintList(statusColor)
    }

    private fun fireStateChangedEvent() {
        // False only while update() is running, so states pushed in from outside are not echoed
        // back to the listener.
        if (listenerEnabled) {
            stateChangedListener?.invoke(getState())
        }
    }

    fun showEvent() {
        focusOnText()
        analyticsTracker?.trackStatusPopupOpened(getState())
    }

    fun hideEvent() {
        hideColorPicker()
        analyticsTracker?.trackStatusPopupClosed(getState())
    }

    private fun focusOnText() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager

        // Focus is requested after a 100 ms delay, and the keyboard is shown only if the field
        // actually took focus.
        postDelayed(
            {
                if (findViewById<EditText>(R.id.statusText).requestFocus()) {
                    inputManager.showSoftInput(findViewById<EditText>(R.id.statusText), 0)
                }
            },
            DIALOG_FOCUS_DELAY_MS
        )
    }

    fun update(state: StatusPickerState) {
        disableListener {
            this.state = state
            // Puts the cursor after the last character: text "Done" gives selection 4.
            findViewById<EditText>(R.id.statusText).setSelection(state.text.length)
        }
    }

    // Runs the block without notifying the state-changed listener.
    private fun disableListener(code: () -> Unit) {
        listenerEnabled = false
        code()
        listenerEnabled = true
    }

    companion object {
        private const val DIALOG_FOCUS_DELAY_MS = 100L
    }
}
