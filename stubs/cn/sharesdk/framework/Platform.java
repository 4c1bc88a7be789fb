/* Stand-in for ShareSDK (cn.sharesdk): not served; sharing is not rebuilt, this lets the app run. */
package cn.sharesdk.framework;

/** A share target, known by its name. */
public class Platform {

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
