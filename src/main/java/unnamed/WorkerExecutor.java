package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work one task after another on a single worker thread.
 */
public class WorkerExecutor {

    private static final WorkerExecutor INSTANCE = new WorkerExecutor();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static WorkerExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
