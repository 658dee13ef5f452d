/*
 * Drives a draggable floating button: touch events on floaterView move it with the finger, then on
 * release it either flings or springs into bounds, snaps to a screen edge, or hides if it is
 * dropped on closeActionDropZone after a long press. The touch listener feeds per-event deltas to
 * PositionHandler, a main-thread loop that shifts the view every few milliseconds while the finger
 * is down. LongPressHandler fires a delayed long-press message. A shared VelocityTracker supplies
 * release velocity, and it also acts as a flag: while it is non-null, the physics animations do
 * not write positions. show and initialize compute the limit rectangles that every move, fling and
 * snap is clamped to, so one of them must run before dragging.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Every callback defaults to a no-op, so callers pass only the events they care about.
 */
@SuppressLint("ClickableViewAccessibility")
internal class CashButtonFloaterDragHelper(
    private val activity: Activity,
    private val floaterView: View,
    private val parentView: View,
    private val closeActionDropZone: View,
    private val actionCallback: () -> Unit = {},
    private val longPressActionCallback: () -> Unit = {},
    private val landingCloseDropZone: (isClose: Boolean) -> Unit = {},
    private val hideCallback: () -> Unit = {},
    private val moveAnimationEndCallback: (x: Float, y: Float) -> Unit = { _, _ -> },
    private val touchActionUp: () -> Unit = {},
) {

    // Button size in pixels, set by initialize. It is subtracted from the screen area to form
    // positionLimitRect and scaled by 0.1 for the edge margins.
    private var floaterWidth: Int = 0
    private var floaterHeight: Int = 0

    private val metrics = activity.resources.displayMetrics
    // When false, the touch listener returns false, so the view's own touch handling runs instead
    // and the OnClickListener set in initialize handles taps.
    private var useOverlayButton: Boolean = true
    // Touch slop in pixels. Movement below it in both axes still counts as a tap, not a drag.
    private var threshold: Int = 0
    private var velocityTracker: VelocityTracker? = null
    private var maxFlingVelocity: Float = 0f
    // Cap for release velocity: one eighth of the platform maximum fling velocity. For example, a
    // maximum of 8000 px/s gives a cap of 1000 px/s.
    private var maxVelocity: Float = 0f
    private var isCanceled: Boolean = false

    private var touchEventRawX = 0f
    private var touchEventRawY = 0f
    private var touchEventX = 0f
    private var touchEventY = 0f
    // Edge the button last snapped to. hide reads it to decide whether to slide off the side or
    // shrink in place.
    private var dragPosition: DragPosition = DragPosition.CENTER
    private var touchDownEventX = 0f
    private var touchDownEventY = 0f

    // Whole usable area (top inset to usable bottom). Used to detect closeness to the right edge.
    private var moveLimitRect = Rect()
    // Allowed range for the view's top-left corner: the usable area minus the button size, so the
    // whole button stays inside.
    private var positionLimitRect = Rect()

    private lateinit var animationHandler: PositionHandler
    private lateinit var longClickHandler: LongPressHandler
    private var isCloseVibrated = false
    private var isMoving = false
    private var isLongPressed = false

    // -999 marks "no saved position". show then keeps the view's current coordinates instead of
    // restoring.
    private var floaterViewPrevX = -999f
    private var floaterViewPrevY = -999f

    // The view is briefly made visible and then set to GONE, and starts fully transparent, so
    // nothing shows until show is called.
    init {
        floaterView.alpha = 0f
        floaterView.visibility = View.VISIBLE
        floaterView.setOnTouchListener { _, motionEvent ->
            onDispatchTouchEvent(motionEvent)
        }

        val viewConfiguration = ViewConfiguration.get(floaterView.context)
        threshold = viewConfiguration.scaledTouchSlop
        velocityTracker = VelocityTracker.obtain()
        maxFlingVelocity = viewConfiguration.scaledMaximumFlingVelocity.toFloat()
        // The tracker is obtained up front so the first ACTION_DOWN can clear it instead of
        // obtaining one.
        maxVelocity = maxFlingVelocity / MAX_VELOCITY_SCALE_DOWN_VALUE
        floaterView.visibility = View.GONE
        moveLimitRect = Rect()
        positionLimitRect = Rect()
        animationHandler = PositionHandler(floaterView)
        longClickHandler = LongPressHandler(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onDispatchTouchEvent(event: MotionEvent): Boolean {
        // Returning false when the view is hidden or overlay handling is off lets the view's
        // default touch processing run. Returning true at the end consumes the whole gesture, so
        // the OnClickListener does not fire from these touches.
        if (floaterView.visibility != View.VISIBLE) return false
        if (!useOverlayButton) return false
        touchEventRawX = event.rawX
        touchEventRawY = event.rawY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onActionDown(event)
            // A cancelled gesture is handled like a release, but a cancel without movement does
            // not run onClick.
            MotionEvent.ACTION_UP -> onActionUp()
            MotionEvent.ACTION_CANCEL -> {
                isCanceled = true
                onActionUp()
            }
            MotionEvent.ACTION_MOVE -> onActionMove(event)
        }
        return true
    }

    // Shifts the event to raw screen coordinates before tracking, because the view itself moves
    // during the drag and view-relative positions would distort velocity. The offset is undone
    // afterwards so the caller's event is left unchanged.
    private fun addMovement(event: MotionEvent) {
        val deltaX = event.rawX - event.x
        val deltaY = event.rawY - event.y
        event.offsetLocation(deltaX, deltaY)
        this.velocityTracker?.let {
            it.addMovement(event)
            it.computeCurrentVelocity(500, 10000f)
        }
        event.offsetLocation(-deltaX, -deltaY)
    }

    // Saves the final position so that the next show, or a tap that restores the position, uses
    // where the button came to rest, and reports it to the owner.
    private fun animationEndCallback() {
        floaterViewPrevX = floaterView.x
        floaterViewPrevY = floaterView.y
        moveAnimationEndCallback(floaterViewPrevX, floaterViewPrevY)
    }

    // Distance the finger moved since the last processed event. PositionHandler adds this delta to
    // the view on every tick.
    private fun getTouchX() = touchEventRawX - touchEventX
    private fun getTouchY() = touchEventRawY - touchEventY

    private fun getScreenWidth(): Int = metrics.widthPixels
    private fun getScreenHeight(): Int = metrics.heightPixels

    // Ten percent of the button size. For a 150 px wide button this is 15 px, how far the button
    // may overshoot the limits or hang off an edge.
    private fun getXMargin(): Int = (floaterWidth * 0.1).toInt()
    private fun getYMargin(): Int = (floaterHeight * 0.1).toInt()

    // The vertical test adds the button's width, not its height, to y and uses the X margin. The
    // horizontal test needs the button and the drop zone to overlap.
    private fun isCloseDropZone(): Boolean {
        return (floaterView.y + floaterView.width > closeActionDropZone.y - getXMargin()).and(
            floaterView.x + floaterView.width > closeActionDropZone.x
        ).and(
            floaterView.x < closeActionDropZone.x + closeActionDropZone.width
        )
    }

    /**
     * 플로팅 버튼 이동 - x, y 값이 limit 된 값보더 크거나 작으면 최대 영역처리
     */
    private fun moveTo(_goalPositionX: Int, _goalPositionY: Int) {
        LogTracer.i { "$NAME -> moveTo -> $_goalPositionX // $_goalPositionY" }
        var goalPositionX = _goalPositionX
        var goalPositionY = _goalPositionY

        // Clamps each axis into positionLimitRect. For example, with a left limit of 0 and a goal
        // of -40, the goal becomes 0.
        if (positionLimitRect.left >= goalPositionX) {
            goalPositionX = positionLimitRect.left
        }
        if (goalPositionX > positionLimitRect.right) {
            goalPositionX = positionLimitRect.right
        }
        if (positionLimitRect.top >= goalPositionY) {
            goalPositionY = positionLimitRect.top
        }
        if (goalPositionY > positionLimitRect.bottom) {
            goalPositionY = positionLimitRect.bottom
        }
        // startPhysicsAnimation runs while velocityTracker is still set. Its update listeners only
        // take effect after onActionUp nulls the tracker right after this call.
        hideCallback()
        startPhysicsAnimation(goalPositionX, goalPositionY)
        touchEventX = 0f
        touchEventY = 0f
        touchDownEventX = 0f
        touchDownEventY = 0f
        isMoving = false
    }

    // Messages come from the global pool. what carries the animation code and arg1 carries
    // TYPE_FIRST or TYPE_UPDATE.
    private fun newMessage(animation: Int, type: Int): Message {
        val message = Message.obtain()
        message.what = animation
        message.arg1 = type
        return message
    }

    // Cancels any pending long press and any running position loop left from an earlier gesture
    // before starting a new one, then scales the button up slightly as press feedback.
    private fun onActionDown(event: MotionEvent) {
        longClickHandler.removeMessages(LONG_PRESSED)
        animationHandler.removeMessages(ANIMATION_IN_TOUCH)
        isMoving = false
        isCanceled = false
        isCloseVibrated = false
        floaterView.scaleX = 1.1f
        floaterView.scaleY = 1.1f

        // touchEventX/Y hold the last processed raw position, so the first delta is zero.
        // touchDownEventX/Y keep the press point for the slop test.
        touchEventX = event.rawX
        touchEventY = event.rawY
        touchDownEventX = touchEventRawX
        touchDownEventY = touchEventRawY
        // The press position is saved so that a tap without a drag can put the view back exactly
        // where it was.
        floaterViewPrevX = floaterView.x
        floaterViewPrevY = floaterView.y

        // After a completed drag the tracker has been recycled and set to null, so a new one is
        // obtained. Otherwise it is just cleared.
        this.velocityTracker?.run {
            clear()
        } ?: run {
            velocityTracker = VelocityTracker.obtain()
        }
        // Starts the per-frame loop with a zero delta. It keeps rescheduling itself until
        // ACTION_DOWN or ACTION_UP removes ANIMATION_IN_TOUCH.
        animationHandler.updateTouchPosition(getTouchX(), getTouchY())
        animationHandler.sendAnimationMessage(ANIMATION_IN_TOUCH)
        // Nothing removes this timer on move, so a drag held for longer than 350 ms also counts as
        // a long press. Releasing earlier removes it.
        longClickHandler.sendEmptyMessageDelayed(LONG_PRESSED, LONG_PRESS_TIMEOUT)
        addMovement(event)
    }

    private fun onActionMove(event: MotionEvent) {
        // Until the slop is exceeded the early return skips updating touchEventX/Y. The first real
        // move therefore carries the whole distance from the press point.
        if (!isMoving) {
            if ((Math.abs(touchEventRawX - touchDownEventX) < threshold).and(
                    (Math.abs(touchEventRawY - touchDownEventY) < threshold)
                )
            ) {
                return
            }
        }
        addMovement(event)
        isMoving = true
        // Reports on every move whether the button is over the drop zone. isCloseVibrated makes
        // the buzz happen once per entry rather than on every event.
        landingCloseDropZone(isCloseDropZone())
        if (isCloseDropZone()) {
            if (!isCloseVibrated) {
                requestVibrate()
                isCloseVibrated = true
            }
        } else {
            isCloseVibrated = false
        }

        // The delta is stored before touchEventX/Y advance. It stays in effect on each 10 ms tick
        // until the next move event replaces it.
        animationHandler.updateTouchPosition(getTouchX(), getTouchY())
        touchEventX = event.rawX
        touchEventY = event.rawY
    }

    // Velocity is computed in pixels per second before anything reads it. moveTo passes it on
    // through startPhysicsAnimation.
    private fun onActionUp() {
        floaterView.scaleX = 1.0f
        floaterView.scaleY = 1.0f
        this.velocityTracker?.run {
            computeCurrentVelocity(1000)
        }
        animationHandler.removeMessages(ANIMATION_IN_TOUCH)
        longClickHandler.removeMessages(LONG_PRESSED)
        // A tap or stationary press undoes any drift from the position loop by restoring the saved
        // position. A cancel without movement does not call onClick.
        if (!isMoving) {
            floaterView.x = floaterViewPrevX
            floaterView.y = floaterViewPrevY
            isLongPressed = false
            if (!isCanceled) onClick()
        } else {
            // 삭제에 driver 되어 있다면
            if ((isCloseDropZone()).and(isLongPressed)) {
                // Dropping on the close zone hides the button only if a long press has fired.
                // Resetting to CENTER makes hide shrink the button in place.
                dragPosition = DragPosition.CENTER
                hide()
            } else {
                // Clamps the current position and starts the release animation while the tracker
                // still holds this gesture's velocity.
                moveTo(floaterView.x.toInt(), floaterView.y.toInt())
            }

            // Recycling and nulling the tracker releases the animations started above, since their
            // listeners ignore updates while it is non-null.
            velocityTracker?.let {
                it.recycle()
                velocityTracker = null
            }
            touchActionUp()
            isLongPressed = false
        }
    }

    /**
     * 클릭 이벤트 처리
     */
    private fun onClick() {
        // Clears the touch bookkeeping before running the action callback.
        touchEventX = 0f
        touchEventY = 0f
        touchDownEventX = 0f
        touchDownEventY = 0f
        val callback = actionCallback
        callback()
    }

    // Runs on the main looper via LongPressHandler 350 ms after a press. The flag it sets lets a
    // later release in the close zone hide the button.
    private fun onLongClick() {
        val callback = longPressActionCallback
        callback()
        requestVibrate()
        isLongPressed = true
    }

    private fun requestVibrate() {
        // API 26 introduced VibrationEffect. Older versions use the deprecated duration overload.
        // A missing service is skipped by the safe cast.
        if (Build.VERSION.SDK_INT >= 26) {
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    VIBRATOR_DURATION,
                    -1
                )
            )
        } else {
            @Suppress("DEPRECATION") (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(
                VIBRATOR_DURATION
            )
        }
    }

    // The fling runs on a detached FloatValueHolder and copies rounded values onto the view,
    // clamped to the limits plus the margin. When it ends, updateDragPosition snaps the button to
    // an edge if it is close enough.
    private fun startFlingAnimationX(velocityX: Float) {
        val flingAnimation = FlingAnimation(FloatValueHolder())
        flingAnimation.setStartVelocity(velocityX)
        flingAnimation.setMinValue((positionLimitRect.left - getXMargin()).toFloat())
        flingAnimation.setMaxValue((positionLimitRect.right + getXMargin()).toFloat())
        flingAnimation.setStartValue((floaterView.x))
        flingAnimation.setFriction(FLING_FRICTION)
        flingAnimation.minimumVisibleChange = 1.0f
        flingAnimation.addUpdateListener { _, value, _ ->
            val roundValue = value.roundToInt().toFloat()
            // Skips writes while a new gesture's tracker exists, so a fresh touch freezes the
            // running animation and the finger takes over.
            if (floaterView.x == roundValue || this.velocityTracker != null) return@addUpdateListener
            val left = positionLimitRect.left - getXMargin().toFloat()
            val right = positionLimitRect.right + getXMargin().toFloat()
            val goalPositionX = when {
                roundValue < left -> left
                roundValue > right -> right
                else -> roundValue
            }
            floaterView.x = goalPositionX
        }
        flingAnimation.addEndListener { _, _, _, _ ->
            updateDragPosition()
            animationEndCallback()
        }
        flingAnimation.start()
    }

    // startPhysicsAnimation passes the negated velocity. Mirroring the value around startY gives
    // motion in the finger's direction. For example, startY 500 and yVelocity 800 pass -800, a
    // value of 450 maps to 550, and the button moves down.
    private fun startFlingAnimationY(velocityY: Float) {
        val startY = floaterView.y
        val flingAnimation = FlingAnimation(FloatValueHolder())
        flingAnimation.setStartVelocity(velocityY)
        flingAnimation.setMinValue(positionLimitRect.top - getYMargin().toFloat())
        flingAnimation.setMaxValue(positionLimitRect.bottom + getYMargin().toFloat())
        flingAnimation.setStartValue(startY)
        flingAnimation.setFriction(FLING_FRICTION)
        flingAnimation.minimumVisibleChange = 1.0f
        flingAnimation.addUpdateListener { _, value, _ ->
            if ((floaterView.y == value) || (this.velocityTracker != null)) return@addUpdateListener
            // the fling runs with the inverted velocity, so the value is mirrored around the start position
            var goalPositionY = (startY - value) + startY
            // The mirrored value can fall outside the fling's own bounds, so it is clamped again
            // here.
            val top = positionLimitRect.top - getYMargin().toFloat()
            val bottom = positionLimitRect.bottom + getYMargin().toFloat()
            goalPositionY = when {
                goalPositionY < top -> top
                goalPositionY > bottom -> bottom
                else -> goalPositionY
            }
            floaterView.y = goalPositionY
        }
        flingAnimation.addEndListener { _, _, _, _ ->
            animationEndCallback()
        }
        flingAnimation.start()
    }

    // Uses the velocity from onActionUp. With no tracker nothing animates. Near a side (within the
    // margin) X springs to the clamped goal; otherwise it flings with clamped velocity. Y flings
    // only when strictly between the top and bottom limits; otherwise it springs to the clamped
    // goal.
    private fun startPhysicsAnimation(goalPositionX: Int, currentY: Int) {
        velocityTracker?.let {
            val onCenterX =
                ((floaterView.x < positionLimitRect.right - getXMargin()).and(
                    floaterView.x > positionLimitRect.left + getXMargin()
                ))
            if (onCenterX) {
                // The velocity is limited to plus or minus maxVelocity. With a cap of 1000, an
                // xVelocity of -3000 becomes -1000.
                startFlingAnimationX(it.xVelocity.coerceAtLeast(-maxVelocity).coerceAtMost(maxVelocity))
            } else {
                startSpringAnimationX(goalPositionX)
            }

            val velocityY = -(it.yVelocity.coerceAtLeast(-maxVelocity).coerceAtMost(maxVelocity))
            when {
                (floaterView.y < positionLimitRect.bottom).and(
                    floaterView.y > positionLimitRect.top
                ) -> {
                    startFlingAnimationY(velocityY)
                }
                else -> {
                    startSpringAnimationY(currentY)
                }
            }
        }
    }

    // Springs X to the clamped goal, starting with the tracker's unclamped velocity (0 if there is
    // no tracker). It ends with the same edge snap as the fling.
    private fun startSpringAnimationX(goalPositionX: Int) {
        var velocityX = velocityTracker?.xVelocity ?: 0f
        val spring = SpringForce(goalPositionX.toFloat())
        spring.apply {
            dampingRatio = SPRING_DAMPING_RATIO
            stiffness = SPRING_STIFFNESS
        }
        val springAnimation = SpringAnimation(FloatValueHolder())
        springAnimation.apply {
            setStartVelocity(velocityX)
            setStartValue(floaterView.x)
            this.spring = spring
            minimumVisibleChange = 1.0f
            addUpdateListener { _, value, _ ->
                if (floaterView.x == value || velocityTracker != null) return@addUpdateListener
                floaterView.x = value
            }
            addEndListener { _, _, _, _ ->
                updateDragPosition()
                animationEndCallback()
            }
            start()
        }
    }

    // Same as the X spring but stiffer and more damped, and without an edge snap at the end.
    private fun startSpringAnimationY(currentY: Int) {
        var velocityY = velocityTracker?.yVelocity ?: 0f
        val spring = SpringForce(currentY.toFloat())
        spring.apply {
            dampingRatio = 0.75f
            stiffness = 200f
        }

        val springAnimation = SpringAnimation(FloatValueHolder())
        springAnimation.apply {
            setStartVelocity(velocityY)
            setStartValue(floaterView.y)
            this.spring = spring
            minimumVisibleChange = 1.0f
            addUpdateListener { _, value, _ ->
                if ((floaterView.y == value) || (velocityTracker != null)) return@addUpdateListener
                floaterView.y = value
            }
            addEndListener { _, _, _, _ ->
                animationEndCallback()
            }
            start()
        }
    }

    /**
     * adjust floater button
     */
    private fun setScreenSize(callback: (width:Int, height:Int) -> Unit) {
        // getRealSize includes the system bars, unlike displayMetrics, so the two heights can
        // differ.
        val size = Point()
        val wm = activity.windowManager
        wm.defaultDisplay.getRealSize(size)

        val statusBarHeightDimenId = activity.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        var statusBarHeight = 0
        if (statusBarHeightDimenId > 0) {
            statusBarHeight = activity.resources.getDimensionPixelSize(statusBarHeightDimenId)
        }
        val typedValue = TypedValue()
        // A resolved boolean attribute reports true as data -1. With a translucent status bar the
        // content starts under the bar, so the status bar height becomes the top limit.
        activity.theme.resolveAttribute(android.R.attr.windowTranslucentStatus, typedValue, false)
        val useTranslateStatusBar = (typedValue.data == -1)
        val topPositionSize = if (useTranslateStatusBar) statusBarHeight else 0

        val originScreenHeight = size.y
        val width = getScreenWidth()
        val height = getScreenHeight()
        val bottomPosition = originScreenHeight - getScreenHeight()

        val navigationBarHeightDimenId = activity.resources.getIdentifier(
            "navigation_bar_height",
            "dimen",
            "android"
        )
        var bottomHeight = 0
        if (navigationBarHeightDimenId > 0) {
            bottomHeight = activity.resources.getDimensionPixelSize(navigationBarHeightDimenId)
        }
        val screenHeightWithoutNavigation = originScreenHeight - bottomHeight
        // Real height minus the navigation bar, minus the status bar when it is opaque. For
        // example, 2400 - 126 - 63 = 2211 when opaque.
        val useableHeight = screenHeightWithoutNavigation - (if (useTranslateStatusBar) 0 else statusBarHeight)
        LogTracer.i { "$NAME -> setScreenSize = originHeight : $originScreenHeight != $height " + "useableHeight : $useableHeight," + " bottomPosition : $bottomPosition != $bottomHeight " + "topPositionSize : $topPositionSize useTranslateStatusBar: $useTranslateStatusBar" }
        this.moveLimitRect.set(0, topPositionSize, width, useableHeight)
        // With a 150 px button, a usable height of 2211 and a width of 1080, the top-left may
        // range up to 930 across and 2061 down.
        this.positionLimitRect.set(0, topPositionSize, width - floaterWidth, useableHeight - floaterHeight)
        // The callback gets the metrics width and the metrics height minus the status bar, not the
        // usable height used for the limits.
        callback(width, height - statusBarHeight)
    }

    // Posted so it runs after pending layout. It snaps the button to a side when its left is
    // within a quarter of its width of x = 0, or its right within that distance of the usable
    // right edge, and clamps y.
    private fun updateDragPosition() {
        if ((getScreenWidth() != 0).and(getScreenHeight() != 0)) {
            floaterView.post {
                // For a 150 px button this gives 37. x = 20 snaps LEFT_EDGE to -15. With a right
                // limit of 1080, x = 900 ends at 1050 ≥ 1043 and snaps RIGHT_EDGE to 930 + 15 =
                // 945.
                val marginHalfSize = floaterView.measuredWidth / 4
                when {
                    (floaterView.x <= marginHalfSize) -> dragPosition =
                        DragPosition.LEFT_EDGE
                    (floaterView.x + floaterView.width >= moveLimitRect.right - marginHalfSize) -> dragPosition =
                        DragPosition.RIGHT_EDGE
                    else -> dragPosition = DragPosition.CENTER
                }

                val left = -getXMargin().toFloat()
                val right = positionLimitRect.right + getXMargin().toFloat()
                val x = when (dragPosition) {
                    DragPosition.LEFT_EDGE -> left
                    DragPosition.RIGHT_EDGE -> right
                    else -> floaterView.x
                }

                // The bottom bound adds the X margin, and the top bound is 0 rather than
                // positionLimitRect.top.
                val bottom = (positionLimitRect.bottom + getXMargin()).toFloat()
                val y = when {
                    floaterView.y < 0 -> 0f
                    floaterView.y > bottom -> bottom
                    else -> floaterView.y
                }

                LogTracer.i { "$NAME -> updateDragPosition($dragPosition) -> x : ${floaterView.x} -> $x \\ y : ${floaterView.y} -> $y" }

                try {
                    // The snap animation lasts 100 ms. The end action reasserts x for the right
                    // edge and then records the final position.
                    floaterView.animate().y(y).x(x).setDuration(100).withEndAction {
                        if (dragPosition == DragPosition.RIGHT_EDGE) {
                            floaterView.x = right
                        }
                        animationEndCallback()
                    }.start()
                } catch (e: Exception) {
                    // If starting the animation throws, the snapped position is applied directly.
                    floaterView.x = x
                    floaterView.y = y
                }
            }
        } else {
            LogTracer.i { "$NAME -> updateDragPosition -> screenWidth == 0 || screenHeight == 0" }
        }
    }

    // Cancels any running view animation first. Edge-snapped buttons slide fully off their side at
    // full scale, while a centered button shrinks to zero in place. Both fade out over 100 ms.
    // Nothing happens if the view is already hidden.
    fun hide(hideCallback: () -> Unit = {}) {
        floaterView.animate().cancel()
        val x = when (dragPosition) {
            DragPosition.LEFT_EDGE -> -floaterView.width
            DragPosition.RIGHT_EDGE -> floaterView.width + positionLimitRect.right
            else -> floaterView.x
        }
        val scale = if (dragPosition == DragPosition.CENTER) 0f else 1.0f

        LogTracer.i { "$NAME -> hide -> x : $floaterViewPrevX x : $x , y $floaterViewPrevY" }

        if (floaterView.visibility == View.VISIBLE) {
            floaterView.animate().withEndAction {
                hideCallback()
                floaterView.toVisible(false)
            }.scaleY(scale).scaleX(scale)
                .alpha(0f).x(x.toFloat())
                .setDuration(100)
                .withEndAction {
                    // The final position is saved so the next show brings the button back at its
                    // last place.
                    floaterView.visibility = View.GONE
                    floaterViewPrevX = floaterView.x
                    floaterViewPrevY = floaterView.y
                    LogTracer.i { "$NAME -> hide -> x : $floaterViewPrevX x : $x , y $floaterViewPrevY" }
                    hideCallback()
                }
                .start()
        }
    }

    // Stores the button size before computing limits, because setScreenSize subtracts it. The
    // click listener only receives taps when the touch listener declines them.
    fun initialize(width: Int, height: Int, _useOverlayButton: Boolean = true, callback: (width: Int, height: Int) -> Unit) {
        floaterWidth = width
        floaterHeight = height
        useOverlayButton = _useOverlayButton
        floaterView.setOnClickListener {
            actionCallback()
        }
        setScreenSize(callback)
    }

    fun isShow(): Boolean {
        return (floaterView.visibility == View.VISIBLE)
    }

    // Waits 50 ms before fading so it does not start before a pending show. Does nothing while
    // hidden.
    fun setButtonAlpha (alpha: Float) {
        floaterView.postDelayed({
            if (isShow()) {
                floaterView.animate().setDuration(200).alpha(alpha).start()
            }
        }, 50)
    }

    // Sets the position the next show restores. Until then the -999 default means "use the current
    // view position".
    fun setStartPosition (positionX: Float, positionY: Float) {
        LogTracer.i { "$NAME -> setStartPosition -> $positionX, $positionY" }
        floaterViewPrevX = positionX
        floaterViewPrevY = positionY
    }

    enum class DragPosition {
        LEFT_EDGE, CENTER, RIGHT_EDGE
    }

    // Recomputes the limits (for example after rotation), then after layout restores the saved
    // position and fades and scales in over alpha and 100 ms, or applies it at once. Both paths
    // finish with the edge snap and then the callback.
    fun show(alpha: Float = 1.0f, isAnimation: Boolean = true, showCallback: () -> Unit = {} ) {
        setScreenSize { width, height ->
            floaterView.post {
                if (isAnimation) {
                    LogTracer.i { "$NAME -> show -> x : $floaterViewPrevX y : $floaterViewPrevY ${floaterView.alpha} $isAnimation" }

                    // No saved position yet, so the view's current coordinates are kept.
                    if (floaterViewPrevX == -999f) floaterViewPrevX = floaterView.x
                    if (floaterViewPrevY == -999f) floaterViewPrevY = floaterView.y

                    floaterView.x = floaterViewPrevX
                    floaterView.y = floaterViewPrevY
                    floaterView.visibility = View.VISIBLE
                    try {
                        floaterView.animate()
                            .cancel()
                        floaterView.animate()
                            .scaleY(1f)
                            .scaleX(1f)
                            .alpha(alpha)
                            .withEndAction {
                                updateDragPosition()
                                showCallback()
                            }
                            .setDuration(100)
                            .start()
                    } catch (e: Exception) {
                    }
                } else {
                    floaterView.scaleX = 1f
                    floaterView.scaleY = 1f
                    floaterView.alpha = alpha
                    floaterView.visibility = View.VISIBLE
                    updateDragPosition()
                    showCallback()
                }
            }
        }
    }

    // Any message it receives triggers the long press. It is bound to the main looper, so the
    // callback runs on the UI thread.
    class LongPressHandler(private val dragHelper: CashButtonFloaterDragHelper) :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            dragHelper.onLongClick()
        }
    }

    // Runs the drag loop on the main thread. Each message shifts the view by the latest touch
    // delta and schedules the next one 10 ms later. It holds the view only weakly.
    inner class PositionHandler(floaterView: View) : Handler(Looper.getMainLooper()) {
        private val mFloatingView: WeakReference<View> = WeakReference(floaterView)
        private var mIsChangeState = false
        private var mStartedCode = 0
        private var mStartTime: Long = 0
        private var mStartX = 0f
        private var mStartY = 0f
        private var mTouchPositionX = 0f
        private var mTouchPositionY = 0f
        override fun handleMessage(msg: Message) {
            val floatingView = mFloatingView.get()
            // Once the view has been collected the loop stops rather than rescheduling.
            if (floatingView == null) {
                removeMessages(ANIMATION_IN_TOUCH)
                return
            }
            val code = msg.what
            val type = msg.arg1
            // The first message's arg1 is TYPE_FIRST, which equals ANIMATION_IN_TOUCH, so the
            // start fields are reset. Later TYPE_UPDATE messages skip this.
            if (mIsChangeState || type == ANIMATION_IN_TOUCH) {
                mStartTime = if (mIsChangeState) SystemClock.uptimeMillis() else 0
                mStartX = floaterViewPrevX
                mStartY = floaterViewPrevY
                mStartedCode = code
                mIsChangeState = false
            }
            // The same delta is added on every tick, not once per touch event.
            floatingView.x = floatingView.x + mTouchPositionX
            floatingView.y = floatingView.y + mTouchPositionY

            sendMessageAtTime(
                newMessage(code, TYPE_UPDATE),
                SystemClock.uptimeMillis() + ANIMATION_REFRESH_TIME_MILLIS
            )
        }

        fun sendAnimationMessage(animation: Int) {
            sendMessage(newMessage(animation, TYPE_FIRST))
        }

        /**
         * sendMessage routes through here, so both the first message and the reschedules are
         * dropped once the view is gone.
         */
        override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
            return mFloatingView.get() != null && super.sendMessageAtTime(msg, uptimeMillis)
        }

        fun updateTouchPosition(_positionX: Float, _positionY: Float) {
            mTouchPositionX = _positionX
            mTouchPositionY = _positionY
        }
    }

    companion object {
        const val NAME = "OverlayCashButton#DragHelper"
        /**
         * Tick interval of the drag loop in milliseconds.
         */
        const val ANIMATION_REFRESH_TIME_MILLIS: Long = 10
        const val CURRENT_VELOCITY_UNITS = 1000
        const val FLING_FRICTION = 1.7f
        /**
         * Divisor applied to the platform maximum fling velocity to get maxVelocity.
         */
        const val MAX_VELOCITY_SCALE_DOWN_VALUE = 8f
        const val LONG_PRESS_TIMEOUT = 350L
        const val VIBRATOR_DURATION = 35L

        /**
         * Message code of the drag loop, removed on press and release to stop it.
         */
        const val ANIMATION_IN_TOUCH = 1

        const val LONG_PRESSED = 0

        /**
         * arg1 values that tell the first loop message apart from its reschedules.
         */
        const val TYPE_FIRST = 1

        const val TYPE_UPDATE = 2

        const val SPRING_STIFFNESS = 150f

        const val SPRING_DAMPING_RATIO = 0.5f

    }

}
