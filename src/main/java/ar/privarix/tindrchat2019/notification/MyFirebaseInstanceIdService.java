/*
 * Each time onTokenRefresh fires, reads a string through FirebaseInstanceId and logs it at debug
 * level under the tag REG_TOKEN; the value is neither stored nor sent anywhere here.
 */
package ar.privarix.tindrchat2019.notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService 
{
    @Override
    public void onTokenRefresh()
    {
        String reg_token = FirebaseInstanceId.b().c();
        Log.d("REG_TOKEN", reg_token);
    }
}
