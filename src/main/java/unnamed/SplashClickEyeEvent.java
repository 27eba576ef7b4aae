package unnamed;

/**
 * Event: the CSJ splash closed and its view may shrink into the small window (posted by AdWorker).
 */
public class SplashClickEyeEvent {
}
