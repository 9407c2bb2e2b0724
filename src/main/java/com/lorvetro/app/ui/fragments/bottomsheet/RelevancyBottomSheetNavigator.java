/*
 * Operations RelevancyBottomSheet offers its collaborators: record a tag's new type, advance a
 * page, redraw, close, open personalization.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.models.RelevancyTypes;

public interface RelevancyBottomSheetNavigator {
    void onTagChanged(RelevancyTypes type, RelevancyTag tag, int position);
    void onNextClicked();
    void refresh();
    void close();
    void openPersonalize();
}
