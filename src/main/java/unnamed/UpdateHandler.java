package unnamed;

/**
 * Carries out an app update the user accepted; the update creators only hold one (nothing hands them one today).
 */
public class UpdateHandler {
}
