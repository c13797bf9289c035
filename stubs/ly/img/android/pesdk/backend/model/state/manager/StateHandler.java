// Stand-in for the editor core that loads this module: holds one bound model per class, the event
// sets of the registered listeners, and the events dispatched so far.
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StateHandler {
    private final Map<Class<?>, Object> models = new HashMap<>();
    private final Map<Class<?>, $EventSet> eventSets = new HashMap<>();
    private final Set<String> initStates = ConcurrentHashMap.newKeySet();
    private final ImglyEventDispatcher dispatcher = new ImglyEventDispatcher();

    @SuppressWarnings("unchecked")
    public synchronized <T> T getStateModel(Class<T> type) {
        Object model = models.get(type);
        if (model == null) {
            try {
                model = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No state model " + type, e);
            }
            models.put(type, model);
            if (model instanceof ImglySettings) {
                ((ImglySettings) model).onBind(this);
            }
        }
        return (T) model;
    }

    /**
     * Adds the listener to the generated $<Name>_EventAccessor of its class, made on first use.
     */
    public synchronized void registerSettingsEventListener(Object listener) {
        Class<?> type = listener.getClass();
        $EventSet eventSet = eventSets.get(type);
        if (eventSet == null) {
            String accessor = type.getPackage().getName() + ".$" + type.getSimpleName() + "_EventAccessor";
            try {
                eventSet = ($EventSet) Class.forName(accessor).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No event accessor " + accessor, e);
            }
            eventSet.bind(this, initStates);
            eventSets.put(type, eventSet);
            dispatcher.register(eventSet);
        }
        eventSet.add(listener);
    }

    public void dispatch(String event) {
        initStates.add(event);
        dispatcher.dispatch(event, false);
    }
}
