// Stand-in for the editor core that loads this module: the listeners an EventCall walks.
package ly.img.android.pesdk.backend.model;

public interface EventSetInterface {
    boolean readLock();

    Object get(int index);

    void readUnlock();
}
