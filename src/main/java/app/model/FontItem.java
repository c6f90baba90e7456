package app.model;

/**
 * One row of the font grid: the font's name, which names its asset file.
 */
public class FontItem {
    public String name;
}
