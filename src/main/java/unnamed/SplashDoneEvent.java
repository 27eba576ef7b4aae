package unnamed;

/**
 * Event: the splash screen is done.
 */
public class SplashDoneEvent {
}
