/*
 * Decodes one page of wallet history: the wallet_history_list entries plus total and page counts,
 * each of which may be null.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionHistory(
    @SerialName("wallet_history_list") val transactions: List<TransactionInfo>?,
    @SerialName("total_count") val totalCount: Int?,
    @SerialName("page_num") val pageNumber: Int?,
)
