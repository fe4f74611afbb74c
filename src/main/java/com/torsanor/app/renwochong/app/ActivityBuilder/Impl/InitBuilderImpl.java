/*
 * Drives an activity or fragment through its setup hooks: initAct and initFragment both call init,
 * which runs initData, initView, setViewClickListener, getDataLoc, showView and getDataNet in that
 * fixed order, synchronously on the caller's thread.
 */
package com.torsanor.app.renwochong.app.ActivityBuilder.Impl;

import com.torsanor.app.renwochong.app.ActivityBuilder.BuildHelper;
import com.torsanor.app.renwochong.app.ActivityBuilder.InitBuilder;

public class InitBuilderImpl implements InitBuilder {
    @Override
    public void initAct(BuildHelper builder) {
        init(builder);
    }

    @Override
    public void initFragment(BuildHelper builder) {
        init(builder);
    }

    private void init(BuildHelper builder) {
        builder.initData();
        builder.initView();
        builder.setViewClickListener();
        builder.getDataLoc();
        builder.showView();
        builder.getDataNet();
    }
}
