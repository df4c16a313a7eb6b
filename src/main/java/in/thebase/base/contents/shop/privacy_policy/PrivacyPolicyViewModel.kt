/*
 * Loads the privacy policy text from the repository and keeps it in an observable field for data
 * binding. It reports success or failure to an optional listener.
 */
package `in`.thebase.base.contents.shop.privacy_policy

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.repository.PrivacyPolicyRepository
import io.reactivex.schedulers.Schedulers

class PrivacyPolicyViewModel(
        private val repository: PrivacyPolicyRepository,
        private val compositeDisposable: CompositeDisposable) : BaseObservable() {

    val content = ObservableField<String>()

    interface PrivacyPolicyListener {
        fun onContentLoaded(content: String)

        fun onError(error: Throwable)
    }

    fun loadPolicy(listener: PrivacyPolicyListener?) {
        // The request runs on the io scheduler and its results come back on the main thread, where
        // content is set before the listener is called. This happens even when the listener is
        // null.
        val disposable = repository.getPrivacyPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { s ->
                            content.set(s)
                            listener?.onContentLoaded(s)
                        }
                ) { e -> listener?.onError(e) }

        // Added to the shared set so that disposing the set cancels a pending load.
        compositeDisposable.add(disposable)
    }
}
