package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

@SuppressWarnings("ALL")
public class $EventCall_BrushSettings_STATE_REVERTED implements EventCall {
  public interface Synchrony<T> {
    void $callEvent_BrushSettings_STATE_REVERTED(T listener, boolean readonly);
  }

  public interface MainThread<T> {
    void $callEvent_BrushSettings_STATE_REVERTED_MAIN_TREAD(T listener, boolean readonly);
  }

  public interface WorkerThread<T> {
    void $callEvent_BrushSettings_STATE_REVERTED_WORKER_THREAD(T listener, boolean readonly);
  }

  static {
    // The key must match the event name exactly, including "BrushSettings." as a prefix, to stay
    // distinct from the other BrushSettings entries.
    ImglyEventDispatcher.eventInterfaces.put("BrushSettings.STATE_REVERTED", new $EventCall_BrushSettings_STATE_REVERTED());
  }

  public void call(EventSetInterface listenerSet, boolean readonly) {
    // A false result from readLock skips the whole dispatch, and nothing is reported back.
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          // With no listeners, get(0) returns null at once and no callback runs.
          while ((listener = listenerSet.get(index++)) != null) {
            ((Synchrony) listenerSet).$callEvent_BrushSettings_STATE_REVERTED(listener, readonly);
          }
        }
      } finally {
        listenerSet.readUnlock();
      }
    }
  }

  public void callInMainThread(EventSetInterface listenerSet, boolean readonly) {
    // Only the callback changes here; the lock, loop and unlock steps are identical to call.
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          while ((listener = listenerSet.get(index++)) != null) {
            ((MainThread) listenerSet).$callEvent_BrushSettings_STATE_REVERTED_MAIN_TREAD(listener, readonly);
          }
        }
      } finally {
        listenerSet.readUnlock();
      }
    }
  }

  public void callOnWorkerThread(EventSetInterface listenerSet, boolean readonly) {
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          while ((listener = listenerSet.get(index++)) != null) {
            ((WorkerThread) listenerSet).$callEvent_BrushSettings_STATE_REVERTED_WORKER_THREAD(listener, readonly);
          }
        }
      } finally {
        // The finally block pairs this unlock with the readLock above, even when a callback throws
        // partway through the walk.
        listenerSet.readUnlock();
      }
    }
  }
}
