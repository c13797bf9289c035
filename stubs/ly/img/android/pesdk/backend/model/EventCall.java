// Stand-in for the editor core that loads this module: calls one event on every listener of a set.
package ly.img.android.pesdk.backend.model;

public interface EventCall {
    void call(EventSetInterface listenerSet, boolean readonly);

    void callInMainThread(EventSetInterface listenerSet, boolean readonly);

    void callOnWorkerThread(EventSetInterface listenerSet, boolean readonly);
}
