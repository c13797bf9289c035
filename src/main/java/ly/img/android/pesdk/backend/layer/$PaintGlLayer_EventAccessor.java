/*
 * Routes editor state events to a PaintGlLayer: the transformation event calls
 * onWorldTransformationChanged with the current EditorShowState on the main thread, and the
 * canceled-layer event calls onTouchEnd synchronously. The name arrays tell the base event set
 * each event's delivery mode, and add replays handlers for events already in initStates.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.events.$EventCall_EditorShowState_CANCELED_LAYER_EVENT;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * This is a generated protected EventSet for the current class. Do not touch.
 *
 * @see $EventSet
 * @hide
 * @deprecated This class is an protected implementation detail, and my be change at any time. Do not use him.
 */
@Deprecated
public class $PaintGlLayer_EventAccessor extends $EventSet implements
    $EventCall_EditorShowState_TRANSFORMATION.MainThread<PaintGlLayer>,
    $EventCall_EditorShowState_CANCELED_LAYER_EVENT.Synchrony<PaintGlLayer> {

  /**
   * Events named here run on the calling thread; the worker-thread list is empty, so no handler
   * here runs on a worker.
   */
  final private static String[] synchronyEventNames = {
      "EditorShowState.CANCELED_LAYER_EVENT",
  };

  final private static String[] mainThreadEventNames = {
      "EditorShowState.TRANSFORMATION",
  };

  final private static String[] workerThreadEventNames = {
  };

  @Override
  synchronized public void add(Object rawObject) {
    // Any object that is not a PaintGlLayer fails this cast with ClassCastException before
    // registration.
    PaintGlLayer object = (PaintGlLayer) rawObject;
    super.add(object);
    if (initStates.contains("EditorShowState.TRANSFORMATION")) {
      // Posted to the main thread, matching how this event is normally delivered.
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        public void run() {
          object.onWorldTransformationChanged(getStateModel(EditorShowState.class));
        }
      });
    }
    if (initStates.contains("EditorShowState.CANCELED_LAYER_EVENT")) {
      object.onTouchEnd();
    }
  }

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
  public void $callEvent_EditorShowState_TRANSFORMATION_MAIN_TREAD(PaintGlLayer object,
    boolean isRevert) {
    // The isRevert flag is unused, so reverting and forward events are handled alike.
    object.onWorldTransformationChanged(getStateModel(EditorShowState.class));
  }

  @Override
  public void $callEvent_EditorShowState_CANCELED_LAYER_EVENT(PaintGlLayer object, boolean isRevert) {
    object.onTouchEnd();
  }

}
