package com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler
