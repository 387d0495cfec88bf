package com.atlassian.android.confluence.core.feature.account.theme.model
