/*
 * Supplies a value on demand. The selector given at construction picks which of twenty-six
 * numbered cases runs, and any other selector builds and returns an s instance. The cases return
 * shared field values, new objects, fixed booleans or null, while selectors 14 and 20 only throw.
 */
package co.garrebex.weather_radar.ui.features.home;

import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationAction;
import co.garrebex.weather_radar.util.BackHandlerKt;

import text.field.B_2;
import text.field.C_2;
import text.field.E0_2;
import text.field.J_2;
import text.field.X_2;
import text.field.c0_2;
import text.field.p_2;
import text.field.q_2;

import i0.A_2;

import j0.E_2;
import j0.n1_2;
import j0.v_2;

import java.util.LinkedHashMap;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

import ld.D_2;
import ld.g_2;
import ld.t_2;
import ld.w_2;

import s0.h_2;

import t0.s;

import u0.j_2;

final public class HomeProviderFunction0 implements Function0 {
  public final int selector;

  public HomeProviderFunction0(int n) {
    this.selector = n;
  }

  @Override
  public final Object invoke() {
    // Each call repeats its case's work, so cases that use new return a fresh object every time,
    // while field reads return whatever the field holds at that moment.
    switch (selector) {
      case 0:
        return HomeScreenKt.doNothing();
      case 1:
        return NotificationAction.GeneralSetting.defaultLaunchRequest();
      case 2:
        return BackHandlerKt.defaultOnBack();
      case 3: {
        // The same value is passed as both the first and the twentieth constructor argument.
        // Reading it once keeps those two positions identical.
        final long sharedValue = i0.c_2.z;
        return new p_2(sharedValue, i0.c_2.j, i0.c_2.A, i0.c_2.k, i0.c_2.e, i0.c_2.E, i0.c_2.n, i0.c_2.F, i0.c_2.o, i0.c_2.R, i0.c_2.t, i0.c_2.S, i0.c_2.u, i0.c_2.a, i0.c_2.g, i0.c_2.I, i0.c_2.r, i0.c_2.Q, i0.c_2.s, sharedValue, i0.c_2.f, i0.c_2.d, i0.c_2.b, i0.c_2.h, i0.c_2.c, i0.c_2.i, i0.c_2.x, i0.c_2.y, i0.c_2.D, i0.c_2.J, i0.c_2.P, i0.c_2.K, i0.c_2.L, i0.c_2.M, i0.c_2.N, i0.c_2.O, i0.c_2.B, i0.c_2.C, i0.c_2.l, i0.c_2.m, i0.c_2.G, i0.c_2.H, i0.c_2.p, i0.c_2.q, i0.c_2.T, i0.c_2.U, i0.c_2.v, i0.c_2.w);
      }
      case 4: {
        // Reading the field initializes its holder class; the value itself is not used.
        n1_2 ignored = q_2.a;
        return Boolean.TRUE;
      }
      case 5: {
        S0.p_2 ignored = B_2.a;
        return Boolean.TRUE;
      }
      case 6:
        return new s1.f_2(48);
      case 7: {
        n1_2 ignored = C_2.a;
        return Boolean.FALSE;
      }
      case 8:
        return J_2.a;
      case 9:
        return new X_2();
      case 10:
        return new c0_2();
      case 11:
        return new s1.f_2(0);
      case 12:
        return A_2.a;
      case 13:
        return new E0_2();
      case 14:
        // If v_2.d returns normally, the KotlinNothingValueException follows, so selector 14 never
        // yields a value.
        v_2.d("Unexpected call to default provider");
        throw new KotlinNothingValueException();
      case 15:
        return D_2.b;
      case 16:
        return w_2.b;
      case 17:
        return t_2.b;
      case 18:
        return ld.A_2.b;
      case 19:
        return g_2.b;
      case 20:
        // Selector 20 always fails with this message instead of supplying a value.
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      case 21:
        return new s0.d_2(new LinkedHashMap<>());
      case 22: {
        // Selectors 22 to 25 follow the same field-read pattern as the earlier cases, but they
        // return null rather than a Boolean.
        n1_2 ignored = h_2.a;
        return null;
      }
      case 23: {
        n1_2 ignored = u0.h_2.a;
        return null;
      }
      case 24: {
        n1_2 ignored = j_2.a;
        return null;
      }
      case 25: {
        E_2 ignored = u2.a_2.a;
        return null;
      }
    }
    // Any selector outside 0 to 25, including negative ones, reaches here. e() is called on the
    // new object before it is returned.
    final s result = new s(new h0.f_2(14));
    result.e();
    return result;
  }
}
