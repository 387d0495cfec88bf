/*
 * A spinner whose adapter pads the real items with one placeholder row at each end, while the
 * spinner hides that padding from callers. The adapter reports two extra positions and draws an
 * empty layout for the first and last, shifting every other position down by one before handing it
 * to the overridable getCustom* methods. The spinner undoes the shift: getCount subtracts two,
 * getSelectedItemPosition subtracts one, and setSelected adds one. Saved state stores the raw,
 * unshifted position, so restoring applies no offset. Both halves assume each other, so a
 * SpinnerPlus needs a SpinnerPlus.Adapter, or the offsets misalign.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.editor.hybrid.R

open class SpinnerPlus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatSpinner(context, attrs, defStyleAttr, Spinner.MODE_DROPDOWN) {

    /**
     * Takes a position among the real items and adds one to skip the leading placeholder; passing
     * false selects without animation.
     */
    fun setSelected(position: Int) {
        setSelection(position + 1, false)
    }

    override fun getCount(): Int {
        // Hides the two placeholder rows, so with 3 real items this reports 3 while the adapter
        // reports 5.
        return super.getCount() - 2
    }

    override fun getSelectedItemPosition(): Int {
        // Maps the raw position back to a real item index, e.g. raw 1 becomes 0; the leading
        // placeholder at raw 0 yields -1.
        return super.getSelectedItemPosition() - 1
    }

    open class Adapter<T>(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        objects: List<T>
    ) : ArrayAdapter<T>(context, resource, textViewResourceId, objects) {
        /**
         * With 3 objects this gives 5 positions: 0 and 4 are placeholders and 1..3 map to objects
         * 0..2.
         */
        override final fun getCount(): Int {
            return super.getCount() + 2
        }

        override final fun getItemViewType(position: Int): Int {
            // Here count is the padded count, so count - 1 is the trailing placeholder; 100 is a
            // separate view type so placeholder views are not recycled as item views.
            return if (position == 0 || position == count - 1) 100 else super.getItemViewType(position)
        }

        /**
         * Placeholder positions get a freshly inflated empty item; real rows receive position - 1
         * so subclasses work with object indexes.
         */
        override final fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return if (getItemViewType(position) == 100) {
                LayoutInflater.from(context).inflate(
                    R.layout.headings_dropdown_list_empty_item,
                    parent, false
                )
            } else getCustomView(position - 1, convertView, parent)
        }

        /**
         * Real rows get null instead of convertView, so getCustomDropDownView never receives a
         * recycled view.
         */
        override final fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {

            return if (getItemViewType(position) == 100) {
                LayoutInflater.from(context).inflate(
                    R.layout.headings_dropdown_list_empty_item,
                    parent, false
                )
            } else
                getCustomDropDownView(position - 1, null, parent)
        }

        /**
         * The base version throws, so drop-down rows for real items render only when a subclass
         * overrides this.
         */
        open fun getCustomDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            throw NullPointerException()
        }

        /**
         * Receives the already shifted index, which ArrayAdapter's getView uses directly to look
         * up the object.
         */
        open fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getView(position, convertView, parent)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Stores the raw position, including the placeholder offset, rather than the shifted value
        // from getSelectedItemPosition.
        val state: Parcelable = super.onSaveInstanceState()!!
        return SpinnerPlusSavedState(
            state,
            super.getSelectedItemPosition()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SpinnerPlusSavedState
        super.onRestoreInstanceState(savedState.superState)
        // The saved value is already raw, so it goes straight to setSelection with no +1.
        setSelection(savedState.selectedItem, false)
    }

    /**
     * Adds the selected position as one int after the parent state; the constructor that reads a
     * Parcel must read in the same order that writeToParcel writes.
     */
    private class SpinnerPlusSavedState : AbsSavedState {
        val selectedItem: Int

        constructor(superState: Parcelable, selectedItem: Int) : super(superState) {
            this.selectedItem = selectedItem
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            selectedItem = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedItem)
        }

        /**
         * Android needs this CREATOR to rebuild the state from a Parcel, passing this class's
         * loader so the nested parent state can be unmarshalled.
         */
        companion object CREATOR : Parcelable.Creator<SpinnerPlusSavedState> {
            override fun createFromParcel(source: Parcel): SpinnerPlusSavedState {
                return SpinnerPlusSavedState(source, SpinnerPlusSavedState::class.java.classLoader)
            }

            override fun newArray(size: Int): Array<SpinnerPlusSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
