package unnamed;

/**
 * Sticky event: whether an overlay ad was shown over the app's start (the splash then skips its ad).
 */
public class OverlayAdEvent {

    public boolean shown;

    public OverlayAdEvent(boolean shown) {
        this.shown = shown;
    }
}
