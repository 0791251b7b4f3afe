/*
 * Checks that AllRouterActivity lists every entry of the routersData array, that a row shows its
 * stored password, and that typing in the search box narrows the list while clearing it brings
 * back the full count.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photo.corner.wifirouterpassword.com.R;

@RunWith(RobolectricTestRunner.class)
public class AllRouterActivityTest {
    @Test
    public void listsAndFiltersRouters() throws Exception {
        AllRouterActivity screen = Robolectric.buildActivity(AllRouterActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.allRouterData);
        // Counts the resource array itself, so the test keeps up with whatever entries the
        // resources hold.
        int all = screen.getResources().obtainTypedArray(R.array.routersData).length();
        assertEquals(all, list.getCount());
        // A null view makes getView inflate a new row for position 1, the second router.
        TextView password = list.getAdapter().getView(1, null, list).findViewById(R.id.routerPassword);
        assertEquals("password", password.getText().toString());
        EditText search = screen.findViewById(R.id.etSearch);
        search.setText("T");
        // ArrayAdapter filters on a worker thread and publishes the result on the main looper, so
        // the count is polled; "T" must match TP-Link and Tenda, in that order.
        assertTrue(Start.idleUntil(() -> list.getCount() == 2));
        assertEquals("TP-Link", list.getItemAtPosition(0).toString());
        assertEquals("Tenda", list.getItemAtPosition(1).toString());
        search.setText("");
        assertTrue(Start.idleUntil(() -> list.getCount() == all));
    }
}
