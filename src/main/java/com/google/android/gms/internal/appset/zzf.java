/*
 * Binder interface whose single method delivers a Status together with a d_2 result.
 */
package com.google.android.gms.internal.appset;

import L7.d_2;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface zzf extends IInterface {
    void zzb(Status status, d_2 result);
}
