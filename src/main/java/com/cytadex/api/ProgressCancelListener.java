/*
 * A callback run when the user cancels a progress dialog.
 */
package com.cytadex.api;

public interface ProgressCancelListener {

    void onCancelProgress();
}
