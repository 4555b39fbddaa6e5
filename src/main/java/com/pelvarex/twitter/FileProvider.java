/*
 * Makes query results from the parent FileProvider carry a "_data" column: the parent's cursor is
 * copied row by row into an in-memory MatrixCursor whose columns come from columnNamesWithData,
 * then closed.
 */
package com.pelvarex.twitter;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Arrays;

public class FileProvider extends android.support.v4.content.FileProvider {
    public static String NAME = "com.nopowerup.masterninja.snapshots";

    // Returns the column names with a "_data" column appended if it is not already present.
    private String[] columnNamesWithData(String[] original) {
        for (int i = 0; i < original.length; i++)
            if (MediaStore.MediaColumns.DATA.equals(original[i]))
                return original;

        // The copy keeps the original order, so index i names the same column in both arrays; only
        // the new last slot needs filling.
        String[] res = Arrays.copyOf(original, original.length + 1);

        res[original.length] = MediaStore.MediaColumns.DATA;

        return res;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
        final String[] columnNames = cursor.getColumnNames();
        final String[] columnNamesWithData = columnNamesWithData(columnNames);
        final MatrixCursor res = new MatrixCursor(columnNamesWithData, cursor.getCount());

        // Rewinding lets the first moveToNext land on row 0 wherever the parent left the cursor.
        cursor.moveToPosition(-1);

        while (cursor.moveToNext()) {
            final MatrixCursor.RowBuilder builder = res.newRow();
            // Only the original columns are filled, each read as a string, so an appended "_data"
            // cell stays null.
            for (int i = 0; i < columnNames.length; i++)
                builder.add(cursor.getString(i));
        }

        cursor.close();
        return res;
    }
}
