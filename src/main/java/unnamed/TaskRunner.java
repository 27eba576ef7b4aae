package unnamed;

/**
 * Runs a task on a background thread (same as TaskExecutor).
 */
public class TaskRunner {

    public static void execute(Runnable runnable) {
        TaskExecutor.execute(runnable);
    }
}
