/*
 * An abstract JobService that adds nothing, so subclasses must still implement onStartJob and
 * onStopJob.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobService

abstract class JobInfoSchedulerService : JobService()
