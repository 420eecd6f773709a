// Stand-in: the suspend lambdas InspectorEffectJob's second variant launches for its coordinator and task
// (see m21); their bodies are not in the project, so each completes with Unit.
package unnamed;

import kotlin.Unit;

public final class um extends i21 {
    private final m21 coordinator;
    private final s31 task;
    private final int variant;

    public um(m21 coordinator, s31 task, yl completion, int variant) {
        super(2, completion);
        this.coordinator = coordinator;
        this.task = task;
        this.variant = variant;
    }

    @Override
    public yl k(yl completion, Object value) {
        return new um(coordinator, task, completion, variant);
    }

    @Override
    public Object m(Object result) {
        return Unit.INSTANCE;
    }
}
