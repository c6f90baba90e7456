/*
 * Shows every picture of the creations folder in a three-column grid, rebuilding the list and its
 * adapter on each resume. MyPhotosHost hands taps back to this fragment through selectedPosition,
 * and MyPhotosSelectionHandler reads that index against files.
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

import java.io.File;
import java.util.ArrayList;

import app.adapters.MyPhotosAdapter;

/**
 * Every picture of the creations folder in a three-column grid; it is read again on each resume.
 */
public class MyPhotosFragment extends Fragment {
    /**
     * Read by MyPhotosSelectionHandler as an index into files.
     */
    public int selectedPosition;
    public ArrayList<File> files = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The grid is the fragment's whole view. onResume fills it, so onCreateView has to run
        // first.
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null rather than a DBHelper is what makes this list differ from the favourites
        // one.
        files = MyCreationActivity.listCreations(null);
        // A new adapter on each resume picks up pictures saved since the last visit.
        recyclerView.setAdapter(new MyPhotosAdapter(getActivity(), files, new MyPhotosHost(this)));
    }
}
