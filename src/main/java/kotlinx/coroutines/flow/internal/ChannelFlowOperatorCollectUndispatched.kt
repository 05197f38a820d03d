/*
 * Suspending extension that hands the collector to the operator's e and returns Unit.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectUndispatched(collector: FlowCollector<T>): Unit {
    e(collector);
}
