/*
 * Event payload that holds an object, a message or an integer code; each constructor sets only its
 * own field and leaves the other two at their defaults.
 */
package com.torsanor.app.renwochong.eventBus;

public class StickyEvent {
    public Object object;
    public String msg;
    public int code;

    public StickyEvent(Object o) {
        this.object = o;
    }

    public StickyEvent(String str) {
        this.msg = str;
    }

    public StickyEvent(int code) {
        this.code = code;
    }
}
