/*
 * Contract for scheduling and cancelling tasks by integer id and for listing scheduled tasks as a
 * Single.
 */
package app.core;

import entity.ScheduledTask;
import io.reactivex.Single;

import java.util.List;

public interface TaskScheduler {
    void cancelTask(int task);
    void scheduleTask(int task, String referee, long timeOutMillis);
    Single<List<ScheduledTask>> getTasks();
}
