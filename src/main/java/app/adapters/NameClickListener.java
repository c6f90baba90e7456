package app.adapters;

import android.view.View;

import gallery.ui.FragmentHolder;
import gallery.ui.NameSelectionHandler;

/**
 * Records the tapped position on the host fragment and applies it.
 */
public class NameClickListener implements View.OnClickListener {
    public final NameAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        NameAdapter.AlbumCallback callback = this.adapter.listener;
        // The adapter's listener must be a FragmentHolder, or this cast throws.
        FragmentHolder nameSelectorFragment = (FragmentHolder) callback;
        // The position is stored before applySelection, which reads it from the fragment.
        nameSelectorFragment.fragment.selectedPosition = this.position;
        NameSelectionHandler.applySelection(nameSelectorFragment.fragment);
    }

    public NameClickListener(NameAdapter nameAdapter, int i) {
        this.adapter = nameAdapter;
        this.position = i;
    }
}
