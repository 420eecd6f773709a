// Stand-in: the chain ChainStepLambda walks: its links and the current step; detach lets the current step go.
package unnamed;

public class Chain {
    public final StepList links = new StepList();
    public ChainStep current;

    public void detach() {
        current = null;
    }
}
