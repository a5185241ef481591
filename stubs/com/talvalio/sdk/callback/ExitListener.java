/* Stand-in for the host framework's exit callback. */
package com.talvalio.sdk.callback;

public interface ExitListener {
    void onCancel();
    void onConfirm();
}
