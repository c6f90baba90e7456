/*
 * Shows the pictures MyCreationActivity.listCreations returns for the favourites database in a
 * three-column grid. Each resume reopens the database, rebuilds the list and attaches a new
 * adapter, whose listener is a FavouritesHost wrapping this fragment. That listener records the
 * tapped index in selectedPosition, which FavouritesSelectionHandler reads back as an index into
 * files.
 */
package gallery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;
import com.zalvalor.beauty.camerafilter.share.DBHelper;

import java.io.File;
import java.util.ArrayList;

import app.adapters.FavouritesAdapter;

/**
 * The favourite pictures (those the favourites database holds) in a three-column grid; they are
 * read again on each resume.
 */
public class FavouritesFragment extends Fragment {
    /**
     * FavouritesSelectionHandler uses this as an index into files, so it must refer to the list
     * currently on screen.
     */
    public int selectedPosition;
    /**
     * Replaced on every resume, so the list can change between visits.
     */
    public ArrayList<File> files = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The grid is the fragment's whole view. It is created here, before onResume sets its
        // adapter.
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper is closed as soon as the list is built, so none stays open while the fragment
        // shows.
        try (DBHelper favourites = new DBHelper(getActivity())) {
            files = MyCreationActivity.listCreations(favourites);
        }
        // A fresh adapter gets the fresh list, so favourites removed in the viewer drop out of the
        // grid on return.
        recyclerView.setAdapter(new FavouritesAdapter(getActivity(), files, new FavouritesHost(this)));
    }
}
