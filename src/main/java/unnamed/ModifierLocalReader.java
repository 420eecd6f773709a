/*
 * Looks up modifier locals by default, starting from this node's parent. It walks up the modifier
 * chain of the current layout node, then the chains of each ancestor layout node, visiting nodes
 * whose kind set has bit 0x20. The first ModifierLocalReader whose default locals contain the key
 * supplies the value; if none does, the key's defaultFactory creates it. Reading from an
 * unattached node fails before any walk starts.
 */
package unnamed;

public interface ModifierLocalReader extends LocalReadScope, NodeLike {
    @Override
    default Object readModifierLocal(LocalKey key) {
        // The implementor must be a NodeBase, since it is cast here; its node field supplies the
        // attached flag and the parent where the search starts.
        NodeBase self = ((NodeBase) this).node;
        boolean attached = self.attached;
        if (!attached) {
            NodeErrors.illegalState("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (attached) {
            NodeBase current = self.parent;
            LayoutNodeRef layoutNode = NodeUtils.requireLayoutNode(this);
            while (layoutNode != null) {
                // The head's aggregateChildKindSet lets a whole layout node be passed over when
                // none of its nodes has bit 0x20.
                if ((((NodeBase) layoutNode.nodes.head).aggregateChildKindSet & 0x20) != 0) {
                    for (; current != null; current = current.parent) {
                        if ((current.kindSet & 0x20) != 0) {
                            NodeBase node = current;
                            NodeVector pending = null;
                            // Visits a node and its delegates depth-first, using pending as an
                            // explicit stack instead of recursion.
                            while (node != null) {
                                if (node instanceof ModifierLocalReader) {
                                    ModifierLocalReader modifierLocalReader = (ModifierLocalReader) node;
                                    // The first match wins, so a provider nearer to the reader
                                    // hides any farther up the tree.
                                    if (modifierLocalReader.getDefaultModifierLocals().contains(key)) {
                                        return modifierLocalReader.getDefaultModifierLocals().get(key);
                                    }
                                } else if ((node.kindSet & 0x20) != 0 && node instanceof DelegatingNodeBase) {
                                    NodeBase delegate = ((DelegatingNodeBase) node).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x20) != 0) {
                                            // The first matching delegate becomes the next node.
                                            // From the second match on, the held node and each
                                            // further delegate are pushed onto pending, which is
                                            // created with room for 16.
                                            if (++count == 1) {
                                                node = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeVector(new NodeBase[16]);
                                                }
                                                if (node != null) {
                                                    pending.add(node);
                                                    node = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    // a single matching delegate is visited directly
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                node = NodeUtils.pop(pending);
                            }
                        }
                    }
                }
                layoutNode = layoutNode.parentNode();
                if (layoutNode != null) {
                    NodeChain nodes = layoutNode.nodes;
                    if (nodes != null) {
                        // After the current layout node, the search continues from the tail of the
                        // parent layout node's chain, so every node of each ancestor is examined.
                        current = (TailNode) nodes.tail;
                        continue;
                    }
                }
                current = null;
            }
            // No provider was found up to the root, so the key's defaultFactory supplies the
            // result.
            return key.defaultFactory.create();
        }
        Preconditions.illegalState("visitAncestors called on an unattached node");
        return null;
    }

    /**
     * Empty unless overridden, so a reader that does not override this provides no values to
     * descendants.
     */
    default Objects2 getDefaultModifierLocals() {
        return EmptyLocals.INSTANCE;
    }
}
