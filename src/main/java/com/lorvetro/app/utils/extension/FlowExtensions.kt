package com.lorvetro.app.utils.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The options a card applies to a state flow it collects: an equal value emitted again is not
 * delivered a second time.
 */
fun <T> Flow<T>.withDefaultOptions(): Flow<T> = distinctUntilChanged()
