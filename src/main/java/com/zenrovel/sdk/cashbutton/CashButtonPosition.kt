package com.zenrovel.sdk.cashbutton

/** The side of the screen the floating cash button sits on. */
enum class CashButtonPosition {
    START, END
}
