/*
 * Shows each RouterData in a list row inflated from row_router. getView reuses a recycled row when
 * the list gives one, else inflates a new one, then writes the item's name, address, user and
 * password into the row's four text views. The ArrayAdapter base holds the list and filters it by
 * each item's toString.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import photo.corner.wifirouterpassword.com.R;
import router.RouterData;

public class RouterAdapter extends ArrayAdapter<RouterData> {
    public RouterAdapter(Context context, ArrayList<RouterData> routers) {
        super(context, R.layout.row_router, routers);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row already holds the four text views, so only a null view needs inflating;
        // false leaves attaching the row to the list itself.
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(R.layout.row_router, parent, false);
        RouterData router = getItem(position);
        ((TextView) view.findViewById(R.id.routerName)).setText(router.name);
        ((TextView) view.findViewById(R.id.routerAddress)).setText(router.address);
        ((TextView) view.findViewById(R.id.routerUser)).setText(router.user);
        ((TextView) view.findViewById(R.id.routerPassword)).setText(router.password);
        return view;
    }
}
