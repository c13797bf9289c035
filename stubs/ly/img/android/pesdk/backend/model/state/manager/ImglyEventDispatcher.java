// Stand-in for the editor core that loads this module: finds the caller of an event and runs it on
// every listener set that lists the event, on the thread that the set lists it for.
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.utils.ThreadUtils;

public class ImglyEventDispatcher {
    /**
     * The callers by event name; each generated $EventCall_ class puts itself here when it loads.
     */
    public static final Map<String, EventCall> eventInterfaces = new ConcurrentHashMap<>();

    private static final ExecutorService workerThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ImglyEventWorker");
        thread.setDaemon(true);
        return thread;
    });

    private final List<$EventSet> eventSets = new CopyOnWriteArrayList<>();

    void register($EventSet eventSet) {
        eventSets.add(eventSet);
    }

    void dispatch(String event, boolean revert) {
        try {
            // Loading the caller runs its static block, which registers it.
            Class.forName("ly.img.android.events.$EventCall_" + event.replace('.', '_'));
        } catch (ClassNotFoundException e) {
            return; // No caller: nothing can listen to this event.
        }
        EventCall caller = eventInterfaces.get(event);
        for ($EventSet eventSet : eventSets) {
            if (Arrays.asList(eventSet.getSynchronyEventNames()).contains(event)) {
                caller.call(eventSet, revert);
            }
            if (Arrays.asList(eventSet.getMainThreadEventNames()).contains(event)) {
                ThreadUtils.runOnMainThread(() -> caller.callInMainThread(eventSet, revert));
            }
            if (Arrays.asList(eventSet.getWorkerThreadEventNames()).contains(event)) {
                workerThread.execute(() -> caller.callOnWorkerThread(eventSet, revert));
            }
        }
    }
}
