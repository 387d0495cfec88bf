package com.atlassian.mobilekit.elements.typeahead

import android.widget.EditText
import com.atlassian.mobilekit.module.editor.Editor

/**
 * TypeaheadListener is an [Editor] which can be used to detect selection changes
 */
interface TypeaheadListener : Editor<EditText>
