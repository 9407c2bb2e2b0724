/*
 * Declares member injection for the image slider activity and its presenter; call each inject on a
 * new instance before it uses injected fields.
 */
package com.lorvetro.app.injector.components;

import com.lorvetro.app.mvp.presenters.NativeImageSliderActivityPresenterImpl;
import com.lorvetro.app.ui.activities.NativeImageSliderActivity;

public interface NativeImageSliderActivityComponent {

    void inject( NativeImageSliderActivity nativeImageSliderActivity );

    void inject(NativeImageSliderActivityPresenterImpl presenter);

}
