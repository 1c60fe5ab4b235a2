package app.video.trim.callbacks;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs video tasks one after another on a single background thread.
 */
public class VideoTaskRunner {

    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "video-task");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Runs task.execute() on the background thread after task.delay milliseconds.
     */
    public static void submit(VideoTask task) {
        executor.schedule(task::execute, Math.max(0, task.delay), TimeUnit.MILLISECONDS);
    }

    public abstract static class VideoTask {
        public final String id;
        public final long delay;
        public final String serial;

        public VideoTask(String id, long delay, String serial) {
            this.id = id;
            this.delay = delay;
            this.serial = serial;
        }

        public abstract void execute();
    }
}
