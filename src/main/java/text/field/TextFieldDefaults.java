/*
 * Builds one shared TextFieldStyle at class load from the default text style and the factory that
 * supplies Color.defaultValue.
 */
package text.field;

import runtime.TextFieldStyle;
import runtime.TextStyleDefaults;

public abstract class TextFieldDefaults {
    public static final TextFieldStyle defaults;

    static {
        TextFieldSizeFactory sizeFactory = TextFieldSizeFactory.instance;
        defaults = new TextFieldStyle(TextStyleDefaults.defaultInstance, sizeFactory);
    }
}
