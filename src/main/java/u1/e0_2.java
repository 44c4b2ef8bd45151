package u1;

import android.os.Bundle;

public final class e0_2 {
    /**
     * Only lookupKey is read from bundle; key is just passed to d4.h_2.e.
     */
    public static Object a(Bundle bundle, String bundleName, String key, String keyName, String lookupKey) {
        d4.h_2.e(bundle, bundleName);
        d4.h_2.e(key, keyName);
        return bundle.get(lookupKey);
    }
}
