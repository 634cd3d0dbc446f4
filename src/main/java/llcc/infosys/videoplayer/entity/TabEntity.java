/*
 * Holds a tab's title and its selected and unselected icon resource ids. a() returns the title,
 * b() the selected icon and c() the unselected one.
 */
package llcc.infosys.videoplayer.entity;

public class TabEntity implements com.flyco.tablayout.a.a {
    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String a() {
        return title;
    }

    @Override
    public int b() {
        return selectedIcon;
    }

    @Override
    public int c() {
        return unselectedIcon;
    }
}
