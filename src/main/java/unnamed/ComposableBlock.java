/*
 * Packs many two-argument callbacks into one Lambda subclass. The constructor captures an id and
 * up to two values, and invoke picks a body by id, casting the captured values and the call
 * arguments to whatever that body expects. When the first captured value is a MainActivity, invoke
 * hands off to app, which has its own id numbering and calls MainActivity bridges; otherwise a
 * switch over the generic bodies runs. Most generic bodies are Compose content blocks that take a
 * Composer and a change mask. Cases 4 and 12 are measure blocks that take a scope and constraints,
 * and case 4 builds a case-3 block to pass its box scope on to content.
 */
package unnamed;

import dev.nimble.spatial.MainActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** Several two-argument lambda bodies in one class; {@link #id} selects the body that {@link #invoke} runs. */
public final class ComposableBlock extends Lambda<Object> implements EventCallback {
    /**
     * Chooses the body in invoke; the same number means different things depending on whether
     * firstArg is a MainActivity.
     */
    public final int id;
    /**
     * Captured values whose types depend on id; each case casts them, so a non-null value of the
     * wrong type for the id fails with ClassCastException when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;

    public ComposableBlock(int id, Object firstArg, Object secondArg) {
        // Arity 2 tells the Kotlin Lambda base class this is a two-argument function.
        super(2);
        this.id = id;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Gives the same result as the three-argument constructor; the leading int is neither stored
     * nor read.
     */
    public ComposableBlock(int ignored, int id, Object firstArg, Object secondArg) {
        super(2);
        this.id = id;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes id to 8, whose body wraps second and first in a ul content block under a fixed key and
     * passes both to vl.a.
     */
    public ComposableBlock(jl first, ou0 second) {
        super(2);
        this.id = 8;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * MainActivity's own blocks, over its bridges: 0 renders the screen, 1 saves the room card, 2 says hi,
     * 3 sends a chat, 4 renders the root.
     */
    public ComposableBlock(MainActivity activity, int id) {
        // Leaves secondArg null; storing the activity in firstArg is what makes invoke route to
        // app.
        this(id, activity, null);
    }

    /**
     * Reached only from invoke when firstArg is a MainActivity. Ids 0 and 4 expect a UiComposer
     * and a boxed int, and ids 1 to 3 expect two values of the bridge's types. Every id other than
     * 0 to 3 lands on renderRoot, so an id of 7 also renders the root.
     */
    private Object app(MainActivity activity, Object arg1, Object arg2) {
        switch (this.id) {
            case 0:
                return MainActivity.renderScreen(activity, (UiComposer) arg1, ((Number) arg2).intValue());
            case 1:
                return MainActivity.applySettingsChange(activity, (SelfProfile) arg1, (ProfileData) arg2);
            case 2:
                return MainActivity.onPair(activity, (String) arg1, (String) arg2);
            case 3:
                return MainActivity.onSendChat(activity, (String) arg1, (String) arg2);
            default:
                return MainActivity.renderRoot(activity, (UiComposer) arg1, ((Number) arg2).intValue());
        }
    }

    /**
     * Any id outside 0 to 16 falls to the default body. Most bodies return Unit.INSTANCE, while cases 4
     * and 12 return a measure result.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The type check runs before the id switch, so a MainActivity in firstArg always uses
        // app's numbering, even when the id also names a generic case.
        if (this.firstArg instanceof MainActivity) {
            return app((MainActivity) this.firstArg, arg1, arg2);
        }
        int id = this.id;
        // Locals shared by several cases: nc0.a is the starting modifier in cases 2 and 5, and
        // ij.a is the marker compared against rememberedValue in cases 2 and 11 to decide whether
        // a fresh value must be built.
        nc0 modifierCompanion = nc0.a;
        b51 empty = ij.a;
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (id) {
            case 0:
                {
                    // Takes two floats and stores them through h on the i and j holders of
                    // firstArg's state. It also writes x into the FloatRef in secondArg, so the
                    // creator can read the last x after the call. For arguments 3.5 and 7.0,
                    // state.i gets 3.5, state.j gets 7.0 and the ref element becomes 3.5.
                    float x = ((Number) arg1).floatValue();
                    float y = ((Number) arg2).floatValue();
                    s2 state = ((p2) firstArg).a;
                    state.i.h(x);
                    state.j.h(y);
                    ((Ref.FloatRef) secondArg).element = x;
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) arg1;
                    // Ignores arg2 and never skips; both captured values go with the composer to
                    // r4.a.
                    r4.a((r3) firstArg, (Function2<Object, Object, Object>) secondArg, composer, t2.q(1));
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) arg1;
                    int changed = ((Number) arg2).intValue();
                    vn0 layout = (vn0) firstArg;
                    // When the low two bits of the change mask equal 2 and getSkipping() reports true, skipToGroupEnd()
                    // is called and the body returns before emitting anything. Cases 3, 5, 8, 10,
                    // 11, 13 and 14 use the same rule.
                    if ((changed & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    UiModifier semantics = vv0.a(modifierCompanion, false, f3.l);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    boolean layoutChanged = composerImpl.changedInstance(layout);
                    Object positionedCallback = composerImpl.rememberedValue();
                    // The callback is rebuilt and stored with updateRememberedValue only when the layout changed or
                    // the slot still holds the ij.a marker; otherwise the remembered instance is
                    // reused.
                    if (layoutChanged || positionedCallback == empty) {
                        positionedCallback = new m6(layout, 1);
                        composerImpl.updateRememberedValue(positionedCallback);
                    }
                    UiModifier modifier = z20.p(androidx.compose.ui.layout.a.e(semantics, (Function1<Object, Object>) positionedCallback),
                            layout.getCanCalculatePosition() ? 1.0F : 0.0F);
                    pi content = p71.I(606497925, new p6((ee0) secondArg, 0), composerImpl);
                    s6 measurePolicy = s6.b;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalMap localMap = composerImpl.currentCompositionLocalMap();
                    UiModifier materialized = ComposeSupport.materialize(composerImpl, modifier);
                    xj nodeFactory = ej.b;
                    // The steps run in a fixed order: startReusableNode(), the inserting branch (createNode with the node factory,
                    // else useNode), the setters, the content, then end(true). Case 5 repeats this order,
                    // so keep the two in step when editing either.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, ej.e, measurePolicy);
                    Updater.set(composerImpl, ej.d, localMap);
                    l9 setKeyHash = ej.f;
                    // The key hash is written only while inserting is set or when the stored value differs
                    // from compoundKeyHash.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        CompositeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    Updater.set(composerImpl, ej.c, materialized);
                    // Content runs after every setter and before end(true), so it composes inside
                    // the node group opened by startReusableNode.
                    content.invoke(composerImpl, 6);
                    composerImpl.end(true);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ((pi) firstArg).invoke((zc) secondArg, composer, 0);
                    return unit;
                }
            case 4:
                {
                    w11 scope = (w11) arg1;
                    // The wk argument carries its constraints as one long in field a. The same
                    // long goes into the zc scope and to db0.g, so content and measurement see
                    // identical constraints.
                    long constraints = ((wk) arg2).a;
                    zc boxScope = new zc(scope, constraints);
                    // Using the three-argument constructor with id 3 makes this inner block run
                    // case 3, which feeds secondArg's content the new boxScope.
                    ComposableBlock block = new ComposableBlock(3, (pi) secondArg, boxScope);
                    List measurables = scope.V(unit, new pi(-1945019079, true, block));
                    // firstArg's g turns the measurables into the measure result that is returned
                    // instead of Unit.
                    return ((db0) firstArg).g(scope, measurables, constraints);
                }
            case 5:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    UiModifier modifier = androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.c.a(modifierCompanion, ce.c,
                            ce.d), (fk0) firstArg);
                    b51 arrangement = f40.d;
                    zb alignment = v1.o;
                    pi content = (pi) secondArg;
                    // The row measure policy is built from f40.d and v1.o before the node is
                    // created, and it is written into ej.e, the same slot that case 2 fills with
                    // s6.b.
                    js0 rowPolicy = is0.a(arrangement, alignment, composer, 54);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalMap localMap = composerImpl.currentCompositionLocalMap();
                    UiModifier materialized = ComposeSupport.materialize(composer, modifier);
                    xj nodeFactory = ej.b;
                    // nodeComposer is the same object as composerImpl, cast again; node start, key
                    // hash and end all go through it.
                    ComposerImpl nodeComposer = (ComposerImpl) composer;
                    nodeComposer.startReusableNode();
                    if (nodeComposer.inserting) {
                        nodeComposer.createNode(nodeFactory);
                    } else {
                        nodeComposer.useNode();
                    }
                    Updater.set(composer, ej.e, rowPolicy);
                    Updater.set(composer, ej.d, localMap);
                    l9 setKeyHash = ej.f;
                    if (nodeComposer.inserting || !Intrinsics.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                        CompositeKeys.applyKeyHash(keyHash, nodeComposer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ej.c, materialized);
                    // The content gets ks0.a as its receiver and 6 as its mask, whereas case 2
                    // passes only the composer and 6.
                    content.invoke(ks0.a, composer, 6);
                    nodeComposer.end(true);
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) arg1;
                    ((ml) firstArg).a((jl) secondArg, composer, t2.q(1));
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) arg1;
                    vl.a((jl) firstArg, (pi) secondArg, composer, t2.q(385));
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    jl first = (jl) firstArg;
                    // Wraps secondArg and first in a ul block under a fixed key, then calls vl.a
                    // with first and that wrapper; case 7 calls vl.a the same way with a
                    // ready-made pi.
                    vl.a(first, p71.I(1156688164, new ul(0, (ou0) secondArg, first), composer), composer, 384);
                    return unit;
                }
            case 9:
                {
                    // Takes an nn0 change and an lh0 whose a field holds the offset as a long.
                    // fp0.d runs with firstArg and the change in every call; only the sr
                    // notification to secondArg's w callback is skipped when w is null.
                    nn0 change = (nn0) arg1;
                    long offset = ((lh0) arg2).a;
                    fp0.d((k91) firstArg, change);
                    lw0 callback = ((js) secondArg).w;
                    if (callback != null) {
                        callback.t(new sr(offset));
                    }
                    return unit;
                }
            case 10:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The visibility flag is read from firstArg's f state on each call rather than
                    // captured once.
                    Boolean value = (Boolean) ((t50) firstArg).f.getValue();
                    boolean visible = value;
                    Function2<Object, Object, Object> content = (Function2<Object, Object, Object>) secondArg;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The two end(false) calls below pair with the W and startReplaceGroup calls.
                    composerImpl.W(value);
                    // changedBoolean reports whether visible differs from the value recorded last
                    // time; only the hidden branch uses the answer.
                    boolean changed = composerImpl.changedBoolean(visible);
                    composerImpl.startReplaceGroup(-869707859);
                    if (visible) {
                        // When visible, the content runs with mask 0 inside the replace group
                        // opened just above.
                        content.invoke(composerImpl, 0);
                    } else {
                        // When hidden and inserting is not set, an unchanged group goes through O(). A
                        // changed group has the reader's range g to h cleared through the change
                        // list and f40.k.
                        if (composerImpl.k != 0) {
                            f40.s("No nodes can be emitted before calling dactivateToEndGroup");
                            throw null;
                        }
                        if (!composerImpl.inserting) {
                            if (!changed) {
                                composerImpl.O();
                            } else {
                                wx0 reader = composerImpl.F;
                                int start = reader.g;
                                int end = reader.h;
                                kj changeListWriter = composerImpl.L;
                                changeListWriter.d(false);
                                changeListWriter.b.m.k0(fi0.c);
                                f40.k(composerImpl.r, start, end);
                                composerImpl.F.m();
                            }
                        }
                    }
                    composerImpl.end(false);
                    // Between the two end calls, x and y are reset to false and -1 once x is set
                    // and the reader's i position equals y.
                    if (composerImpl.x && composerImpl.F.i == composerImpl.y) {
                        composerImpl.y = -1;
                        composerImpl.x = false;
                    }
                    composerImpl.end(false);
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) arg1;
                    int changed = ((Number) arg2).intValue();
                    o60 provider = (o60) firstArg;
                    n60 itemKey = (n60) secondArg;
                    // key is the identity to look for; c is only a cached guess at where that key
                    // sits.
                    Object key = itemKey.a;
                    if ((changed & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The item list is fetched from provider.b on every call, so the cached index
                    // is checked against the current contents.
                    k70 items = (k70) provider.b.invoke();
                    int index = itemKey.c;
                    // The cache is kept when c is in range and the key at c still equals key;
                    // otherwise items.d.d searches for key, and c is updated if it is found.
                    // Example: c is 5 and the list shrank to 3 items, so 5 >= 3 forces a search,
                    // and finding key at 1 sets c to 1. A -1 result leaves c unchanged.
                    if (index >= items.c() || !items.d(index).equals(key)) {
                        index = items.d.d(key);
                        if (index != -1) {
                            itemKey.c = index;
                        }
                    }
                    // The two replace groups use different keys, so the found and not-found
                    // results stay in separate groups; the not-found branch emits an empty group.
                    if (index != -1) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(-660479623);
                        wa0.j(items, provider.a, index, key, composerImpl, 0);
                        composerImpl.end(false);
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(-660272047);
                        composerImpl.end(false);
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The a2 callback is rebuilt when the itemKey instance changes or the slot
                    // holds ij.a, and is then registered against key through wa0.e.
                    boolean keyChanged = composerImpl.changedInstance(itemKey);
                    Object disposeEffect = composerImpl.rememberedValue();
                    if (keyChanged || disposeEffect == empty) {
                        disposeEffect = new a2(19, itemKey);
                        composerImpl.updateRememberedValue(disposeEffect);
                    }
                    wa0.e(key, (Function1<Object, Object>) disposeEffect, composerImpl);
                    return unit;
                }
            case 12:
                {
                    w11 scope = (w11) arg1;
                    long constraints = ((wk) arg2).a;
                    // Wraps the provider and the measure scope in a t60 and hands it to secondArg
                    // with re-wrapped constraints; that call's result, cast to eb0, is returned
                    // instead of Unit.
                    t60 measureScope = new t60((o60) firstArg, scope);
                    return (eb0) ((Function2<Object, Object, Object>) secondArg).invoke(measureScope, new wk(constraints));
                }
            case 13:
                {
                    Composer composer = (Composer) arg1;
                    int changed = ((Number) arg2).intValue();
                    y70 holder = (y70) firstArg;
                    if ((changed & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-796080049);
                    // The saveable is created and its c field set inside its own startReplaceGroup/end group, before
                    // holder.b is updated and the content runs.
                    ys0 saveable = (ys0) fp0.u(new Object[0], ys0.d, xj.E, composerImpl, 3072, 4);
                    saveable.c = (zs0) composerImpl.consume(bt0.a);
                    composerImpl.end(false);
                    holder.b.setValue(saveable);
                    ((pi) secondArg).invoke(holder, composer, 0);
                    return unit;
                }
            case 14:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Passes the j field of firstArg to k51.a, not firstArg itself; case 16 calls
                    // k51.a directly with an a61.
                    k51.a(((x71) firstArg).j, (pi) secondArg, composer, 0);
                    return unit;
                }
            case 15:
                {
                    Composer composer = (Composer) arg1;
                    // Cases 15 and 16 and the default never check the change mask; each forwards
                    // both captured values with the composer.
                    fp0.b((UiModifier) firstArg, (pi) secondArg, composer, t2.q(49));
                    return unit;
                }
            case 16:
                {
                    Composer composer = (Composer) arg1;
                    k51.a((a61) firstArg, (pi) secondArg, composer, t2.q(1));
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) arg1;
                    ((z61) firstArg).a((u10) secondArg, composer, t2.q(49));
                    return unit;
                }
        }
    }
}
