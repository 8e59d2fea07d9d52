/*
 * Lazy singleton made on the first getInstance, which is synchronized so only one gets created.
 */
package common;

public class DialogHelper {
    public static DialogHelper instance;

    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }
}
