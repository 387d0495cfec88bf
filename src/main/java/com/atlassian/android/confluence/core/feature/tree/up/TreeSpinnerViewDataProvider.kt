/*
 * Maps each tree location to the entries shown in the up-navigation spinner. For a page tree, the
 * list starts with the selected space's name, or an empty string when no space is selected. A
 * second entry with the spaces title is added only when the configuration allows space changes.
 * Every other location yields an empty list, which clears the spinner.
 */
package com.atlassian.android.confluence.core.feature.tree.up

import android.content.Context
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration
import com.atlassian.android.confluence.core.feature.tree.nav.TreeLocation
import com.atlassian.android.confluence.core.feature.treeviewer.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TreeSpinnerViewDataProvider(private val context: Context,
                                  private val treeStateObserver: TreeStateObserver,
                                  private val configuration: TreeConfiguration) {

    /**
     * Each read of this getter builds a new mapped flow over locationChanges, so every collector
     * gets its own mapping.
     */
    val spinnerData: Flow<List<SpinnerImageModel>>
        get() {
            return treeStateObserver.locationChanges
                    .map {
                        if (it is TreeLocation.PageTree) {
                            mutableListOf<SpinnerImageModel>().apply {
                                add(SpinnerImageModel(
                                        drawableRes = R.drawable.ic_spaces_list,
                                        text = it.selectedSpace?.name ?: ""
                                ))
                                if (configuration.spaceListConfiguration.allowSpaceChanges) {
                                    add(SpinnerImageModel(
                                            drawableRes = R.drawable.ic_spaces_list,
                                            text = context.getString(R.string.fragment_spaces_title)
                                    )
                                    )
                                }
                            }

                        } else {
                            emptyList()
                        }
                    }
        }

}
