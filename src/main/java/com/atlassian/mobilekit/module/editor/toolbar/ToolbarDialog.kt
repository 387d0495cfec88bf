package com.atlassian.mobilekit.module.editor.toolbar

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet that the editor toolbar shows its insert menu in.
 */
internal class ToolbarDialog(context: Context) : BottomSheetDialog(context)
