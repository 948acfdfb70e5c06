package com.galraro.galraro.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class SmoothTabLayout extends TabLayout {

    /**
     * Only this XML-inflation constructor exists, so the view must be created from a layout.
     */
    public SmoothTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int tabCounts;
        // The first child is the strip that holds the tab views.
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        tabCounts = slidingTabStrip.getChildCount();


        // The last slot holds the sum of all tab widths.
        int[] tabViewWidth = new int[tabCounts + 1];
        for (int i = 0; i < tabCounts; i++) {
            tabViewWidth[i] = slidingTabStrip.getChildAt(i).getMeasuredWidth();
            tabViewWidth[tabCounts] += tabViewWidth[i];
        }

        int measuredWidth = this.getMeasuredWidth();

        // Give each tab a minimum width proportional to its share of the total tab width.
        for (int i = 0; i < tabCounts; i++) {

            // Integer maths: tab widths 100 and 300 in a 800 px bar get minimums 200 and 600. A
            // zero total width divides by zero.
            slidingTabStrip.getChildAt(i).setMinimumWidth(tabViewWidth[i] * measuredWidth / tabViewWidth[tabCounts]);
        }
    }
}
