/*
 * Starts external SDK authentication from the response's sdkAuthParams and returns without
 * starting anything when they are null. Non-null callback URLs go to onResponse.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse

internal suspend fun PriradorServiceImpl.intentSdkAuthStart(
    response: PostIntentUseCaseResponse,
    onResponse: (String) -> Unit
) {
    startExternalSdkAuth(
        params = response.sdkAuthParams ?: return,
        callback = { url -> url?.let(onResponse) }
    )
}
