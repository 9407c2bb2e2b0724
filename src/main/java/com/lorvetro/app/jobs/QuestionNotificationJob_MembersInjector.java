/*
 * Assigns QuestionNotificationJob's two injected fields by direct assignment, one static method
 * each; both must be set before doWork reads the repository or shows a poll.
 */
package com.lorvetro.app.jobs;

import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.data.source.QuestionDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QuestionNotificationJob_MembersInjector
        implements MembersInjector<QuestionNotificationJob> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(QuestionNotificationJob instance) {
    }

    /**
     * Overwrites the field with whatever is passed, null included.
     */
    public static void injectQuestionRepository(
            QuestionNotificationJob instance, QuestionDataRepository questionRepository) {
        instance.questionRepository = questionRepository;
    }

    /**
     * The helper set here is the one that displays the local poll.
     */
    public static void injectNotificationHelper(
            QuestionNotificationJob instance, NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }
}
