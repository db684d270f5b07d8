package app.model;

/**
 * An installed app: its package name, its label and whether the user has picked it.
 */
public class AppInfo {
    public String packageName;
    public String label;
    private boolean selected;

    public AppInfo() {
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
