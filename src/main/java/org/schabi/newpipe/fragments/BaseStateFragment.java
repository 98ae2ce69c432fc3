/*
 * Gives fragments one error display: a long toast reading the request, a colon and a space, then
 * the throwable's message.
 */
package org.schabi.newpipe.fragments;

import android.app.Fragment;
import android.widget.Toast;

import org.schabi.newpipe.error.ErrorInfo;

public abstract class BaseStateFragment extends Fragment {
    public void showError(final ErrorInfo errorInfo) {
        Toast.makeText(getActivity(), errorInfo.request + ": " + errorInfo.throwable.getMessage(),
                Toast.LENGTH_LONG).show();
    }
}
