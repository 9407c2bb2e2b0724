package com.lorvetro.app.events;

import java.util.List;

/**
 * Holder of the onboarding events posted on the RxBus. The nested classes are used on their own.
 */
public abstract class OnboardingEvents {

    public static class OnboardingSuccess {
    }

    public static class OnboardingFailed {
    }

    /**
     * The onboarding choices reached the server.
     */
    public static class OnboardingDataSynced {
        private final List<String> relevancyPreference;
        private final String timeSpendId;
        private final String source;

        public OnboardingDataSynced(List<String> relevancyPreference, String timeSpendId, String source) {
            this.relevancyPreference = relevancyPreference;
            this.timeSpendId = timeSpendId;
            this.source = source;
        }

        public List<String> getRelevancyPreference() {
            return relevancyPreference;
        }

        public String getTimeSpendId() {
            return timeSpendId;
        }

        public String getSource() {
            return source;
        }
    }

    /**
     * The onboarding choices could not be sent; source names the onboarding step.
     */
    public static class OnboardingDataSyncFailed {
        private final String message;
        private final String source;

        public OnboardingDataSyncFailed(String message, String source) {
            this.message = message;
            this.source = source;
        }

        public String getMessage() {
            return message;
        }

        public String getSource() {
            return source;
        }
    }
}
