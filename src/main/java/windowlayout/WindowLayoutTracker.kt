@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package windowlayout

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.core.ExperimentalWindowApi
import androidx.window.embedding.SplitController
import androidx.window.embedding.SplitInfo
import androidx.window.java.core.CallbackToFlowAdapter
import java.util.concurrent.Executor

@ExperimentalWindowApi
public class WindowLayoutTracker private constructor(
    private val controller: SplitController,
    private val callbackAdapter: CallbackToFlowAdapter
) {

    /**
     * Every tracker has its own adapter, so a listener can only be removed through the tracker
     * that added it.
     */
    public constructor(controller: SplitController) : this(controller, CallbackToFlowAdapter())

    /**
     * Registers a listener for the split information of the given activity.
     *
     * @param activity the activity whose split information is tracked.
     * @param executor the executor on which the consumer is called.
     * @param consumer a callback where the changes will arrive.
     */
    public fun addWindowLayoutListener(
        activity: Activity,
        executor: Executor,
        consumer: Consumer<List<SplitInfo>>
    ) {
        // Each call connects this activity's split info stream; keep the same consumer instance to
        // pass to removeWindowLayoutListener.
        callbackAdapter.connect(executor, consumer, controller.splitInfoList(activity))
    }

    /**
     * Unregisters a callback that was registered before.
     *
     * @param consumer a callback to be unregistered.
     */
    public fun removeWindowLayoutListener(consumer: Consumer<List<SplitInfo>>) {
        callbackAdapter.disconnect(consumer)
    }

}
