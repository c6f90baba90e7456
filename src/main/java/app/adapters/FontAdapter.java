/*
 * RecyclerView adapter that previews each font as the word Hello in its own typeface, loaded from
 * an asset file named after the font. It also sets a per-position click listener on the text. Row
 * height scales with the screen height.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.beauty.camerafilter.R;
import app.model.FontItem;
import app.common.AppState;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {
    public FontSelectionListener listener;
    public Context context;
    public ArrayList<FontItem> items = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        fontViewHolder.fontName.setOnClickListener(new FontClickListener(this, i));
        // Writes the font name into shared static AppState on every bind, so it holds the name of
        // the most recently bound row, not a selected one.
        AppState.fontName = this.items.get(i).name;
        double d = (double) this.context.getResources().getDisplayMetrics().heightPixels;
        Double.isNaN(d);
        Double.isNaN(d);
        // Each row is 9% of the screen height; for example, 1920 px gives 172 px after the cast
        // truncates 172.8.
        fontViewHolder.itemView.getLayoutParams().height = (int) (d * 0.09d);
        // Lowercases the name and adds .ttf, so Script becomes script.ttf in the assets folder.
        // createFromAsset throws if that file is missing.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), AppState.fontName.toLowerCase() + ".ttf");
        fontViewHolder.fontName.setText("Hello");

        fontViewHolder.fontName.setTypeface(typeface);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface FontSelectionListener {
    }

    public FontAdapter(Context context, ArrayList<FontItem> items) {
        this.context = context;
        this.items = items;
    }


    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontName;

        public FontViewHolder(View view) {
            super(view);
            this.fontName = view.findViewById(R.id.tv_font_name);
        }
    }
}
