/*
 * Schedules the hourly background job that refreshes recommendations.
 */
package recommendation

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.garrinix.recom.tv.RecommendationWorkerManager
import java.util.concurrent.TimeUnit

object RecommendationScheduler {

    /**
     * The job runs only while a network is connected. It first runs after a five-minute delay, and
     * failed runs retry with exponential backoff starting at 15 seconds, then 30, then 60, and so
     * on.
     */
    fun schedulePeriodicUpdate(context: Context) {
        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) // Network Connectivity
                .build()
        val workRequest =
            PeriodicWorkRequest.Builder(
                RecommendationWorkerManager::class.java,
                1,
                TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    15,
                    TimeUnit.SECONDS
                ).setInitialDelay(5, TimeUnit.MINUTES)
                .build()
        // The unique name plus the UPDATE policy mean repeated calls update the one existing
        // schedule rather than enqueue duplicates.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "Recommendation",
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }
}
