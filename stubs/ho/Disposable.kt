package ho

/**
 * Stands for RxJava's io.reactivex.disposables.Disposable under the name the code imports.
 */
typealias Disposable = io.reactivex.disposables.Disposable
