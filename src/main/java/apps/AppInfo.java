/*
 * Holds one app entry whose name, link and icon link are set one at a time; the link is the only
 * field with a getter, and the name comes out through toString.
 */
package apps;

public class AppInfo {
    private String appName, appLink, iconLink;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    // A list shows an app by its name.
    @Override
    public String toString() {
        return appName;
    }
}
