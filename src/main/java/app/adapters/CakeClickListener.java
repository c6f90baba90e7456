package app.adapters;

import android.view.View;

import gallery.ui.CakeHost;
import gallery.ui.CakeSelectionHandler;

/**
 * Records the tapped position on the host fragment and applies it.
 */
public class CakeClickListener implements View.OnClickListener {
    public final CakeAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CakeAdapter.CakeSelectionListener cakeSelectionListener = this.adapter.listener;
        // The adapter's listener must be a CakeHost, or this cast throws.
        CakeHost cakeSelectorFragment = (CakeHost) cakeSelectionListener;
        // The position is stored before applySelection, which reads it from the fragment.
        cakeSelectorFragment.fragment.selectedPosition = this.position;
        CakeSelectionHandler.applySelection(cakeSelectorFragment.fragment);
    }

    public CakeClickListener(CakeAdapter cakeAdapter, int i) {
        this.adapter = cakeAdapter;
        this.position = i;
    }
}
