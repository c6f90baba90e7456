package activity.listener;

import android.view.View;
import android.widget.ImageView;

import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.activity.EffectActivity;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import photo.editor.camera.filter.state.FilterHolder;

/**
 * Highlights the chosen effect and applies its filter to the image.
 */
public class EffectItemClickListener implements View.OnClickListener {
    public final EffectActivity activity;
    public final int selectedIndex;
    public final int effectIndex;

    public EffectItemClickListener(EffectActivity activity, int index, int selectedPosition) {
        this.activity = activity;
        this.selectedIndex = index;
        this.effectIndex = selectedPosition;
    }

    public void onClick(View view) {
        // The no-effect button is reset along with the rows.
        this.activity.noEffectButton.setBackgroundResource(R.drawable.selected_effect_bokeh);
        int i = 0;
        while (i < this.activity.effectRowLayout.getChildCount()) {
            ImageView rowImageView = this.activity.effectRowLayout.getChildAt(i).findViewById(R.id.effect);
            // Only the row at selectedIndex gets effect_bokeh. Every other row and the no-effect
            // button get selected_effect_bokeh.
            if (this.selectedIndex != i) {
                rowImageView.setBackgroundResource(R.drawable.selected_effect_bokeh);
            } else {
                rowImageView.setBackgroundResource(R.drawable.effect_bokeh);
            }
            i++;
        }
        // With no source, only the highlight changes.
        if (FilterHolder.source != null) {
            GPUImage gpuImage = this.activity.gpuImage;
            // effectIndex picks the filter list item, separately from selectedIndex, which picks
            // the highlighted row. filter is set before it is passed to renderer.
            gpuImage.filter = EffectActivity.createFilterForType(EffectActivity.getFilterList(this.activity).items.get(this.effectIndex));
            gpuImage.renderer.setFilter(gpuImage.filter);
            gpuImage.requestRender();
            // The UI task starts only after requestRender() returns.
            this.activity.new UiThreadTask().execute();
        }
    }
}
