// Stand-in for Google Maps (which needs Google Play services and map servers) in this build.
package com.google.android.gms.a;

import android.os.IInterface;

/**
 * The wrapped-object binder type that the first commit's maps/model/a/p.java refers to.
 */
public interface j extends IInterface {
}
