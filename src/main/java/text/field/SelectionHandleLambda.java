package text.field;

import handle.SelectionDefaults;
import handle.SelectionManager;
import handle.SelectionResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import node.ModifierLocal;
import selection.SelectionAction;
import selection.SelectionNode;
import theme.SelectionColors;

/**
 * Runnable used by a SelectionNode. Mode 0 keeps the node's SelectionManager in step with whether
 * a SelectionHandle is present under SelectionKey.key. Mode 1 returns that handle's
 * SelectionResult, or EmptyTextSelection.empty when there is none.
 */
public final class SelectionHandleLambda implements Function0 {
    public final int mode;
    public final SelectionNode node;

    public SelectionHandleLambda(SelectionNode node, int mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        SelectionNode selNode = this.node;
        switch (this.mode) {
            case 0: {
                // No handle means any existing manager is detached as a delegate and the field is
                // cleared, so a handle found later builds a fresh one.
                SelectionHandle handle = (SelectionHandle) ModifierLocal.lookup(selNode, SelectionKey.key);
                if (handle == null) {
                    SelectionManager mgr = selNode.manager;
                    if (mgr != null) {
                        selNode.removeDelegate(mgr);
                    }
                    selNode.manager = null;
                } else if (selNode.manager == null) {
                    SelectionAction action = new SelectionAction(selNode, 2);
                    // The manager gets a mode-1 copy of this class as its getter, so it reads the
                    // handle's current result each time it calls it.
                    SelectionHandleLambda getter = new SelectionHandleLambda(selNode, 1);
                    SelectionColors colors = SelectionDefaults.colors;
                    SelectionManager mgr = new SelectionManager(selNode.target, selNode.source, selNode.config, action, getter);
                    selNode.addDelegate(mgr);
                    selNode.manager = mgr;
                }
                return Unit.INSTANCE;
            }
            default: {
                SelectionHandle handle = (SelectionHandle) ModifierLocal.lookup(selNode, SelectionKey.key);
                if (handle != null) {
                    SelectionResult sel = handle.result;
                    if (sel != null) {
                        return sel;
                    }
                }
                return EmptyTextSelection.empty;
            }
        }
    }
}
