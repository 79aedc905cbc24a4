package com.dralalia.xldutils.bean;

/**
 * EventBus message posted by BaseActivity.sendEvent and BaseFragment.postEvent. `what` is the event
 * code; `num`, `str` and `obj` carry an optional payload.
 */
public class EventMessage {

    public int what;

    public int num;

    public String str;

    public Object obj;

    public EventMessage(int what) {
        this.what = what;
    }

    public EventMessage(int what, int num) {
        this.what = what;
        this.num = num;
    }
}
