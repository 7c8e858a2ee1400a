package app.tv.background

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import e4.e_2
import e4.h_2
import g4.d_2
import ic.c_2
import ic.b_2
import S3.a_2
import java.util.Timer
import java.util.TimerTask

/**
 * This class provides ability to change app backgrounds
 */
class BackgroundController : BackgroundManager {

    private lateinit var backgroundManager: androidx.leanback.app.BackgroundManager
    private var placeholderDrawable: Drawable? = null
    private lateinit var metrics: DisplayMetrics
    private var timer: Timer? = null
    private var loader: e_2? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun updateBackground(context: Context, title: String?, darken: Boolean) {
        val vignetteAlphaVal = if (darken) 1f else 0f
        // A null title falls back to the placeholder drawable.
        val request = h_2.a_2(context)
            .e(title ?: placeholderDrawable)
            .x(
                c_2(ContextCompat.getColor(context, R.color.grey_900)),
                g6.b_2(context, PointF(0.1f, vignetteAlphaVal), end = 0.7f),
                b_2(context)
            )
            .v(
                object : d_2 {
                    override fun a(result: Drawable) {
                        backgroundManager.setDrawable(result)
                    }

                    override fun b(error: Drawable?) {
                    }

                    override fun c(placeholder: Drawable?) {
                    }
                }
            )
            .h(placeholderDrawable)
            .b()

        loader = a_2.a(context).b(request)
        // Drops any pending scheduled update so it cannot override this direct one.
        timer?.cancel()
    }

    override fun scheduleBackground(context: Context, title: String?, darken: Boolean) {
        // Cancels the in-flight load so a stale image cannot arrive after the newer request.
        loader?.a()
        timer?.cancel()
        // Each call replaces the previous timer, so only the last request within 300 ms is
        // applied.
        timer = Timer()
        timer?.schedule(BackgroundUpdateTask(context, title, darken), 300L)
    }

    override fun attach(activity: Activity) {
        backgroundManager = androidx.leanback.app.BackgroundManager.getInstance(activity)
        if (!backgroundManager.l()) {
            backgroundManager.attach(activity.window)
        }
        placeholderDrawable = ContextCompat.getDrawable(activity, R.drawable.bg)
        backgroundManager.w(R.drawable.bg)
        metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        // The placeholder stays visible until the first load delivers a drawable.
        backgroundManager.setDrawable(placeholderDrawable)
    }

    /**
     * Stops both pending and in-flight work so no callback arrives after teardown.
     */
    override fun onDestroy() {
        timer?.cancel()
        loader?.a()

    }

    private inner class BackgroundUpdateTask(
        private val context: Context,
        private val title: String?,
        private val darken: Boolean
    ) : TimerTask() {

        override fun run() {
            // TimerTask runs on the timer's thread, so the update is posted to the main looper.
            handler.post {
                updateBackground(context, title, darken)
            }
        }
    }

    companion object
}
