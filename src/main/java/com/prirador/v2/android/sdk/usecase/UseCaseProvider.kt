/*
 * Lets use cases reach each other, such as the status use case whose polling the verifiers stop.
 */
package com.prirador.v2.android.sdk.usecase

internal interface UseCaseProvider {
    fun getTransactionStatusUseCase(): GetTransactionStatusUseCase

    fun getVerifyCodeUseCase(): VerifyCodeUseCase
}
