/*
 * Holds the editor's keyboard flags in a LiveData that lifecycle owners can observe and that the
 * two public properties read and write. Every write replaces the whole immutable state with a
 * copy. The state is Parcelable, with both flags written as ints.
 */
package com.atlassian.mobilekit.editor.core.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class KeyboardStateVM internal constructor(private val initialState: KeyboardState? = null) {
    private val stateLiveData: MutableLiveData<KeyboardState> = MutableLiveData()

    init {
        // Set at once rather than posted, so the non-null read in the state getter holds from
        // construction on; with no initialState both flags start false.
        this.stateLiveData.value = initialState ?: KeyboardState()
    }

    internal var state: KeyboardState
        get() = stateLiveData.value!!
        set(value) {
            // postValue dispatches on the main thread later, so a read straight after a set can
            // still return the old state.
            this.stateLiveData.postValue(value)
        }

    var showKeyboard: Boolean
        get() = state.showKeyboard
        set(value) {
            if (value != showKeyboard) {
                state = state.copy(showKeyboard = value)
            }
        }

    var keyboardVisible: Boolean
        get() = state.keyboardVisible
        set(value) {
            if (value != keyboardVisible) {
                // Setting keyboardVisible also sets showKeyboard to the same value.
                state = state.copy(showKeyboard = value, keyboardVisible = value)
            }
        }

    internal fun observeState(lifecycleOwner: LifecycleOwner, observer: Observer<KeyboardState>) =
        this.stateLiveData.observe(lifecycleOwner, observer)

    internal fun removeObserver(observer: Observer<KeyboardState>) =
        this.stateLiveData.removeObserver(observer)

    internal data class KeyboardState(
            val showKeyboard: Boolean = false,
            val keyboardVisible: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                // Written as 1 or 0 in this order; createFromParcel reads them back in the same
                // order and treats any nonzero int as true.
                writeInt(if (showKeyboard) 1 else 0)
                writeInt(if (keyboardVisible) 1 else 0)
            }
        }

        internal companion object CREATOR : Parcelable.Creator<KeyboardState> {
            override fun createFromParcel(inParcel: Parcel): KeyboardState =
                    KeyboardState(inParcel.readInt() != 0, inParcel.readInt() != 0)

            override fun newArray(inByteArrayLength: Int): Array<KeyboardState?> =
                    arrayOfNulls(inByteArrayLength)
        }
    }
}
