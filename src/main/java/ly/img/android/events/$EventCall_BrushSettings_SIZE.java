package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

@SuppressWarnings("ALL")
public class $EventCall_BrushSettings_SIZE implements EventCall {
  public interface Synchrony<T> {
    void $callEvent_BrushSettings_SIZE(T listener, boolean readonly);
  }

  public interface MainThread<T> {
    void $callEvent_BrushSettings_SIZE_MAIN_TREAD(T listener, boolean readonly);
  }

  public interface WorkerThread<T> {
    void $callEvent_BrushSettings_SIZE_WORKER_THREAD(T listener, boolean readonly);
  }

  static {
    ImglyEventDispatcher.eventInterfaces.put("BrushSettings.SIZE", new $EventCall_BrushSettings_SIZE());
  }

  public void call(EventSetInterface listenerSet, boolean readonly) {
    // Nothing happens unless readLock succeeds, so the unlock in finally only ever pairs with a
    // lock that was actually taken.
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          // The loop ends at the first null from get, so it does not need a size. A listener
          // stored after a null entry is never reached.
          while ((listener = listenerSet.get(index++)) != null) {
            ((Synchrony) listenerSet).$callEvent_BrushSettings_SIZE(listener, readonly);
          }
        }
      } finally {
        listenerSet.readUnlock();
      }
    }
  }

  public void callInMainThread(EventSetInterface listenerSet, boolean readonly) {
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          while ((listener = listenerSet.get(index++)) != null) {
            ((MainThread) listenerSet).$callEvent_BrushSettings_SIZE_MAIN_TREAD(listener, readonly);
          }
        }
      } finally {
        // Release stays in finally, so an exception from a main-thread callback still frees the
        // lock.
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
          // The set is cast to WorkerThread on every step. A set lacking that interface throws
          // ClassCastException on the first listener.
          while ((listener = listenerSet.get(index++)) != null) {
            ((WorkerThread) listenerSet).$callEvent_BrushSettings_SIZE_WORKER_THREAD(listener, readonly);
          }
        }
      } finally {
        listenerSet.readUnlock();
      }
    }
  }
}
