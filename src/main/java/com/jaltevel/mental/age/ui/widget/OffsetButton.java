/*
 * A button that looks pressed while touched: on touch down it swaps to a pushed background and
 * moves content down by shifting padding from bottom to top, and on up or cancel it restores the
 * default background and padding. The drawable pair comes from a color attribute read only in the
 * two-argument constructor, so the other constructors keep the orange pair.
 */
package com.jaltevel.mental.age.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.jaltevel.mental.age.R;

public class OffsetButton extends Button {

    private int defaultDrawable = R.drawable.orange_default;
    private int pushedDrawable = R.drawable.orange_push;

    private int defaultPaddingTop;
    private int defaultPaddingBottom;

    /**
     * Pixels moved from bottom padding to top padding while pressed; for example, top 8 and bottom
     * 12 become 18 and -2.
     */
    private static final int OFFSET = 10;

    /**
     * The defaults are captured once, on the first touch, before any pressed padding is applied,
     * so the shifted values are never saved as defaults.
     */
    private boolean isFirst = true;

    public OffsetButton(Context context) {
        super(context);
    }

    public OffsetButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OffsetButton);
        // Only values 0 and 1 select a pair of drawables; any other value keeps the orange pair.
        switch (array.getInteger(R.styleable.OffsetButton_color, 0)) {
            case 0:
                defaultDrawable = R.drawable.orange_default;
                pushedDrawable = R.drawable.orange_push;
                break;
            case 1:
                defaultDrawable = R.drawable.blue_default;
                pushedDrawable = R.drawable.blue_push;
                break;
        }
        array.recycle();
    }

    public OffsetButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles press and click logic first, and its result is returned
        // unchanged.
        boolean result = super.onTouchEvent(event);

        if (isFirst) {
            defaultPaddingTop = getPaddingTop();
            defaultPaddingBottom = getPaddingBottom();
            isFirst = false;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            setState(0);
        } else if(event.getAction() == MotionEvent.ACTION_DOWN) {
            setState(1);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            setState(0);
        }
        return result;
    }

    /**
     * State 0 restores the default look and 1 the pressed look; other values change nothing.
     * Padding relies on the defaults captured in onTouchEvent.
     */
    void setState(int state) {
        switch (state) {
            case 0:
                setBackgroundDrawable(getResources().getDrawable(defaultDrawable));
                setPadding(getPaddingLeft(), defaultPaddingTop, getPaddingRight(), defaultPaddingBottom);
                break;
            case 1:
                setBackgroundDrawable(getResources().getDrawable(pushedDrawable));
                setPadding(getPaddingLeft(), defaultPaddingTop + OFFSET, getPaddingRight(), defaultPaddingBottom - OFFSET);
                break;
        }
    }

}
