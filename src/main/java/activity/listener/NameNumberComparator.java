/*
 * Comparator for file-name strings on the effect screen; the activity argument is not kept.
 */
package activity.listener;

import com.zalvalor.beauty.camerafilter.activity.EffectActivity;

import java.util.Comparator;

/**
 * Orders names by the number between the separator and the file extension.
 */
public class NameNumberComparator implements Comparator {
    public final String separator;

    public NameNumberComparator(EffectActivity activity, String separator) {
        this.separator = separator;
    }

    public int compare(Object lhs, Object rhs) {
        // The separator is used as a regex. For example, with "_", "img_12.png" yields 12 and
        // "img_3.png" yields 3, so img_3 sorts first. A name without the separator, or with a
        // non-numeric part, throws.
        return Integer.valueOf(Integer.parseInt(String.valueOf(((String) lhs).split(this.separator)[1].split("\\.")[0]))).compareTo(Integer.valueOf(Integer.parseInt(String.valueOf(((String) rhs).split(this.separator)[1].split("\\.")[0]))));
    }
}
