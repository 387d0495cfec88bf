// Stand-in for androidx.biometric.DeviceCredentialHandlerActivity of biometric 1.0.x, which Maven Central no longer
// serves (biometric 1.1 dropped the class): the transparent activity that hosts the device credential prompt.
package androidx.biometric;

import androidx.appcompat.app.AppCompatActivity;

public class DeviceCredentialHandlerActivity extends AppCompatActivity {
}
