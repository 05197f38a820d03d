package cn.norranix.coresdk.baseui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the block on the main thread and returns its result.
 */
suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/**
 * Runs blocking work in the block on the IO threads and returns its result.
 */
suspend fun <T> switchContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

fun CoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
