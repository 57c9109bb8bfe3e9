/*
 * A ViewPager with only the two standard constructors, so it adds no behavior and can still be
 * declared in layout XML.
 */
package com.zenromex.mahvarehamrah.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's slider pager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
