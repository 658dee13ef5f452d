package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous

import android.animation.Animator

/** Callers hand in an AnimatorListenerAdapter. */
internal typealias AnimatorEventCallback = Animator.AnimatorListener
