/*
 * Bridges the binder reply to a Task: zzb passes the status, a new b_2 built from the result's a
 * and b fields, and the stored TaskCompletionSource to a_2.A.
 */
package com.google.android.gms.internal.appset;

import L7.b_2;
import L7.d_2;

import android.support.v4.media.session.a_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    final TaskCompletionSource zza;

    public zzo(zzp client, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.appset.zzf
    public final void zzb(Status status, d_2 result) {
        // A null result is passed on as null rather than as an empty b_2.
        a_2.A(status, result != null ? new b_2(result.a, result.b) : null, this.zza);
    }
}
