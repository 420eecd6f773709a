/*
 * Per-frame callback that receives a frame time and passes it to FrameStepper.step. It also passes
 * the ColorPickerState's current animated value and the factor, StepSpec, StepState and callback
 * captured at construction.
 */
package unnamed;

import kotlin.Unit;

public final class FrameLambda extends LambdaBase implements Consumer {
    public final ColorPickerState state;
    public final float factor;
    public final StepSpec spec;
    public final StepState stepState;
    public final Consumer callback;

    public FrameLambda(ColorPickerState state, float factor, StepSpec spec, StepState stepState, Consumer callback) {
        super(1);
        this.state = state;
        this.factor = factor;
        this.spec = spec;
        this.stepState = stepState;
        this.callback = callback;
    }

    @Override // unnamed.Consumer
    public final Object invoke(Object obj) {
        // The argument must be a Number, and its long value is the time handed to the stepper.
        long time = ((Number) obj).longValue();
        Object current = this.state.current;
        // Throws NullPointerException before any stepping if the state holds no current value. The
        // cast then requires that value to be an AnimatedValue.
        current.getClass();
        AnimatedValue value = (AnimatedValue) current;
        FrameStepper.step(value, time, this.factor, this.spec, this.stepState, this.callback);
        return Unit.INSTANCE;
    }
}
