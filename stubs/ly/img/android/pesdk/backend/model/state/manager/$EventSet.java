// Stand-in for the editor core that loads this module: the base of a generated $<Name>_EventAccessor,
// the listeners of one class and the event names it takes on each thread.
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.pesdk.backend.model.EventSetInterface;

public abstract class $EventSet implements EventSetInterface {
    private final ArrayList<Object> listeners = new ArrayList<>();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private StateHandler stateHandler;

    /**
     * The events the state handler has dispatched so far, which add replays to a new listener.
     */
    protected Set<String> initStates;

    void bind(StateHandler stateHandler, Set<String> initStates) {
        this.stateHandler = stateHandler;
        this.initStates = initStates;
    }

    public void add(Object listener) {
        lock.writeLock().lock();
        try {
            listeners.add(listener);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * False while another thread holds the set for writing.
     */
    @Override
    public boolean readLock() {
        return lock.readLock().tryLock();
    }

    @Override
    public void readUnlock() {
        lock.readLock().unlock();
    }

    @Override
    public Object get(int index) {
        return index < listeners.size() ? listeners.get(index) : null;
    }

    protected <T> T getStateModel(Class<T> type) {
        return stateHandler.getStateModel(type);
    }

    public abstract String[] getSynchronyEventNames();

    public abstract String[] getMainThreadEventNames();

    public abstract String[] getWorkerThreadEventNames();
}
