// Stand-in for the dependency library's lazy provider: makes its object once and keeps it.
package p4;

import java.util.function.Supplier;

public class d_2 {
    private final Supplier<Object> factory;
    private Object instance;

    public d_2(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object a() {
        if (instance == null) {
            instance = factory.get();
        }
        return instance;
    }
}
