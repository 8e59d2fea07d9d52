// Stand-in for the Facebook callback manager: routes activity results to the callbacks.
package n1;

import android.content.Intent;

public interface i_2 {
    boolean a(int requestCode, int resultCode, Intent data);
}
