/*
 * Presents SimplifiedPerson's reader-taking invoke as a Function1 object, so it can be passed
 * where a ResponseReader-to-SimplifiedPerson function is expected.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.SimplifiedPerson

private object SimplifiedPersonReader : Function1<ResponseReader, SimplifiedPerson> {
    override fun invoke(reader: ResponseReader): SimplifiedPerson {
        return SimplifiedPerson.invoke(reader)
    }
}
