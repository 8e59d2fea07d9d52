/*
 * Lazy singleton; the synchronized getInstance makes racing first calls share one instance.
 */
package common;

public class AppUtils {
    public static AppUtils instance;

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }
}
