package unnamed;

/**
 * EventBus event.
 */
public class EcpmUploadedEvent {
}
