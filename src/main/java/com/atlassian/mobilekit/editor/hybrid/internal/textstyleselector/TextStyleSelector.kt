/*
 * Hosts the block type picker panel: back and close buttons plus a list with one row per BlockType
 * value. init must run before updateSelectedTextStyle, because init creates the adapter that
 * updateSelectedTextStyle uses. Tapping a row only forwards its BlockType to onStyleSelected. The
 * check mark moves only when updateSelectedTextStyle is called.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.mobilekit.editor.hybrid.databinding.NextgenBlocktypeToolbarBinding
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.ToolbarCallback

class TextStyleSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    var callback: ToolbarCallback? = null
    /**
     * Assigned in init. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var textStyleEntryAdapter: TextStyleEntryAdapter
    private val binding = NextgenBlocktypeToolbarBinding.inflate(LayoutInflater.from(context), this)

    fun init(onBackClicked: () -> Unit, onCloseClicked: () -> Unit, onStyleSelected: (BlockType) -> Unit) {
        with(binding) {
            blockTypeCloseButton.setOnClickListener { onCloseClicked.invoke() }
            blockTypeBackButton.setOnClickListener { onBackClicked.invoke() }
        }

        // Entries without a block type are skipped. The generated list never contains one.
        val adapterCallback: (textStyleEntry: TextStyleEntry) -> Unit = { selectedStyle ->
            selectedStyle.textStyle?.let { style ->
                onStyleSelected.invoke(style)
            }
        }

        val textStyleEntryList = generateTextStyleEntries()

        textStyleEntryAdapter = TextStyleEntryAdapter(textStyleEntryList, adapterCallback)

        with(binding.blockTypePickerRecyclerView) {
            // Tells the RecyclerView that its own size does not change with the adapter contents.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = textStyleEntryAdapter
            setAccessibilityDelegateCompat(TextStyleRVAccessibilityDelegate(this))
        }

    }

    /**
     * Rows follow BlockType declaration order, and every entry starts unselected.
     */
    private fun generateTextStyleEntries(): List<TextStyleEntry> = BlockType.values().map {
        TextStyleEntry(it)
    }

    fun updateSelectedTextStyle(blockType: BlockType) {
        // markSelection reads only the block type, so the true flag here has no effect on
        // matching.
        val newSelection = TextStyleEntry(blockType, true)
        textStyleEntryAdapter.markSelection(newSelection)
    }

}
