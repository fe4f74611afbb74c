/*
 * A TableLayout with the two standard view constructors and no added behaviour, so it can be
 * declared in layout XML.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

/**
 * A table of rows and columns.
 */
public class TableView extends TableLayout {

    public TableView(Context context) {
        super(context);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
