// Stand-in: kotlin.jvm.internal.Lambda under the name the files call it by.
package unnamed;

public abstract class LambdaBase extends p40 {
    public LambdaBase(int arity) {
        super(arity);
    }
}
