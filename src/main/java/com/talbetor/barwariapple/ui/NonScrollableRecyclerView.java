package com.talbetor.barwariapple.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NonScrollableRecyclerView extends RecyclerView {

    public NonScrollableRecyclerView(Context context) {
        super(context);
    }

    public NonScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * MeasureSpec keeps the mode in the top two bits, leaving 30 bits for size, so MAX_VALUE >> 2
     * is the largest size that fits.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // A very large AT_MOST height so all items get measured.
        int customHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, customHeightSpec);
        // Pins the layout height to the full measured content height, so the view shows every item
        // and does not scroll by itself; layout params must already be set.
        getLayoutParams().height = getMeasuredHeight();
    }

}
