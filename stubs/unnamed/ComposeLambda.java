// Stand-in: kotlin.jvm.internal.Lambda under the name the files call it by.
package unnamed;

public abstract class ComposeLambda extends p40 {
    public ComposeLambda(int arity) {
        super(arity);
    }
}
