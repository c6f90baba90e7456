/*
 * Handles a tap on one photo in the My Photos grid: it stores the row's position on the host's
 * fragment, then hands that fragment to MyPhotosSelectionHandler.applySelection.
 */
package app.adapters;

import android.view.View;

import gallery.ui.MyPhotosHost;
import gallery.ui.MyPhotosSelectionHandler;

public class MyPhotosClickListener implements View.OnClickListener {
    public final MyPhotosAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The adapter's listener must be a MyPhotosHost, or this cast throws.
        MyPhotosHost host = (MyPhotosHost) this.adapter.listener;
        // Set first, so the fragment holds the tapped row when applySelection gets it.
        host.fragment.selectedPosition = this.position;
        MyPhotosSelectionHandler.applySelection(host.fragment);
    }

    public MyPhotosClickListener(MyPhotosAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
