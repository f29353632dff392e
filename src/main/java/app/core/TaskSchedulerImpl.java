/*
 * Implements TaskScheduler by forwarding every call unchanged to a TaskBackend.
 */
package app.core;

import entity.ScheduledTask;
import io.reactivex.Single;
import storage.TaskBackend;
import storage.TaskBackendImpl;

import java.util.List;

public class TaskSchedulerImpl implements TaskScheduler {
    /**
     * Always a new TaskBackendImpl created per scheduler instance; no other backend can be
     * supplied.
     */
    private TaskBackend delegate = new TaskBackendImpl();
    @Override
    public void cancelTask(int task){
        delegate.cancelTask(task);
    }
    @Override
    public void scheduleTask(int task, String referee, long timeOutMillis){
        delegate.scheduleTask(task, referee, timeOutMillis);
    }
    @Override
    public Single<List<ScheduledTask>> getTasks(){
        return delegate.getTasks();
    }
}
