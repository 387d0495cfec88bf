/*
 * Contract returning tap attributes as one untyped key-to-value map.
 */
package com.atlassian.android.confluence.core.common.internal.featureflag.provider

import io.reactivex.Single

interface TapAttributesProvider {

    fun fetchTapAttributes(): Single<Map<String, Any>>
}
