/*
 * A TextureView that resets its transform matrix to identity and zeroes its stored width and
 * height when detached from its window, so reattaching starts from an untransformed state.
 */
package com.lorvetro.app.ui.customView;

import android.view.TextureView;

public class CustomTextureView  extends TextureView{

    private int lastWidth;
    private int lastHeight;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setTransform(null);
        lastHeight = 0;
        lastWidth = 0;
    }

    protected CustomTextureView() {
        super(null);
    }
}
