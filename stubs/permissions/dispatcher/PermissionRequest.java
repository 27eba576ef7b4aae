// Stand-in for PermissionsDispatcher's permissions.dispatcher.PermissionRequest: lets a rationale go on or stop.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
