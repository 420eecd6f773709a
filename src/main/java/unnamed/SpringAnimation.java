/*
 * Computes one time step of a damped spring toward finalPosition, using closed-form solutions for
 * the overdamped, critically damped and underdamped cases. The roots or the damped frequency are
 * computed on the first advance and cached behind initialized. finalPosition, dampingRatio and
 * naturalFrequency must therefore be set before that call, and later changes to the ratio or
 * frequency do not refresh the cache.
 */
package unnamed;

public final class SpringAnimation {
    /**
     * Float.MAX_VALUE means unset; advance refuses to start until another value is stored.
     */
    public float finalPosition;
    public double naturalFrequency;
    public boolean initialized;
    public double positiveRoot;
    public double negativeRoot;
    public double dampedFrequency;
    public float dampingRatio;

    /**
     * Advances the spring by {@code dt} milliseconds. The new position is packed into the high
     * 32 bits and the new velocity into the low 32 bits of the result, both as raw float bits.
     */
    public final long advance(float from, float velocity, long dt) {
        if (!this.initialized) {
            // Returning 0 packs both position and velocity as 0.0f and leaves initialized false,
            // so the next call checks again.
            if (this.finalPosition == Float.MAX_VALUE) {
                o8.o("Error: Final position of the spring must be set before the animation starts");
                return 0;
            }
            double frequency;
            float ratio = this.dampingRatio;
            double ratioDouble = ratio;
            double dampingRatioSq = ratioDouble * ratioDouble;
            if (this.dampingRatio > 1.0f) {
                frequency = this.naturalFrequency;
                // Overdamped roots are r = -ζω ± ω√(ζ²−1); for ζ 2 and ω 1 they are about -0.27
                // and -3.73.
                this.positiveRoot = ((-ratio) * frequency) + (Math.sqrt(dampingRatioSq - 1.0d) * frequency);
                frequency = this.naturalFrequency;
                this.negativeRoot = ((-this.dampingRatio) * frequency) - (Math.sqrt(dampingRatioSq - 1.0d) * frequency);
            } else if (this.dampingRatio >= 0.0f && this.dampingRatio < 1.0f) {
                frequency = this.naturalFrequency;
                // The underdamped case needs only ωd = ω√(1−ζ²); a ratio of exactly 1 needs no
                // cached value.
                this.dampedFrequency = Math.sqrt(1 - dampingRatioSq) * frequency;
            }
            this.initialized = true;
        }
        // dt is in milliseconds, so 16 becomes 0.016 seconds.
        double deltaT = ((double) dt) / ((double) 1000);
        float displacement = from - this.finalPosition;
        double newDisplacement;
        double newVelocity = 0.0d;
        if (this.dampingRatio > 1.0f) {
            // Solves x(0) = A + B and v(0) = r−A + r+B for the two coefficients, so the curve
            // starts at the given displacement and velocity.
            double coeffB = (this.negativeRoot * displacement) - velocity;
            coeffB /= this.negativeRoot - this.positiveRoot;
            double coeffA = displacement - coeffB;
            newDisplacement = (Math.exp(this.negativeRoot * deltaT) * coeffA) + (Math.exp(this.positiveRoot * deltaT) * coeffB);
            newVelocity = (Math.exp(this.negativeRoot * deltaT) * (this.negativeRoot * coeffA)) + (Math.exp(this.positiveRoot * deltaT) * (this.positiveRoot * coeffB));
        } else if (this.dampingRatio == 1.0f) {
            double coeffA2 = displacement;
            // Uses the critically damped form x(t) = e^(−ωt)(A + Bt), with A the displacement and
            // B = ωA + v, so the derivative at t 0 gives back v.
            double coeffB2 = (this.naturalFrequency * coeffA2) + velocity;
            newDisplacement = Math.exp((-this.naturalFrequency) * deltaT) * (coeffA2 + (coeffB2 * deltaT));
            newVelocity = newDisplacement * (-this.naturalFrequency);
            newVelocity += coeffB2 * Math.exp((-this.naturalFrequency) * deltaT);
        } else {
            double inverseDampedFrequency = 1.0d / this.dampedFrequency;
            double coeffA3 = displacement;
            double coeffB3 = ((this.dampingRatio * this.naturalFrequency) * displacement) + velocity;
            // B is scaled by 1/ωd so that the slope of the sine term, plus the decay term −ζωx
            // added at the end, equals the starting velocity.
            double coeffB4 = inverseDampedFrequency * coeffB3;
            newDisplacement = Math.exp(((-this.dampingRatio) * this.naturalFrequency) * deltaT) * ((Math.cos(this.dampedFrequency * deltaT) * coeffA3) + (Math.sin(this.dampedFrequency * deltaT) * coeffB4));
            newVelocity = ((Math.sin(this.dampedFrequency * deltaT) * (-coeffA3 * this.dampedFrequency)) + (Math.cos(this.dampedFrequency * deltaT) * (coeffB4 * this.dampedFrequency)));
            newVelocity *= Math.exp(((-this.dampingRatio) * this.naturalFrequency) * deltaT);
            newVelocity += ((-this.naturalFrequency) * newDisplacement) * this.dampingRatio;
        }
        // Masking the velocity bits stops a negative velocity from sign-extending into the
        // position half: -1.0f has int bits 0xBF800000, which without the mask would set all upper
        // 32 bits.
        return (((long) Float.floatToRawIntBits((float) (((double) this.finalPosition) + newDisplacement))) << 32) | (((long) Float.floatToRawIntBits((float) newVelocity)) & 0xffffffffL);
    }
}
