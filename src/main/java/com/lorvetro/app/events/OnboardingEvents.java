package com.lorvetro.app.events;

import java.util.List;

/**
 * Bus events of the onboarding feed load and of the onboarding answers' sync
 * (FeedDataRepository posts them, HomeActivityEventHandler handles them).
 */
public final class OnboardingEvents {

    private OnboardingEvents() {
    }

    public static class OnboardingSuccess {
    }

    public static class OnboardingFailed {
    }

    /** The onboarding answers (topics picked, time-spend choice) reached the back end. */
    public static class OnboardingDataSynced {
        private final List<String> topicsSelected;
        private final String timeSpendId;
        private final String source;

        public OnboardingDataSynced(List<String> topicsSelected, String timeSpendId, String source) {
            this.topicsSelected = topicsSelected;
            this.timeSpendId = timeSpendId;
            this.source = source;
        }

        public List<String> getTopicsSelected() {
            return topicsSelected;
        }

        public String getTimeSpendId() {
            return timeSpendId;
        }

        public String getSource() {
            return source;
        }
    }

    public static class OnboardingDataSyncFailed {
        private final String error;
        private final String source;

        public OnboardingDataSyncFailed(String error, String source) {
            this.error = error;
            this.source = source;
        }

        public String getError() {
            return error;
        }

        public String getSource() {
            return source;
        }
    }
}
