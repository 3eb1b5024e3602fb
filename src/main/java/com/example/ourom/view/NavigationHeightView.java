/*
 * A spacer view whose height follows the bottom navigation bar inset. Once attached, it listens
 * for window insets, stores the inset in Constants.NAVIGATION_HEIGHT for StringUtils.showToast,
 * and resizes itself when the inset changes.
 */
package com.example.ourom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.example.ourom.utils.Constants;

public class NavigationHeightView extends View {

    public NavigationHeightView(Context context) {
        super(context);
        init();
    }

    public NavigationHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener returns the insets unchanged, so they still pass on to other views.
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            int navigationViewH = systemBars.bottom;
            Constants.NAVIGATION_HEIGHT = navigationViewH;
            // 高度跟随导航栏
            if (getLayoutParams().height != navigationViewH) {
                getLayoutParams().height = navigationViewH;
                requestLayout();
            }
            return windowInsets;
        });
        // Requesting insets makes the listener fire even if insets were dispatched before the view
        // was attached.
        ViewCompat.requestApplyInsets(this);
    }

}
