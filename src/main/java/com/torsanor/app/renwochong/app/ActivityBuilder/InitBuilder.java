/*
 * Entry points that run a BuildHelper's setup hooks for an activity or a fragment.
 */
package com.torsanor.app.renwochong.app.ActivityBuilder;

public interface InitBuilder {
    public void initAct(BuildHelper builder);

    public void initFragment(BuildHelper builder);
}
