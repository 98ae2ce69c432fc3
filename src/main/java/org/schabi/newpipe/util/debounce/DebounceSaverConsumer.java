/*
 * Consumes Rx events for a debounced saver. Depending on the kind fixed at construction, it either
 * saves at once or shows the received error on the owning fragment.
 */
package org.schabi.newpipe.util.debounce;

import io.reactivex.rxjava3.functions.Consumer;

import org.schabi.newpipe.error.ErrorInfo;
import org.schabi.newpipe.error.UserAction;
import org.schabi.newpipe.fragments.BaseStateFragment;

public final class DebounceSaverConsumer implements Consumer {
    // 0: save immediately, otherwise: show the received error
    public final int kind;
    public final DebounceSaver saver;

    public DebounceSaverConsumer(DebounceSaver debounceSaver, int kind) {
        this.kind = kind;
        saver = debounceSaver;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 ignores obj. Any other kind needs obj to be a Throwable and the savable to be a
        // BaseStateFragment, or the casts throw ClassCastException.
        switch (kind) {
            case 0:
                this.saver.debounceSavable.saveImmediate();
                return;
            default:
                Throwable throwable = (Throwable) obj;
                ErrorInfo info = new ErrorInfo(throwable, UserAction.SOMETHING_ELSE, "Debounced saver");
                ((BaseStateFragment) this.saver.debounceSavable).showError(info);
                return;
        }
    }
}
