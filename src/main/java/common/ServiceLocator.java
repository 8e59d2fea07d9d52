/*
 * Lazily built singleton; the synchronized getter stops two threads from creating separate
 * instances.
 */
package common;

public class ServiceLocator {
    public static ServiceLocator instance;

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
}
