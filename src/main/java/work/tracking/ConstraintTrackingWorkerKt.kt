/*
 * Defines the worker log tag and helpers that complete a worker result future with failure or
 * retry, each returning the boolean from set.
 */
package work.tracking

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.Logger

public val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

private fun SettableFuture<ListenableWorker.Result>.setFailed(): Boolean = set(ListenableWorker.Result.failure())

private fun SettableFuture<ListenableWorker.Result>.setRetry(): Boolean = set(ListenableWorker.Result.retry())
