/*
 * doWork takes the first stored notice from questionRepository; a notice not yet due is
 * re-enqueued for its remaining time, while a due one leads to the poll display, deletion of the
 * notice and checkNotificationAndSchedule, which enqueues a run for each notice the repository
 * emits afterwards. Both enqueue helpers are public static, need no instance and require a
 * connected network.
 */
package com.lorvetro.app.jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.database.dao.QuestionNotification;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Job that shows a pending question notification once it is due
 * and schedules itself for the next question notification.
 */
public class QuestionNotificationJob extends Worker {

    @Inject
    QuestionDataRepository questionRepository;
    @Inject
    NotificationHelper notificationHelper;

    public QuestionNotificationJob(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    private Completable checkNotificationAndSchedule() {
        // For each notice emitted while subscribed, a blank question id is ignored; otherwise the
        // delay is its time minus now, enqueued immediately when zero or negative. ignoreElements
        // and onErrorComplete turn this into a Completable whose errors are dropped.
        return questionRepository.observeAllQuestions()
            .doOnNext(questionNotification -> {
                if (QuestionNotification.isQuestionIdEmpty(questionNotification)) {
                    return;
                }
                long nextTime = questionNotification.getTime() - System.currentTimeMillis();
                if (nextTime <= 0) {
                    enqueueNow();
                } else {
                    enqueueDelayed(nextTime);
                }

            })
            .ignoreElements()
            .onErrorComplete();
    }

    /**
     * Each call enqueues a new request rather than replacing one, so two calls give two runs; the
     * run waits until a network is connected.
     */
    public static void enqueueNow() {
        Context context = InShortsApp.getInstance().getApplicationContext();
        WorkManager workManager = WorkManager.getInstance(context);

        Constraints constraints = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(QuestionNotificationJob.class)
            .setConstraints(constraints)
            .build();

        workManager.enqueue(oneTimeWorkRequest);
    }

    /**
     * Example: a nextTime of 60000 or -5000 gives a 300000 ms delay, while 900000 stays 900000.
     */
    public static void enqueueDelayed(long nextTime) {
        Context context = InShortsApp.getInstance().getApplicationContext();
        WorkManager workManager = WorkManager.getInstance(context);

        Constraints constraints = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();

        // delay of at least five minutes
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(QuestionNotificationJob.class)
            .setConstraints(constraints)
            .setInitialDelay(Math.max(nextTime, 300000L),
                TimeUnit.MILLISECONDS)
            .build();

        workManager.enqueue(oneTimeWorkRequest);
    }

    @NonNull
    @Override
    public Result doWork() {
        InShortsApp.getInstance().getAppComponent().inject(this);
        try {
            InShortsApp.getInstance().getAppComponent().inject(this);
            // blockingFirst waits for the repository's first emission; a notice with a blank
            // question id ends the run with nothing shown or scheduled.
            QuestionNotification questionNotification = questionRepository.observeAllQuestions().blockingFirst();
            if (questionNotification == null || QuestionNotification.isQuestionIdEmpty(questionNotification)) {
                return Result.success();
            }

            if (questionNotification.getTime() > System.currentTimeMillis()) {
                //Do not show if time to show is greater than current time: run again when it is due.
                enqueueDelayed(questionNotification.getTime() - System.currentTimeMillis());
                return Result.success();
            }

            // Steps run in sequence: show the poll if due, remove the shown notice (re-saving it
            // would leave it the oldest, due one and reschedule it forever), then schedule the
            // next one.
            questionRepository.observeQuestion(questionNotification.getQuestionId())
                .doOnNext((question) -> {
                    // A null question or blank prompt shows nothing, and the onErrorComplete after
                    // this step lets even a failed question load reach deletion and scheduling.
                    if (question != null && !Question.isPromptEmpty(question)) {
                        // getResult and getStable may be null; both cases count as false, so the
                        // poll shows only when stable is true.
                        boolean result = question.getResult() != null ? Utilities.firstNonNull(question.getResult().getStable(), false) : false;
                        if (result) {
                            notificationHelper.showLocalPoll(question);
                        }
                    }
                })
                .ignoreElements()
                .onErrorComplete()
                .andThen(questionRepository.deleteNotification(questionNotification))
                .andThen(checkNotificationAndSchedule())
                .subscribe();
        } catch (Exception e) {
            // Logs a failure of injection or the blocking read; the run still returns success, so
            // WorkManager does not retry it.
            LogUtils.logErrorWithThrowable("job_question_notification", "exception in onRunJob", e);
        }

        return Result.success();
    }
}
