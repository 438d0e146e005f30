package app.cast

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The remotes' touchpad: a swipe reports its main direction and a tap reports the tap. Each remote overrides
 * the callbacks it sends keys for; the others do nothing.
 */
abstract class DpadGestureListener(context: Context) : View.OnTouchListener {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // A gesture is followed only when its first touch is taken.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            if (abs(dx) > abs(dy)) {
                if (dx > 0) onSwipeRight() else onSwipeLeft()
            } else {
                if (dy > 0) onSwipeBottom() else onSwipeTop()
            }
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onSwipeTop() {
    }

    open fun onSwipeBottom() {
    }

    open fun onSwipeLeft() {
    }

    open fun onSwipeRight() {
    }

    open fun onTap(event: MotionEvent) {
    }
}
