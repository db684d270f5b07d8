/*
 * Holds an app's package name, title, description and cover link as private strings assigned only
 * by the constructor.
 */
package app.ads.model;

public class AppInfo {
    private String packageName;
    private String titleApp;
    private String desApp;
    private String linkCover;

    public AppInfo(String packageName, String titleApp, String desApp, String linkCover) {
        this.packageName = packageName;
        this.titleApp = titleApp;
        this.desApp = desApp;
        this.linkCover = linkCover;
    }
}
