package com.lorvetro.app.ui.activities;

/**
 * Navigator for {@link SelectDistrictActivity}.
 */
public interface SelectDistrictActivityNavigator {

    /**
     * Called when the user leaves without choosing; the activity then reports 500.
     */
    void cancel();
}
