package unnamed;

/**
 * EventBus event of a connectivity change: 0 connected, 1 disconnected.
 */
public class NetworkChangeEvent {

    public final int status;

    public NetworkChangeEvent(int status) {
        this.status = status;
    }
}
