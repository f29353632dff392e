/*
 * A scheduled job that marks the stored status as not open each time it runs.
 */
package com.prinonia.businessapp.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import io.AppPreferences;

public class StatusUpdateSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        AppPreferences.getInstance().setStatusOpen(false);
        // Returns false because the work finishes synchronously, so jobFinished never has to be
        // called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
