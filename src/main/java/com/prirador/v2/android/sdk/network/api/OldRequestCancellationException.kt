package com.prirador.v2.android.sdk.network.api

import java.io.IOException

/**
 * Thrown for a call that a newer request to the same URL superseded (CancellableCallInterceptor);
 * BaseRepository reports it as error 9110.
 */
class OldRequestCancellationException : IOException("Request cancelled by a newer request to the same endpoint")
