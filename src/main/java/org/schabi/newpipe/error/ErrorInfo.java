/*
 * Carries a failure and the request text that showError prints before its message; the UserAction
 * is not stored.
 */
package org.schabi.newpipe.error;

public class ErrorInfo {
    public final Throwable throwable;
    public final String request;

    public ErrorInfo(final Throwable throwable, final UserAction userAction, final String request) {
        this.throwable = throwable;
        this.request = request;
    }
}
