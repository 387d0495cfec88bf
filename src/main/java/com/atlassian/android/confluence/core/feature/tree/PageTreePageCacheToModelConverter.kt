/*
 * Turns a cached page joined with its space into a TreePage for the page tree. convert runs
 * dbTreePageToRequiredTreePage inside projection, which yields a ProjectionResult;
 * PageTreePageProvider accepts only a Usable result as a model.
 */
package com.atlassian.android.confluence.core.feature.tree

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.dbTreePageToRequiredTreePage
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.projection

class PageTreePageCacheToModelConverter : CacheToModelConverter<PageWithSpace, TreePage> {
    override suspend fun convert(cacheData: PageWithSpace): ProjectionResult<TreePage> = projection {
        dbTreePageToRequiredTreePage(cacheData)
    }
}
