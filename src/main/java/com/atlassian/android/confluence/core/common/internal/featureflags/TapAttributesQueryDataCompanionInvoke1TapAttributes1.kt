/*
 * A stateless one-argument function object that builds a TapAttributes object from a
 * ResponseReader by delegating to TapAttributesQuery.TapAttributes.invoke. A single shared
 * instance serves every call.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

internal object TapAttributesQueryDataCompanionInvoke1TapAttributes1 : Lambda<TapAttributesQuery.TapAttributes>(1), Function1<ResponseReader, TapAttributesQuery.TapAttributes> {
    override
    fun invoke(reader: ResponseReader): TapAttributesQuery.TapAttributes = TapAttributesQuery.TapAttributes.invoke(reader)
}
