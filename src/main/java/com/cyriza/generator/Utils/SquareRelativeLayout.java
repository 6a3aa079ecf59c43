package com.cyriza.generator.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Forces a square: both dimensions get the same size, picked from the incoming measure specs.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the width and height modes
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // Prefer an exact width; otherwise take an exact height or the smaller of the two
        int size = widthSize;
        // Keep the width only when it is exact and positive. Otherwise take a positive exact
        // height, else the smaller side; e.g. AT_MOST 800 wide and AT_MOST 500 high gives 500.
        if ((widthMode != View.MeasureSpec.EXACTLY || widthSize <= 0) && (heightMode == View.MeasureSpec.EXACTLY && heightSize> 0 || widthSize >= heightSize)){
            size = heightSize;
        }

        // Set the new size
        int newSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        // Passing one EXACTLY spec for both axes makes children lay out in a square.
        super.onMeasure(newSpec, newSpec);
    }
}
