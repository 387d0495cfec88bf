/*
 * Flattens the client's typed tap attributes into one key-to-value map via mapAttributes. Errors
 * from the client's Single pass through the map step unchanged.
 */
package com.atlassian.android.confluence.core.common.internal.featureflag.provider

import com.atlassian.android.confluence.core.common.internal.featureflag.data.network.TapAttributesClient
import io.reactivex.Single

class DefaultTapAttributesProvider(
    private val tapAttributesClient: TapAttributesClient
) : TapAttributesProvider {

    override fun fetchTapAttributes(): Single<Map<String, Any>> {
        return tapAttributesClient.requestTapAttributes()
            .map(::mapAttributes)
    }
}
