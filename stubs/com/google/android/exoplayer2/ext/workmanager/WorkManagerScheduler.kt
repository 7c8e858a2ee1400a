// STAND-IN for com.google.android.exoplayer:extension-workmanager, which no registry serves: a Scheduler that
// has WorkManager start the download service again (its package and action) once the requirements are met.
package com.google.android.exoplayer2.ext.workmanager

import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.util.Util

class WorkManagerScheduler(context: Context, private val workName: String) : Scheduler {
    private val workManager = WorkManager.getInstance(context.applicationContext)

    override fun schedule(requirements: Requirements, servicePackage: String, serviceAction: String): Boolean {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                when {
                    requirements.isUnmeteredNetworkRequired -> NetworkType.UNMETERED
                    requirements.isNetworkRequired -> NetworkType.CONNECTED
                    else -> NetworkType.NOT_REQUIRED
                }
            )
            .setRequiresCharging(requirements.isChargingRequired)
            .setRequiresDeviceIdle(requirements.isIdleRequired)
            .setRequiresStorageNotLow(requirements.isStorageNotLowRequired)
            .build()
        val input = workDataOf(
            KEY_REQUIREMENTS to requirements.requirements,
            KEY_PACKAGE to servicePackage,
            KEY_ACTION to serviceAction,
        )
        val request = OneTimeWorkRequest.Builder(SchedulerWorker::class.java)
            .setConstraints(constraints)
            .setInputData(input)
            .build()
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
        return true
    }

    override fun cancel(): Boolean {
        workManager.cancelUniqueWork(workName)
        return true
    }

    override fun getSupportedRequirements(requirements: Requirements): Requirements =
        requirements.filterRequirements(SUPPORTED)

    class SchedulerWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            val requirements = Requirements(inputData.getInt(KEY_REQUIREMENTS, 0))
            if (requirements.getNotMetRequirements(applicationContext) != 0) return Result.retry()
            val intent = Intent(inputData.getString(KEY_ACTION)).setPackage(inputData.getString(KEY_PACKAGE))
            Util.startForegroundService(applicationContext, intent)
            return Result.success()
        }
    }

    private companion object {
        const val KEY_REQUIREMENTS = "requirements"
        const val KEY_PACKAGE = "service_package"
        const val KEY_ACTION = "service_action"
        const val SUPPORTED = Requirements.NETWORK or Requirements.NETWORK_UNMETERED or Requirements.DEVICE_IDLE or
            Requirements.DEVICE_CHARGING or Requirements.DEVICE_STORAGE_NOT_LOW
    }
}
