package unnamed;

import wendu.dsbridge.CompletionHandler;

/**
 * Asks the main screen whether the launch (splash) is over; it answers through the handler.
 */
public class LaunchStatusEvent {

    public final CompletionHandler handler;

    public LaunchStatusEvent(CompletionHandler handler) {
        this.handler = handler;
    }
}
