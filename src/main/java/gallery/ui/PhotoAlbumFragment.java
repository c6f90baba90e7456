package gallery.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import app.adapters.AlbumAdapter;
import app.model.Album;
import app.model.ImageItem;

/**
 * Lists the device's pictures as albums, one per folder, in a grid. Tapping an album opens its
 * pictures (AlbumItemClickListener).
 */
public class PhotoAlbumFragment extends Fragment {
    public Vector<Album> albums;

    public static PhotoAlbumFragment newInstance() {
        return new PhotoAlbumFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        albums = loadAlbums();
        recyclerView.setAdapter(new AlbumAdapter(getActivity(), albums));
        return recyclerView;
    }

    /**
     * Reads the pictures from the media index, newest first, and groups them by their folder.
     * Each album takes its folder's name and its newest picture as the cover.
     */
    public Vector<Album> loadAlbums() {
        Vector<Album> result = new Vector<>();
        Map<String, Album> byFolder = new HashMap<>();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return result;
        }
        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        while (cursor.moveToNext()) {
            String path = cursor.getString(dataColumn);
            File folder = new File(path).getParentFile();
            Album album = byFolder.get(folder.getPath());
            if (album == null) {
                album = new Album(folder.getName(), path);
                byFolder.put(folder.getPath(), album);
                result.add(album);
            }
            album.getImages().add(new ImageItem(path));
        }
        cursor.close();
        return result;
    }
}
