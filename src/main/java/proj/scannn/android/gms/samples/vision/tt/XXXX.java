/*
 * A started service with no binding interface: onBind returns null, so clients cannot bind.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XXXX extends Service {

    public static final String TAG = "XXXX";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
