// Stand-in: kotlin.jvm.internal.Lambda (the base of compiled lambda classes, built with their arity)
// under its obfuscated name; ComposeLambda, ArityLambda and LambdaBase are its other names.
package unnamed;

public abstract class p40 extends kotlin.jvm.internal.Lambda<Object> {
    public p40(int arity) {
        super(arity);
    }
}
