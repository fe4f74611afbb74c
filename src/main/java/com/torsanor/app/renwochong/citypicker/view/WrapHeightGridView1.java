/*
 * Subclass of WrapHeightGridView that adds no behaviour of its own. Each of its three constructors
 * passes its arguments to the matching parent constructor, so the grid expands to its full height
 * in the same way.
 */
package com.torsanor.app.renwochong.citypicker.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 历史城市的 GridView, 与 WrapHeightGridView 相同地随内容展开
 */
public class WrapHeightGridView1 extends WrapHeightGridView {

    public WrapHeightGridView1(Context context) {
        super(context);
    }

    public WrapHeightGridView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightGridView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
