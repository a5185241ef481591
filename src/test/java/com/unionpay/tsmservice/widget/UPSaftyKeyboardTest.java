/*
 * Tests that UPSaftyKeyboard's calls reach its listeners only when the main looper runs the queued
 * messages, in the order they were sent, and that hiding clears the showing flag with or without
 * listeners.
 */
package com.unionpay.tsmservice.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UPSaftyKeyboardTest {

    private final UPSaftyKeyboard keyboard = new UPSaftyKeyboard();

    @Test
    public void showEditorChangeAndHideReachTheListenersOnTheMainLooper() {
        List<String> heard = new ArrayList<>();
        keyboard.setOnShowListener(() -> heard.add("shown"));
        keyboard.setOnEditorChangeListener(index -> heard.add("editor " + index));
        keyboard.setOnHideListener(() -> heard.add("hidden"));
        keyboard.show();
        keyboard.changeEditor(2);
        keyboard.hide();
        // show, changeEditor and hide only queue messages, so no listener has run yet.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("shown", "editor 2", "hidden"), heard);
        assertFalse(keyboard.isShowing());
    }

    @Test
    public void withoutListenersHideStillHidesAndTheEditorStays() {
        keyboard.show();
        keyboard.changeEditor(3);
        keyboard.hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(keyboard.isShowing());
        // The index is stored only when an editor listener is set, so 3 never lands and the
        // default 0 stays.
        assertEquals(0, keyboard.editorIndex);
    }

    @Test
    public void anotherMessageIsNotConsumed() {
        // A what code of 3 matches no case, so handleMessage returns false.
        assertFalse(new UPSaftyKeyboardMessageHandler(keyboard).handleMessage(Message.obtain(null, 3)));
    }
}
