/*
 * Routes brush settings events to BrushToolListener. The three name arrays tell the event set
 * which event is delivered on which thread, and each callback forwards its event's name to
 * onBrushEvent, ignoring isRevert.
 */
package ly.img.android.pesdk.ui;

import ly.img.android.events.$EventCall_BrushSettings_COLOR;
import ly.img.android.events.$EventCall_BrushSettings_HARDNESS;
import ly.img.android.events.$EventCall_BrushSettings_SIZE;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;

/**
 * The generated EventSet of BrushToolListener: SIZE at once, COLOR on the main thread and HARDNESS on
 * a worker thread.
 */
public class $BrushToolListener_EventAccessor extends $EventSet implements
    $EventCall_BrushSettings_SIZE.Synchrony<BrushToolListener>,
    $EventCall_BrushSettings_COLOR.MainThread<BrushToolListener>,
    $EventCall_BrushSettings_HARDNESS.WorkerThread<BrushToolListener> {

  final private static String[] synchronyEventNames = {"BrushSettings.SIZE"};

  final private static String[] mainThreadEventNames = {"BrushSettings.COLOR"};

  final private static String[] workerThreadEventNames = {"BrushSettings.HARDNESS"};

  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  public String[] getSynchronyEventNames() {
    return synchronyEventNames;
  }

  public String[] getMainThreadEventNames() {
    return mainThreadEventNames;
  }

  public String[] getWorkerThreadEventNames() {
    return workerThreadEventNames;
  }

  @Override
  public void $callEvent_BrushSettings_SIZE(BrushToolListener object, boolean isRevert) {
    object.onBrushEvent("BrushSettings.SIZE");
  }

  @Override
  public void $callEvent_BrushSettings_COLOR_MAIN_TREAD(BrushToolListener object, boolean isRevert) {
    object.onBrushEvent("BrushSettings.COLOR");
  }

  @Override
  public void $callEvent_BrushSettings_HARDNESS_WORKER_THREAD(BrushToolListener object, boolean isRevert) {
    object.onBrushEvent("BrushSettings.HARDNESS");
  }
}
