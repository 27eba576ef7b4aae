package unnamed;

/**
 * Runs a task on a background thread.
 */
public class TaskExecutor {

    public static void execute(Runnable runnable) {
        BackgroundExecutor.runInBackground(runnable);
    }
}
