package com.syvetor.business.router.account;

/**
 * EventBus event of a change of the login state (types 3, 4 and 6 make the pages reload).
 */
public class LoginEvent {
    private final int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
