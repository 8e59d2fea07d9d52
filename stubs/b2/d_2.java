// Stand-in for the Facebook callback manager implementation.
package b2;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import k2.k_2;

public final class d_2 implements n1.i_2 {
    // Request code to callback.
    public final Map<Integer, k_2> a = new HashMap<>();

    @Override
    public boolean a(int requestCode, int resultCode, Intent data) {
        k_2 callback = a.get(requestCode);
        return callback != null && callback.a(resultCode, data);
    }
}
