package bus.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus: events go in through subject, subscribers take them by type, and each
 * subscriber's subscriptions are kept per class so they can be released together.
 */
class RxBus {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val subscriptions: HashMap<Class<*>, CompositeDisposable> = HashMap()

    fun <T : Any> subscribe(eventType: Class<T>, consumer: Consumer<in T>): Disposable =
        subject.ofType(eventType).subscribe(consumer)

    fun register(subscriber: Any, disposable: Disposable) {
        subscriptions.getOrPut(subscriber.javaClass) { CompositeDisposable() }.add(disposable)
    }

    fun unregister(subscriber: Any) {
        subscriptions.remove(subscriber.javaClass)?.dispose()
    }

    companion object {
        @JvmField
        val instance = RxBus()
    }
}
