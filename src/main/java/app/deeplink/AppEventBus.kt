package app.deeplink

import io.reactivex.schedulers.Schedulers
import inject.Injectable
import io.reactivex.Observable as p_2
import app.rx.b_2
import app.rx.c_2

@Injectable
object AppEventBus {

    /**
     * One subject for the whole process, shared by every poster and observer.
     */
    private val eventSubject: c_2<Event> = b_2.f<Event>().d()

    @JvmStatic
    fun observeEvents(): p_2<Event> {
        return this.eventSubject.subscribeOn(Schedulers.newThread())
    }

    @JvmStatic
    fun post(event: Event) {
        this.eventSubject.a(event)
    }
}
