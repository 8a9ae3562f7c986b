/*
 * Draws a spinning arc that keeps asking for frames while running. start sets the flag and asks
 * for a frame, and each draw asks for the next one. stop only clears the flag, so the following
 * draw is the last.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

/**
 * The spinner set on the progress bars: an arc that turns once a second while running.
 */
class IndeterminateProgressDrawable : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = 0xFF3F51B5.toInt()
    }
    private val arc = RectF()
    private var running = false

    override fun draw(canvas: Canvas) {
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        paint.strokeWidth = size / 10
        arc.set(bounds.exactCenterX() - size / 2, bounds.exactCenterY() - size / 2,
            bounds.exactCenterX() + size / 2, bounds.exactCenterY() + size / 2)
        // For 100 px bounds the stroke is 10 px and the inset leaves an 80 px square, keeping the
        // round-capped stroke inside the bounds.
        arc.inset(paint.strokeWidth, paint.strokeWidth)
        // One turn per 1000 ms of uptime: 250 ms into a second the arc starts at 90 degrees, then
        // sweeps 270 degrees.
        val angle = (SystemClock.uptimeMillis() % 1000) * 360f / 1000
        canvas.drawArc(arc, angle, 270f, false, paint)
        if (running) invalidateSelf()
    }

    override fun start() {
        running = true
        invalidateSelf()
    }

    override fun stop() {
        running = false
    }

    override fun isRunning() = running

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
