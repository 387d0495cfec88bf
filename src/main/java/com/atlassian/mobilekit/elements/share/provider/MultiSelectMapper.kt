/*
 * Contract for turning a share recipient into a row for the multi-select picker.
 */
package com.atlassian.mobilekit.elements.share.provider

import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem

interface MultiSelectMapper {
    fun recipientToMultiSelectItem(recipient: Recipient): MultiSelectItem
}
