// Stand-in for Firebase App Indexing (firebase-appindexing), which the registry does not serve.
// Only the members the app calls; an action is built and kept, nothing is indexed.
package com.google.firebase.appindexing;

public final class Action {
    private final String type;
    private final String name;
    private final String url;
    private final String webUrl;

    private Action(String type, String name, String url, String webUrl) {
        this.type = type;
        this.name = name;
        this.url = url;
        this.webUrl = webUrl;
    }

    public static class Builder {
        public static final String VIEW_ACTION = "ViewAction";
        public static final String BOOKMARK_ACTION = "BookmarkAction";

        private final String type;
        private String name;
        private String url;
        private String webUrl;

        public Builder(String actionType) {
            this.type = actionType;
        }

        public Builder setObject(String name, String url, String webUrl) {
            this.name = name;
            this.url = url;
            this.webUrl = webUrl;
            return this;
        }

        public Action build() {
            return new Action(type, name, url, webUrl);
        }
    }
}
