// Stand-in for the editor core that loads this module: its generated caller of this event, in the
// form of the module's own $EventCall_ classes.
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

@SuppressWarnings("ALL")
public class $EventCall_EditorShowState_TRANSFORMATION implements EventCall {
  public interface Synchrony<T> {
    void $callEvent_EditorShowState_TRANSFORMATION(T listener, boolean readonly);
  }

  public interface MainThread<T> {
    void $callEvent_EditorShowState_TRANSFORMATION_MAIN_TREAD(T listener, boolean readonly);
  }

  public interface WorkerThread<T> {
    void $callEvent_EditorShowState_TRANSFORMATION_WORKER_THREAD(T listener, boolean readonly);
  }

  static {
    ImglyEventDispatcher.eventInterfaces.put("EditorShowState.TRANSFORMATION", new $EventCall_EditorShowState_TRANSFORMATION());
  }

  public void call(EventSetInterface listenerSet, boolean readonly) {
    if (listenerSet.readLock()) {
      try {
        // noinspection Duplicates
        {
          int index = 0;
          Object listener;
          while ((listener = listenerSet.get(index++)) != null) {
            ((Synchrony) listenerSet).$callEvent_EditorShowState_TRANSFORMATION(listener, readonly);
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
            ((MainThread) listenerSet).$callEvent_EditorShowState_TRANSFORMATION_MAIN_TREAD(listener, readonly);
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
            ((WorkerThread) listenerSet).$callEvent_EditorShowState_TRANSFORMATION_WORKER_THREAD(listener, readonly);
          }
        }
      } finally {
        listenerSet.readUnlock();
      }
    }
  }
}
