/*
 * A single value, which ErrorInfo accepts but does not keep.
 */
package org.schabi.newpipe.error;

/**
 * What the user was doing when an error happened.
 */
public enum UserAction {
    SOMETHING_ELSE
}
