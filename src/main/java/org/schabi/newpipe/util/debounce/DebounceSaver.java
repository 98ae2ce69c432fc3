/*
 * Callers signal through setHasChangesToSave. The constructor has already subscribed the debounced
 * stream, so no signal is lost and no start call is needed.
 */
package org.schabi.newpipe.util.debounce;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.processors.PublishProcessor;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Saves the savable on the main thread once its changes have stopped for the debounce time.
 */
public final class DebounceSaver {
    public final DebounceSavable debounceSavable;
    private final PublishProcessor<Boolean> changes = PublishProcessor.create();

    public DebounceSaver(final long debounceMillis, final DebounceSavable debounceSavable) {
        this.debounceSavable = debounceSavable;
        // Each signal restarts the timer: with 1000 ms, signals at 0 and 300 ms yield one emission
        // near 1300 ms. The timer fires off the main thread, so observeOn posts the result to the
        // main looper; the first consumer gets each emission, the second any error.
        changes.debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(new DebounceSaverConsumer(this, 0), new DebounceSaverConsumer(this, 1));
    }

    public void setHasChangesToSave() {
        changes.onNext(true);
    }
}
