/*
 * Holds one app-wide RxJava event stream. post pushes an Event to every current subscriber of
 * observeEvents, and a subscriber sees only events posted after it subscribed.
 */
package app.deeplink

import annotations.Injectable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@Injectable
object AppEventBus {

    /**
     * toSerialized lets post be called from several threads at once.
     */
    private val eventSubject: Subject<Event> = PublishSubject.create<Event>().toSerialized()

    @JvmStatic
    fun observeEvents(): Observable<Event> {
        return this.eventSubject.subscribeOn(Schedulers.newThread())
    }

    @JvmStatic
    fun post(event: Event) {
        this.eventSubject.onNext(event)
    }
}
