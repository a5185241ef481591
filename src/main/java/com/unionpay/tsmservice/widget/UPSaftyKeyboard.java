package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * A safety keyboard's state. Showing, hiding and moving input to another editor are sent as
 * messages to the main looper, where UPSaftyKeyboardMessageHandler hands them to the listeners.
 */
public class UPSaftyKeyboard {

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorChangeListener {
        void onEditorChanged(int editorIndex);
    }

    OnShowListener onShowListener;
    OnHideListener onHideListener;
    OnEditorChangeListener onEditorChangeListener;
    int editorIndex;

    private boolean showing;
    private final Handler handler = new Handler(Looper.getMainLooper(), new UPSaftyKeyboardMessageHandler(this));

    public void setOnShowListener(OnShowListener listener) {
        onShowListener = listener;
    }

    public void setOnHideListener(OnHideListener listener) {
        onHideListener = listener;
    }

    public void setOnEditorChangeListener(OnEditorChangeListener listener) {
        onEditorChangeListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        handler.sendEmptyMessage(0);
    }

    public void hide() {
        handler.sendEmptyMessage(1);
    }

    /** Moves input to the editor at index, which the editor-change listener is told. */
    public void changeEditor(int index) {
        handler.obtainMessage(2, index, 0).sendToTarget();
    }

    void handleKeyboardHidden() {
        showing = false;
    }
}
