package com.atlassian.android.confluence.core.feature.viewpage.body.ui
