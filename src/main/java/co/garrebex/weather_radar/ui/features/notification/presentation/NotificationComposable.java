/*
 * Adapts two different composable calls to the two-argument Kotlin function shape, taking a p_2
 * composer and an Integer. Each constructor fixes type to 0 or 1 and stores its arguments in the
 * same six shared fields, so the constructor used decides whether invoke() delegates to
 * NotificationViewKt.recomposeSevereWeatherItem or calls A0_2.g and returns Unit.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType;

import text.field.A0_2;
import text.field.m0_2;

import j0.p_2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationComposable implements Function2 {

    // Selects which composable invoke() runs; set by the constructor used.
    public final int type;

    /**
     * subject, data, handler and content hold different types per constructor, so the casts in
     * invoke() only match when type agrees with the constructor that set them.
     */
    public final Object subject;

    public final boolean enabled;

    public final Object data;

    public final Object handler;

    public final Function content;

    public final int changed;

    public NotificationComposable(NotifyOverlayType overlayType, boolean enabled, List items, Function1 onSelect, Function1 onToggle, int changed) {
        this.type = 0;
        this.subject = overlayType;
        this.enabled = enabled;
        this.data = items;
        this.handler = onSelect;
        this.content = onToggle;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        p_2 composer = (p_2) obj;
        Integer changedValue = (Integer) obj2;
        switch (type) {
            case 0:
                // Unboxing happens only in this branch, so a null second argument throws
                // NullPointerException here but is not read by the other branch.
                int intValue = changedValue;
                return NotificationViewKt.recomposeSevereWeatherItem((NotifyOverlayType) this.subject, this.enabled, (List) this.data, (Function1) this.handler, (Function1) this.content, this.changed, composer, intValue);
            default:
                // The stored value gets its lowest bit set before going through j0.b_2.q, so a
                // changed of 6 is passed in as 7 and a changed of 7 stays 7.
                int flags = j0.b_2.q(this.changed | 1);
                P.f_2 subject = (P.f_2) this.subject;
                r0.b_2 content = (r0.b_2) this.content;
                A0_2.g(this.enabled, subject, (Function0) this.data, (m0_2) this.handler, content, composer, flags);
                return Unit.INSTANCE;
        }
    }

    public NotificationComposable(boolean enabled, P.f_2 subject, Function0 onClick, m0_2 handler, r0.b_2 content, int changed) {
        this.type = 1;
        this.enabled = enabled;
        this.subject = subject;
        this.data = onClick;
        this.handler = handler;
        this.content = content;
        this.changed = changed;
    }
}
