/*
 * Robolectric tests that start ActHome with a traveling amount of 12.5 and drive the resulting
 * list. One test checks the prefilled, non-focusable first row, the visibility of the image
 * buttons, and that typing an amount updates the title total. The other checks that the camera
 * button first asks for permission, then launches a capture whose bitmap appears in its row.
 */
package com.calmeto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.calmeto.making.activity.ActHome;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ExpenseFormTest {

    ActHome activity = Robolectric.buildActivity(ActHome.class, new Intent().putExtra("travelingAmt", 12.5)).setup().get();
    RecyclerView list = (RecyclerView) activity.getFragmentManager().findFragmentById(android.R.id.content).getView();

    <T extends View> T row(int position, int id) {
        // This works only for rows already bound, because findViewHolderForAdapterPosition returns
        // null otherwise.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void formShowsRowsAndTotalsAmounts() {
        TextView traveling = row(0, R.id.etExpenseValue);
        assertEquals("12.5", traveling.getText().toString());
        assertFalse(traveling.isFocusable());
        assertEquals(View.GONE, row(1, R.id.ivImage).getVisibility());
        assertEquals(View.VISIBLE, row(2, R.id.ivImage).getVisibility());
        TextView field = row(2, R.id.etExpenseValue);
        assertEquals("", field.getText().toString());
        field.setText("30");
        // 30 plus the prefilled 12.5 gives 42.5.
        assertEquals("42.5", activity.getTitle().toString());
        // A lone dot must not break parsing; after the field is cleared, the total falls back to
        // 12.5.
        field.setText(".");
        field.setText("");
        assertEquals("12.5", activity.getTitle().toString());
    }

    @Test
    public void pictureNeedsCameraPermissionAndShowsInItsRow() {
        var shadow = shadowOf(activity);
        row(2, R.id.ivImage).performClick();
        // Without permission, the click triggers the permission request with code 1, which
        // Robolectric records as a started activity.
        assertEquals(1, shadow.getNextStartedActivityForResult().requestCode);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        row(2, R.id.ivImage).performClick();
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // -1 is RESULT_OK, and the 4 by 4 bitmap goes through onActivityResult into row 2.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, -1, data);
        shadowOf(activity.getMainLooper()).idle();
        // A width of 4 shows that the saved thumbnail reached the ImageView.
        assertEquals(4, ((ImageView) row(2, R.id.ivImage)).getDrawable().getIntrinsicWidth());
    }
}
