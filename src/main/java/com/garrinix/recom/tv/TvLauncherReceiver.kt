/*
 * Schedules periodic recommendation updates on any broadcast it receives, and only logs the
 * intent's action. A null context skips scheduling.
 */
package com.garrinix.recom.tv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger
import recommendation.RecommendationScheduler

class TvLauncherReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.debug("onReceive(), intent=[%s]", intent?.action)
        if (context == null) return
        RecommendationScheduler.schedulePeriodicUpdate(context)
    }
}
