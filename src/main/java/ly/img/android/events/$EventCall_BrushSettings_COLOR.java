package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

@SuppressWarnings("ALL")
public class $EventCall_BrushSettings_COLOR implements EventCall {
  public interface Synchrony<T> {
    void $callEvent_BrushSettings_COLOR(T listener, boolean readonly);
  }

  public interface MainThread<T> {
    void $callEvent_BrushSettings_COLOR_MAIN_TREAD(T listener, boolean readonly);
  }

  public interface WorkerThread<T> {
    void $callEvent_BrushSettings_COLOR_WORKER_THREAD(T listener, boolean readonly);
  }

  static {
    ImglyEventDispatcher.eventInterfaces.put("BrushSettings.COLOR", new $EventCall_BrushSettings_COLOR());
  }

  public void call(EventSetInterface listenerSet, boolean readonly) {
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          // A null from get stops the loop even if higher indexes would hold listeners, and an
          // empty set produces no calls at all.
          while ((listener = listenerSet.get(index++)) != null) {
            ((Synchrony) listenerSet).$callEvent_BrushSettings_COLOR(listener, readonly);
          }
        }
      } finally {
        // Unlocking in finally means a listener that throws cannot leave the read lock held, but
        // that exception still ends the walk early.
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
          // The cast is raw, so the listener goes in as a plain Object. If the set does not
          // implement MainThread, a ClassCastException is thrown.
          while ((listener = listenerSet.get(index++)) != null) {
            ((MainThread) listenerSet).$callEvent_BrushSettings_COLOR_MAIN_TREAD(listener, readonly);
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
            ((WorkerThread) listenerSet).$callEvent_BrushSettings_COLOR_WORKER_THREAD(listener, readonly);
          }
        }
      } finally {
        listenerSet.readUnlock();
      }
    }
  }
}
