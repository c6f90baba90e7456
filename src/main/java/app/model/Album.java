package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the device's pictures: its name, the picture shown as its cover and its pictures.
 */
public class Album {
    public String name;
    public String coverPath;
    public List<ImageItem> images = new ArrayList<>();

    public Album(String name, String coverPath) {
        this.name = name;
        this.coverPath = coverPath;
    }

    public List<ImageItem> getImages() {
        return images;
    }
}
