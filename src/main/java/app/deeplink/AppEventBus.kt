package app.deeplink

import annotations.Injectable
import io.reactivex.Observable as p_2
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@Injectable
object AppEventBus {

    /**
     * One subject for the whole process, shared by every poster and observer.
     */
    private val eventSubject: Subject<Event> = PublishSubject.create<Event>().toSerialized()

    @JvmStatic
    fun observeEvents(): p_2<Event> {
        return this.eventSubject.subscribeOn(Schedulers.newThread())
    }

    @JvmStatic
    fun post(event: Event) {
        this.eventSubject.onNext(event)
    }
}
