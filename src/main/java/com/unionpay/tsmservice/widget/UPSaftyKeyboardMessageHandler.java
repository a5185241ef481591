/*
 * Routes handler messages by their what code to listeners on the keyboard it was built with, so
 * these callbacks run on the Handler's looper thread.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Dispatches keyboard show, hide and editor-change messages to the keyboard's listeners.
 */
final class UPSaftyKeyboardMessageHandler
  implements Handler.Callback
{
  final UPSaftyKeyboard keyboard;

  UPSaftyKeyboardMessageHandler(UPSaftyKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      if (this.keyboard.onShowListener != null)
      {
        this.keyboard.onShowListener.onShow();
      }
      return true;
    // handleKeyboardHidden always runs, whether or not a hide listener is set.
    case 1:
      if (this.keyboard.onHideListener != null)
      {
        this.keyboard.onHideListener.onHide();
      }
      this.keyboard.handleKeyboardHidden();
      return true;
    case 2:
      if (this.keyboard.onEditorChangeListener != null)
      {
        // editorIndex takes arg1 only when a listener exists; otherwise the message is consumed
        // and the index is unchanged.
        this.keyboard.editorIndex = message.arg1;
        this.keyboard.onEditorChangeListener.onEditorChanged(this.keyboard.editorIndex);
      }
      return true;
    // Returning false lets the Handler fall back to its own handleMessage.
    default:
      return false;
    }
  }
}
