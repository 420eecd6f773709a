// Stand-in: Compose's ComposerImpl, the one composer behind every name the files use: UiComposerImpl,
// ComposerImpl (its subclass; the host makes a ComposerImpl) and the interfaces UiComposer and Composer.
// Groups nest as the calls open and close them and are matched by key to those of the last composition;
// each keeps its slots across compositions, which rememberedValue and changed read and write in order.
// Nodes become an EmittedNode tree for ComposeHostView. Nothing is skipped (isSkipping answers false), so
// every body re-runs on each composition.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class UiComposerImpl implements UiComposer {
    private static final EmptyMarker EMPTY = ComposerSentinels.EMPTY;

    /** Whether the current group is new in this composition. */
    public boolean inserting;
    /** The hash of the keys of the open groups. */
    public int compoundKeyHash;

    final ComposeHostView host;
    private final Group root = new Group(0);
    private final List<Group> groups = new ArrayList<>();
    private final List<EmittedNode> nodes = new ArrayList<>();
    private final List<RememberObserver> remembered = new ArrayList<>();
    private final List<RememberObserver> forgotten = new ArrayList<>();
    private final List<Object> sideEffects = new ArrayList<>();
    private LocalsMap locals = LocalsMap.EMPTY;
    private int pass;

    UiComposerImpl(ComposeHostView host) {
        this.host = host;
    }

    private static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        List<Group> children = new ArrayList<>();
        List<Group> next;
        int slot;
        int child;
        int pass;
        boolean fresh = true;

        Group(int key) {
            this.key = key;
        }
    }

    /** Runs content (a two-argument composable) from the root and returns the tree it emitted. */
    EmittedNode compose(Object content) {
        pass++;
        EmittedNode top = new EmittedNode("box");
        nodes.clear();
        nodes.add(top);
        groups.clear();
        locals = LocalsMap.EMPTY;
        compoundKeyHash = 0;
        enter(root);
        invokeContent(content);
        close();
        for (RememberObserver observer : new ArrayList<>(forgotten)) {
            observer.onForgotten();
        }
        forgotten.clear();
        for (RememberObserver observer : new ArrayList<>(remembered)) {
            observer.onRemembered();
        }
        remembered.clear();
        for (Object action : new ArrayList<>(sideEffects)) {
            ((Function0<?>) action).invoke();
        }
        sideEffects.clear();
        return top;
    }

    /** Forgets every remembered value, as when the composition goes away. */
    void dispose() {
        forget(root);
        root.children.clear();
        root.slots.clear();
        root.fresh = true;
        for (RememberObserver observer : forgotten) {
            observer.onForgotten();
        }
        forgotten.clear();
    }

    private void forget(Group group) {
        for (Object value : group.slots) {
            if (value instanceof RememberObserver) {
                forgotten.add((RememberObserver) value);
            }
        }
        for (Group child : group.children) {
            forget(child);
        }
    }

    private void enter(Group group) {
        group.slot = 0;
        group.child = 0;
        group.next = new ArrayList<>();
        group.pass = pass;
        groups.add(group);
        compoundKeyHash = Integer.rotateLeft(compoundKeyHash, 3) ^ group.key;
        sync();
    }

    private void sync() {
        Group current = current();
        inserting = current != null && current.fresh;
    }

    private Group current() {
        return groups.isEmpty() ? null : groups.get(groups.size() - 1);
    }

    private void open(int key) {
        Group parent = current();
        Group group = null;
        for (int i = parent.child; i < parent.children.size(); i++) {
            if (parent.children.get(i).key == key) {
                group = parent.children.get(i);
                parent.child = i + 1;
                break;
            }
        }
        if (group == null) {
            group = new Group(key);
        }
        parent.next.add(group);
        enter(group);
    }

    private void close() {
        Group group = groups.remove(groups.size() - 1);
        for (Group old : group.children) {
            if (old.pass != pass) {
                forget(old);
            }
        }
        group.children = group.next;
        group.next = null;
        group.fresh = false;
        compoundKeyHash = Integer.rotateRight(compoundKeyHash ^ group.key, 3);
        sync();
    }

    // Groups

    public void startRestartGroup(int key) {
        open(key);
    }

    public void startGroup(int key) {
        open(key);
    }

    public RecomposeScope endRestartGroup() {
        close();
        return new RecomposeScope();
    }

    public void startReplaceGroup(int key) {
        open(key);
    }

    public void start(int key, Object objectKey, int kind, Object data) {
        open(key);
    }

    public void endReplaceGroup() {
        close();
    }

    /** Ends the current node (isNode) or group. */
    public void end(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            close();
        }
    }

    public boolean isSkipping() {
        return false;
    }

    public boolean skipping() {
        return false;
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    public boolean isInserting() {
        return inserting;
    }

    // Nodes

    public void startReusableNode() {
        open(125);
        EmittedNode node = new EmittedNode("box");
        currentNode().children.add(node);
        nodes.add(node);
    }

    public void startNode() {
        startReusableNode();
    }

    /** The node is made by startReusableNode; the factory is not needed. */
    public void createNode(Object factory) {
    }

    public void apply(Object factory) {
    }

    public void useNode() {
    }

    public void endNode() {
        nodes.remove(nodes.size() - 1);
        close();
    }

    public EmittedNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Applies a node setter (measure policy, locals, key hash or modifier) to the current node. */
    @SuppressWarnings("unchecked")
    public void setProperty(Object setter, Object value) {
        ((Function2<Object, Object, Object>) setter).invoke(currentNode(), value);
    }

    /** The key-hash update of a node: remembers the hash and sets it on the node. */
    public void applyKeyHash(int hash, Object setter) {
        updateRememberedValue(hash);
        setProperty(setter, hash);
    }

    /** Adds a leaf node of the given kind with its materialised modifier to the current node. */
    public EmittedNode emit(String kind, UiModifier modifier) {
        EmittedNode node = new EmittedNode(kind);
        node.modifier = modifier == null ? nc0.a : ComposeSupport.materialize(this, modifier);
        currentNode().children.add(node);
        return node;
    }

    /** Opens a node of the given kind, to be closed by endNode once its content is composed. */
    public EmittedNode openNode(String kind, UiModifier modifier) {
        UiModifier materialized = modifier == null ? nc0.a : ComposeSupport.materialize(this, modifier);
        startReusableNode();
        EmittedNode node = currentNode();
        node.kind = kind;
        node.modifier = materialized;
        return node;
    }

    /** Composes a content slot in a node of its own, takes that node out of the tree and returns its text. */
    public String slotText(Object content) {
        if (content == null) {
            return null;
        }
        EmittedNode slot = openNode("slot", null);
        invokeContent(content);
        endNode();
        currentNode().children.remove(slot);
        return slot.allText();
    }

    @SuppressWarnings("unchecked")
    public void invokeContent(Object content) {
        if (content != null) {
            ((Function2<Object, Object, Object>) content).invoke(this, 0);
        }
    }

    @SuppressWarnings("unchecked")
    public void invokeContent(Object scope, Object content) {
        if (content != null) {
            ((Function3<Object, Object, Object, Object>) content).invoke(scope, this, 0);
        }
    }

    // Slots

    public Object rememberedValue() {
        Group group = current();
        if (group.fresh) {
            return EMPTY;
        }
        if (group.slot >= group.slots.size()) {
            group.slots.add(EMPTY);
        }
        return group.slots.get(group.slot++);
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        Group group = current();
        if (group.fresh || group.slot == 0) {
            group.slots.add(group.slot, value);
            group.slot++;
        } else {
            Object old = group.slots.set(group.slot - 1, value);
            if (old instanceof RememberObserver && old != value) {
                forgotten.add((RememberObserver) old);
            }
        }
        if (value instanceof RememberObserver) {
            remembered.add((RememberObserver) value);
        }
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        if (!Objects.equals(rememberedValue(), value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    // Composition locals

    public LocalMap currentCompositionLocalMap() {
        return locals;
    }

    public LocalMap currentCompositionLocalScope() {
        return locals;
    }

    public LocalMap getCurrentCompositionLocalMap() {
        return locals;
    }

    public LocalsMap currentLocalMap() {
        return locals;
    }

    public CompositionContext localMap() {
        return locals;
    }

    public LocalsMap currentLocals() {
        return locals;
    }

    public Object consume(Object local) {
        return locals.get((c11) local);
    }

    /** CompositionLocalProvider: composes content with the provided value in force. */
    public void provide(r3 provided, Object content) {
        LocalsMap saved = locals;
        locals = locals.with(provided.local, provided.value);
        open(201);
        invokeContent(content);
        close();
        locals = saved;
    }

    // Effects

    /** LaunchedEffect(key1, key2): block is a suspend (scope, continuation) function. */
    public void launchEffect(Object key1, Object key2, Object block) {
        boolean keysChanged = changed(key1) | changed(key2);
        if (rememberedValue() == EMPTY || keysChanged) {
            updateRememberedValue(new Effect(host, block, false));
        }
    }

    /** DisposableEffect(key): effect gets the effect itself and returns a Function0 run on disposal. */
    public void disposableEffect(Object key, Object effect) {
        boolean keyChanged = changed(key);
        if (rememberedValue() == EMPTY || keyChanged) {
            updateRememberedValue(new Effect(host, effect, true));
        }
    }

    /** SideEffect: action runs after each composition. */
    public void sideEffect(Object action) {
        sideEffects.add(action);
    }

    private static final class Effect implements RememberObserver {
        private final ComposeHostView host;
        private final Object block;
        private final boolean disposable;
        private Job job;
        private Object onDispose;

        Effect(ComposeHostView host, Object block, boolean disposable) {
            this.host = host;
            this.block = block;
            this.disposable = disposable;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRemembered() {
            if (disposable) {
                onDispose = ((Function1<Object, Object>) block).invoke(this);
            } else {
                job = BuildersKt.launch(host.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) block);
            }
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
            if (onDispose instanceof Function0) {
                ((Function0<?>) onDispose).invoke();
            }
        }
    }
}
