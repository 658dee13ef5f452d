// Stand-in for the rewards SDK: its event bus.
package com.zenvitec.lib.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) {
        subject.onNext(event)
    }

    fun <T> register(type: Class<T>): Observable<T> = subject.ofType(type)
}
