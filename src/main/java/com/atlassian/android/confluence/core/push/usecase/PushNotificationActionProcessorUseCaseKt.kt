package com.atlassian.android.confluence.core.push.usecase
