/*
 * Checks under Robolectric that a private app file shared through FileProvider can be queried for
 * its name, size and a null _data column, then read back through the content resolver.
 */
package com.pelvarex.twitter;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {
    @Test
    public void sharesSnapshotWithNullData() throws Exception {
        var context = RuntimeEnvironment.getApplication();
        // Writes the single byte 7, which the final read expects to get back.
        context.openFileOutput("shot.png", Context.MODE_PRIVATE).write(7);
        var uri = FileProvider.getUriForFile(context, FileProvider.NAME, context.getFileStreamPath("shot.png"));
        var resolver = context.getContentResolver();
        var cursor = resolver.query(uri, null, null, null, null);
        // The order of these columns matters, because the checks below read the cursor by index.
        assertArrayEquals(new String[] {"_display_name", "_size", "_data"}, cursor.getColumnNames());
        cursor.moveToFirst();
        assertEquals("shot.png", cursor.getString(0));
        assertTrue(cursor.isNull(2));
        assertEquals(7, resolver.openInputStream(uri).read());
    }
}
