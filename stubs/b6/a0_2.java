// Stand-in for the push service's pending requests by name.
package b6;

import java.util.HashMap;
import java.util.Map;

public final class a0_2 {
    public final Map<String, n4.i_2<?>> b = new HashMap<>();
}
