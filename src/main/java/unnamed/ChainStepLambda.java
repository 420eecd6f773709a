/*
 * One-argument function whose index picks its action: index 0 makes the last step in the chain's
 * links the chain's current step, calling detach first when a current step already exists; any
 * other index leaves the chain unchanged. The argument is ignored and Unit is returned either way.
 */
package unnamed;

import java.util.ListIterator;
import kotlin.Unit;

public final class ChainStepLambda extends ComposeLambda implements UnaryFunction {
    public final int index;
    public final Chain chain;

    public ChainStepLambda(Chain link, int index) {
        super(1);
        this.index = index;
        this.chain = link;
    }

    @Override
    public final Object invoke(Object value) {
        switch (index) {
            case 0: {
                StepList links = chain.links;
                // Starting the iterator at the list size lets a single previous() reach the last
                // element; with an empty list lastStep stays null, so current becomes null.
                ListIterator iterator = links.listIterator(links.getSize());
                ChainStep lastStep = null;
                if (iterator.hasPrevious()) {
                    lastStep = (ChainStep) iterator.previous();
                }

                if (chain.current != null) {
                    chain.detach();
                }

                chain.current = lastStep;
                return Unit.INSTANCE;
            }
            default: {
                if (chain.current == null) {
                    // Only looks up the last step; nothing is changed.
                    StepList links = chain.links;
                    ListIterator iterator = links.listIterator(links.getSize());
                    if (iterator.hasPrevious()) {
                        iterator.previous();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
