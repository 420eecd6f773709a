// Stand-in: kotlin.jvm.internal.Lambda under the name the files call it by.
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class ArityLambda extends Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
