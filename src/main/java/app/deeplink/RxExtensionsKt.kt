package app.deeplink

import io.reactivex.p_2
import io.reactivex.y_2
import iothread.IoScheduler
import uithread.MainScheduler

fun <T> p_2<T>.observeOnMain() =
    observeOn(MainScheduler.get())

fun <T> y_2<T>.observeOnMainSingle(): y_2<T> =
    r(MainScheduler.get())

fun <T> y_2<T>.subscribeOnIoSingle(): y_2<T> =
    y(IoScheduler.get())
