/*
 * Runs as a background job that fetches one recommendation and publishes it through a channel
 * publisher. A missing recommendation still counts as a successful run, and only an exception from
 * publishing marks the run as failed.
 */
package com.garrinix.recom.tv

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import logging.Logger
import recommendation.ChannelPublisher
import recommendation.RecommendationProvider

/**
 * Context and worker parameters are supplied by the worker factory when the worker is created,
 * while the publisher and provider come from the dependency graph.
 */
class RecommendationWorkerManager @AssistedInject constructor(@Assisted context: Context, @Assisted workerParams: WorkerParameters, private val homeScreenChannels: ChannelPublisher, private val recommendationProvider: RecommendationProvider) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): ListenableWorker.Result {
        val recommendation = recommendationProvider.getRecommendation()
        // Logs the program count, or null when either the recommendation or its program list is
        // absent.
        val listSize = if (recommendation != null && recommendation.getProgramList() != null) recommendation.getProgramList()!!.size else null
        Logger.debug("recommendation=[%s]", listSize)
        if (recommendation == null) {
            return ListenableWorker.Result.success()
        }
        try {
            homeScreenChannels.publishRecommendation(recommendation)
        } catch (exception: Exception) {
            Logger.error(exception, "While synchronize")
            return ListenableWorker.Result.failure()
        }
        return ListenableWorker.Result.success()
    }

}
