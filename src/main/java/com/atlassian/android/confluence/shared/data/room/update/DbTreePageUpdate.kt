package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * A page as the page tree writes it: with its title emoji ([FullUpdate]) or without one ([WithoutTitleEmoji]).
 */
sealed class DbTreePageUpdate : Normalizable
