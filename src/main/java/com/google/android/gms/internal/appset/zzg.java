/*
 * Client-side binder proxy for the remote service named by the descriptor passed to the
 * superclass.
 */
package com.google.android.gms.internal.appset;

import L7.c_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class zzg extends zza implements IInterface {
    public zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    /**
     * Writes the request and then the callback into the parcel from zza and passes it to zzb with
     * code 1. Changing that order or that code changes what the remote side receives.
     */
    public final void zzc(c_2 request, zzf callback) {
        Parcel parcel = zza();
        zzc.zzb(parcel, request);
        zzc.zzc(parcel, callback);
        zzb(1, parcel);
    }
}
