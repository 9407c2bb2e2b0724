/*
 * Filters emissions for catchFailures: each value that passes predicate goes to the wrapped
 * collector unchanged.
 */
package com.lorvetro.app.utils.extension

import kotlinx.coroutines.flow.FlowCollector

class OnFailureCatchCollector<T>(
    private val collector: FlowCollector<T>,
    private val predicate: (T) -> Boolean,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (predicate(value)) {
            collector.emit(value)
        } else {
            // error throws IllegalStateException, which ends collection at the first rejected
            // value.
            error("Result failure")
        }
    }
}
