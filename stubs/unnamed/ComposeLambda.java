// Stand-in: kotlin.jvm.internal.Lambda under the name the files call it by.
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class ComposeLambda extends Lambda<Object> {
    public ComposeLambda(int arity) {
        super(arity);
    }
}
