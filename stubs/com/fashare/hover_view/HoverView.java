/*
 * Stand-in for HoverView of fashare's HoverView library, which no reachable registry serves.
 * Written from this project's calls: a panel that CLOSE hides, HOVER shows over the lower half of
 * its place and FILL shows whole.
 */
package com.fashare.hover_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HoverView extends FrameLayout {
    private ViewState state = ViewState.CLOSE;

    public HoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public ViewState getState() {
        return state;
    }

    public void changeState(ViewState state) {
        this.state = state;
        setVisibility(state == ViewState.CLOSE ? INVISIBLE : VISIBLE);
        setTranslationY(state == ViewState.HOVER ? getHeight() / 2f : 0);
    }
}
