package dordevan.bannermaker.endscreenmaker.model;

/**
 * One category chip: its name and whether it is the highlighted one.
 */
public class CatModel {

    private boolean selected;
    private String name;

    public CatModel(boolean selected, String name) {
        this.selected = selected;
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
