package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Stand-in for WorkManager's RxWorker (androidx.work:work-rxjava2 is not served): a worker whose
 * work is the Single that createWork returns, subscribed on the worker's background executor.
 * Stopping the worker disposes the subscription.
 */
abstract class RxWorker(appContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(appContext, workerParams) {

    private var disposable: Disposable? = null

    abstract fun createWork(): Single<Result>

    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        disposable = createWork()
            .subscribeOn(Schedulers.from(backgroundExecutor))
            .subscribe({ future.set(it) }, { future.setException(it) })
        return future
    }

    override fun onStopped() {
        disposable?.dispose()
    }
}
