package unnamed;

/**
 * Decides whether a page may be launched now.
 */
public interface PageLaunchChecker {
}
