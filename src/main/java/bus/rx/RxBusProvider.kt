/*
 * Exposes the same shared RxBus as RxBus.instance for callers.
 */
package bus.rx

object RxBusProvider {
    @JvmField
    val instance: RxBus = RxBus.instance
}
