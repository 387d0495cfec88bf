/*
 * Turns cached page rows, each joined with its space and author, into starred-page models. Every
 * row is converted in its own projection, and the per-row results are flattened into one
 * projection result for the whole list.
 */
package com.atlassian.android.confluence.core.feature.starred.provider

import com.atlassian.android.confluence.core.feature.starred.data.model.StarredPageMetadata
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.flattenProjection
import com.atlassian.confluence.core.flightcontrol.projection

class StarredPageConverter : CacheToModelConverter<List<PageWithSpace>, List<StarredPageMetadata>> {

  override suspend fun convert(cacheData: List<PageWithSpace>): ProjectionResult<List<StarredPageMetadata>> =
    cacheData.map { toModel(it) }.flattenProjection()

  /**
   * Title, author name and space name go through required, and the author picture falls back to an
   * empty string through withDefault; each check is also given the page entity.
   */
  private fun toModel(pageWithSpace: PageWithSpace) = projection {
    StarredPageMetadata(pageWithSpace.page.id,
                        pageWithSpace.page.contentType,
                        required(pageWithSpace.page.title, pageWithSpace.page),
                        required(pageWithSpace.author?.name, pageWithSpace.page),
                        withDefault(pageWithSpace.author?.picUrl, "", pageWithSpace.page),
                        required(pageWithSpace.space?.name, pageWithSpace.page))
  }

}
