/*
 * Lists every router described in the routersData resource and narrows the list as the user types.
 * Each entry of that typed array points to a string array whose first four items become one
 * RouterData. The adapter is kept in a static field, and its Filter receives each new search text.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import adapter.RouterAdapter;
import router.RouterData;
import photo.corner.wifirouterpassword.com.R;

public class AllRouterActivity extends AppCompatActivity {
    ListView routerList;
    EditText searchEdit;
    public static RouterAdapter routerAdapter;
    ArrayList<RouterData> routers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_router);
        routerList = findViewById(R.id.allRouterData);
        searchEdit = findViewById(R.id.etSearch);

        TypedArray routerItems = getResources().obtainTypedArray(R.array.routersData);
        int count = routerItems.length();
        String[][] routerData = new String[count][];
        for (int i = 0; i < count; i++) {
            int id = routerItems.getResourceId(i, 0);
            // An entry with no resource id reads as 0; it shows an "Error" toast and is skipped,
            // leaving its routerData slot null.
            if (id > 0) {
                routerData[i] = getResources().getStringArray(id);
                // Items 0 to 3 go to the RouterData constructor in that order; an array with fewer
                // than four items throws ArrayIndexOutOfBoundsException.
                routers.add(new RouterData(routerData[i][0], routerData[i][1], routerData[i][2], routerData[i][3]));
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
        // Returns the TypedArray to the system once all ids are read; it must not be used after
        // this.
        routerItems.recycle();
        routerAdapter = new RouterAdapter(this,routers);
        routerList.setAdapter(routerAdapter);
        routerList.setTextFilterEnabled(true);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke passes the whole current text to the filter, which filters
                // asynchronously and then updates the list.
                routerAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
