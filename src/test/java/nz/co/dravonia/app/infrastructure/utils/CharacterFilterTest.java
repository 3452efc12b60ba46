/*
 * Runs CharacterFilter as an InputFilter on a real EditText under Robolectric. Mode 0 rejects any
 * appended text that holds a surrogate pair, and mode 1 rejects appended text that holds a line
 * break. Each test appends a rejected chunk and then an accepted one, showing that a rejection
 * drops the whole insert and later input still works.
 */
package nz.co.dravonia.app.infrastructure.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharacterFilterTest {
    private EditText field(int mode) {
        EditText text = new EditText(ApplicationProvider.getApplicationContext());
        text.setFilters(new InputFilter[] {new CharacterFilter(mode)});
        return text;
    }

    @Test
    public void surrogateModeDropsTheWholeInsertWithEmoji() {
        EditText text = field(0);
        text.setText("ab");
        text.getText().append("c\uD83D\uDE00d");
        text.getText().append("e");
        assertEquals("abe", text.getText().toString());
    }

    @Test
    public void lineBreakModeDropsInsertsWithLineBreaks() {
        EditText text = field(1);
        text.setText("one");
        text.getText().append("\ntwo");
        text.getText().append("\u00e9\uD83D\uDE00");
        assertEquals("one\u00e9\uD83D\uDE00", text.getText().toString());
    }
}
