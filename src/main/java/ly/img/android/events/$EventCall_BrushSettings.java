/*
 * Sends the "BrushSettings" event to every listener held by an EventSetInterface. A static
 * initializer registers one shared instance with ImglyEventDispatcher under that key. Each of the
 * three methods takes the set's read lock, walks its listeners by index and hands each one back to
 * the set through one nested interface, so the set must implement that interface. The methods
 * differ only in which callback they invoke, and none of them switches threads itself.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

@SuppressWarnings("ALL")
public class $EventCall_BrushSettings implements EventCall {
  public interface Synchrony<T> {
    void $callEvent_BrushSettings(T listener, boolean readonly);
  }

  public interface MainThread<T> {
    void $callEvent_BrushSettings_MAIN_TREAD(T listener, boolean readonly);
  }

  public interface WorkerThread<T> {
    void $callEvent_BrushSettings_WORKER_THREAD(T listener, boolean readonly);
  }

  static {
    // Runs once, when Java initializes the class; the instance has no fields, so this one copy
    // serves every dispatch.
    ImglyEventDispatcher.eventInterfaces.put("BrushSettings", new $EventCall_BrushSettings());
  }

  public void call(EventSetInterface listenerSet, boolean readonly) {
    // When readLock returns false, no listener is called and the method returns without error.
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          // Indexes start at 0 and the first null ends the walk: with two listeners, get(0) and
          // get(1) return them and get(2) returns null, so there are two calls.
          while ((listener = listenerSet.get(index++)) != null) {
            ((Synchrony) listenerSet).$callEvent_BrushSettings(listener, readonly);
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
            ((MainThread) listenerSet).$callEvent_BrushSettings_MAIN_TREAD(listener, readonly);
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
            ((WorkerThread) listenerSet).$callEvent_BrushSettings_WORKER_THREAD(listener, readonly);
          }
        }
      } finally {
        listenerSet.readUnlock();
      }
    }
  }
}
