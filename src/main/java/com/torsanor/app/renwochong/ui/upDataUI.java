package com.torsanor.app.renwochong.ui;

/**
 * A screen that can redraw itself from the data it already holds.
 */
public interface upDataUI {
    void upUI();
}
