/*
 * Maps job tags to job instances for the job scheduling library: only the "job_sync" tag yields a
 * new SyncJob, and every other tag gets null.
 */
package com.lorvetro.app.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

@HanselInclude
public class InshortsJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        switch (tag) {
            case "job_sync":
                return new SyncJob();
            default:
                return null;
        }
    }
}
