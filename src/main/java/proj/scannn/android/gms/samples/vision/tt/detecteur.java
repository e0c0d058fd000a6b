/*
 * Holds a code and writes it under the key codedetect through a SharedPreferences editor, logging
 * it first.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.SharedPreferences;
import android.util.Log;

public class detecteur {
    String code;
    SharedPreferences.Editor  editor;
    public static final String PREFS_NAME = "mypreference" ;

    public static String TAG = "TAG";

    detecteur(){}
    detecteur(String code)
    {
        this.code=code;
    }
    public void save() {
        Log.v(TAG,"this code from class dete.... "+code);
        // editor must be assigned from outside before save runs, since this class never sets it.
        editor.putString("codedetect", code);
        editor.commit();
    }

    public String getCode() {
        return code;
    }
}
