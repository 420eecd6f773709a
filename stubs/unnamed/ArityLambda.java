// Stand-in: kotlin.jvm.internal.Lambda under the name the files call it by.
package unnamed;

public abstract class ArityLambda extends p40 {
    public ArityLambda(int arity) {
        super(arity);
    }
}
