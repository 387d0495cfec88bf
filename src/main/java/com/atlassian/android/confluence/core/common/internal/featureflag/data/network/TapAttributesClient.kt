/*
 * Contract for fetching tap attributes as one asynchronous result, implemented by
 * DefaultTapAttributesClient.
 */
package com.atlassian.android.confluence.core.common.internal.featureflag.data.network

import com.atlassian.android.confluence.core.common.internal.featureflags.TapAttributesQuery
import io.reactivex.Single

interface TapAttributesClient {

    fun requestTapAttributes(): Single<TapAttributesQuery.TapAttributes>
}
