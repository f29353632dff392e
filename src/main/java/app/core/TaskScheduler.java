package app.core;

import entity.ScheduledTask;
import reactive.RxSingle;

import java.util.List;

/**
 * Schedules, cancels and lists tasks identified by an int id.
 */
public interface TaskScheduler {
    void cancelTask(int task);
    void scheduleTask(int task, String referee, long timeOutMillis);
    RxSingle<List<ScheduledTask>> getTasks();
}
