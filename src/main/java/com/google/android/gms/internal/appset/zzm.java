/*
 * accept takes the service from its first argument and calls zzc with a c_2 built from two nulls.
 * It also passes a zzo callback that wraps the TaskCompletionSource given as the second argument.
 */
package com.google.android.gms.internal.appset;

import L7.c_2;

import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements v_2 {
    public final zzp zza;

    public zzm(zzp client) {
        this.zza = client;
    }

    @Override // com.google.android.gms.common.api.internal.v_2
    public final void accept(Object obj, Object obj2) {
        zzp client = this.zza;
        ((zzg) ((zzd) obj).getService()).zzc(new c_2(null, null), new zzo(client, (TaskCompletionSource) obj2));
    }
}
