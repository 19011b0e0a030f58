/*
 * Wraps the two shared StringButtonLambda instances in ComposableLambda objects once at class
 * load, each with its own fixed integer key and false as the third argument.
 */
package text.field;

import composable.ComposableLambda;

public abstract class TextFieldLambdas {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;

    static {
        // The primary lambda uses instance 1 and the secondary uses instance 0, so each draws a
        // different string resource.
        StringButtonLambda one = StringButtonLambda.OneInstance;
        primaryLambda = new ComposableLambda(one, 1425358052, false);
        StringButtonLambda secondary = StringButtonLambda.ZeroInstance;
        secondaryLambda = new ComposableLambda(secondary, -1179219109, false);
    }
}
