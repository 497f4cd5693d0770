// Stand-in for Fabric (io.fabric.sdk.android): starts no kits and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Kit... kits) {
    }
}
