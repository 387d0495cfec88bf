package com.atlassian.android.confluence.core.feature.account.language.model
