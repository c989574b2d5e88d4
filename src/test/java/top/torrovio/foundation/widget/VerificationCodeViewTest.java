/*
 * Builds a VerificationCodeView in a started activity and records every code its listener reports.
 * The view holds a row of boxes at child 0 and a hidden input field at child 1. The tests type
 * into that field and check two things: typing then pasting fills only the boxes left, and a
 * longer code length gets one box per character.
 */
package top.torrovio.foundation.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import top.torrovio.foundation.utils.BaseContentProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationCodeViewTest {

    /**
     * Completed codes in the order reported, one entry per completion.
     */
    private final List<String> completed = new ArrayList<>();

    private VerificationCodeView codeView() {
        BaseContentProvider.context = RuntimeEnvironment.getApplication();
        VerificationCodeView view = new VerificationCodeView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setVerificationListener(completed::add);
        return view;
    }

    /** The hidden field that takes the typing, laid over the boxes. */
    private static EditText input(VerificationCodeView view) {
        return (EditText) view.getChildAt(1);
    }

    @Test
    public void pasteAfterTypingFillsOnlyTheBoxesLeft() {
        VerificationCodeView view = codeView();
        input(view).setText("12");
        // With 2 of 6 boxes filled, only 4 of the 6 pasted characters fit: 12 plus 3456 gives
        // 123456, and the listener fires once.
        input(view).setText("345678");
        assertEquals(1, completed.size());
        assertEquals("123456", completed.get(0));
    }

    @Test
    public void longerCodeGetsABoxForEachCharacter() {
        VerificationCodeView view = codeView();
        view.setCodeLen(8);
        // Setting length 8 rebuilds the box row with 8 children.
        assertEquals(8, ((ViewGroup) view.getChildAt(0)).getChildCount());
        input(view).setText("12345678");
        assertEquals("12345678", completed.get(0));
    }
}
