package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

@SuppressWarnings("ALL")
public class $EventCall_BrushSettings_HARDNESS implements EventCall {
  public interface Synchrony<T> {
    void $callEvent_BrushSettings_HARDNESS(T listener, boolean readonly);
  }

  public interface MainThread<T> {
    void $callEvent_BrushSettings_HARDNESS_MAIN_TREAD(T listener, boolean readonly);
  }

  public interface WorkerThread<T> {
    void $callEvent_BrushSettings_HARDNESS_WORKER_THREAD(T listener, boolean readonly);
  }

  static {
    ImglyEventDispatcher.eventInterfaces.put("BrushSettings.HARDNESS", new $EventCall_BrushSettings_HARDNESS());
  }

  public void call(EventSetInterface listenerSet, boolean readonly) {
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          while ((listener = listenerSet.get(index++)) != null) {
            ((Synchrony) listenerSet).$callEvent_BrushSettings_HARDNESS(listener, readonly);
          }
        }
      } finally {
        listenerSet.readUnlock();
      }
    }
  }

  public void callInMainThread(EventSetInterface listenerSet, boolean readonly) {
    // The early exit on a failed readLock means this method gives no sign of whether any listener
    // ran.
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          // Post-increment makes the first fetch get(0). A set holding three listeners takes four
          // get calls, the last one returning null.
          while ((listener = listenerSet.get(index++)) != null) {
            ((MainThread) listenerSet).$callEvent_BrushSettings_HARDNESS_MAIN_TREAD(listener, readonly);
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
            ((WorkerThread) listenerSet).$callEvent_BrushSettings_HARDNESS_WORKER_THREAD(listener, readonly);
          }
        }
      } finally {
        // Because this sits in finally, the unlock happens whether the loop ends normally or a
        // callback throws.
        listenerSet.readUnlock();
      }
    }
  }
}
