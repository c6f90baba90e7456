package app.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.activity.CropActivity;
import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;

import app.common.AppState;

/**
 * Shows the picture picked in the album (AppState.imagePath) under a crop frame. The crop control
 * hands the part inside the frame to CropActivity, which saves it and opens the effects screen.
 */
public class CropFragment extends Fragment implements View.OnClickListener {
    public static final int STORAGE_REQUEST = 23;
    public CropView cropView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        cropView = view.findViewById(R.id.crop_view);
        cropView.setBitmap(BitmapFactory.decodeFile(AppState.imagePath));
        view.findViewById(R.id.btn_crop).setOnClickListener(this);
        return view;
    }

    /**
     * The crop is saved to a file, so without the storage permissions they are asked for first,
     * through the activity, whose handler deals with a refusal.
     */
    @Override
    public void onClick(View v) {
        if (!MyCreationActivity.hasStoragePermissions(getActivity())) {
            ActivityCompat.requestPermissions(getActivity(), MyCreationActivity.PERMISSIONS, STORAGE_REQUEST);
            return;
        }
        ((CropActivity) getActivity()).startEffectWithBitmap(cropView.crop());
    }
}
