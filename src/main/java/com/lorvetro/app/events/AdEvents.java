/*
 * Empty marker types, one per ad placement; an instance alone signals that its fetch finished, and
 * none carries data.
 */
package com.lorvetro.app.events;

public class AdEvents {

    public static class TopAdFetchComplete {

    }

    public static class DeckStackAdFetchComplete {

    }
    public static class StackAdFetchComplete {

    }

    public static class DeckFullPageAdFetchComplete {

    }

    public static class FullPageAdFetchComplete {

    }
}
