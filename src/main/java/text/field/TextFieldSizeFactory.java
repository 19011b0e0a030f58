package text.field;

import app.dispatch.Color;
import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier, exposed as one shared instance, that returns a new Color wrapping
 * Color.defaultValue on every call.
 */
public final class TextFieldSizeFactory implements Function0 {
    public static final TextFieldSizeFactory instance = new TextFieldSizeFactory();

    @Override
    public final Object invoke() {
        return new Color(Color.defaultValue);
    }
}
