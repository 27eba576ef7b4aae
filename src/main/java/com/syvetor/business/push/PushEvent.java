package com.syvetor.business.push;

/**
 * EventBus event of a push message (type 1: a notification arrived).
 */
public class PushEvent {
    private final int type;

    public PushEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
