package unnamed;

/**
 * EventBus event.
 */
public class AppStartEvent {
}
