/*
 * Holds the arguments for one of two UI calls, captured at construction and replayed when invoked,
 * with variant choosing the call. Variants 0 and 1 carry a list, a flag, five actions and a
 * modifier, and both call BleCardsKt.peerCards the same way. Any other variant, which the second
 * constructor fixes at 2, carries profile data and four actions and calls ProfileUi.profileHeader.
 * The fields are loosely typed so both shapes share the same slots, and invoke casts them back
 * according to variant.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ContentLambda implements Func2 {
    public final int variant;
    public final Object items;
    public final boolean flag;
    public final Object leading;
    public final Object trailing;
    public final FunctionBase middle;
    public final FunctionBase start;
    public final FunctionBase end;
    public final Object modifier;
    public final int changedFlags;

    /**
     * Stores variant as given. invoke treats every value other than 0 and 1 as the profile-header
     * shape, so this constructor fits only variants 0 and 1.
     */
    public ContentLambda(List list, boolean flag, Func1 leading, Func1 trailing, Func1 middle, Func1 start, Func1 end, UiModifier modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.items = list;
        this.flag = flag;
        this.leading = leading;
        this.trailing = trailing;
        this.middle = middle;
        this.start = start;
        this.end = end;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Always sets variant 2 and reuses the shared slots: me goes into items, profileState into
     * leading, nowPlaying into trailing, and the four actions into middle, start, end and
     * modifier. invoke reads them back in that same order.
     */
    public ContentLambda(SelfProfile me, ProfileData profileState, NowPlaying nowPlaying, boolean flag, Func0 middle, Func2 start, Func0 end, Func0 modifier, int changedFlags) {
        this.variant = 2;
        this.items = me;
        this.leading = profileState;
        this.trailing = nowPlaying;
        this.flag = flag;
        this.middle = middle;
        this.start = start;
        this.end = end;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument is the composer; the second is never read. Each branch ORs 1 into the
     * captured changedFlags before ChangedFlags.update, so a captured 6, for example, enters the
     * update as 7.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        int variant = this.variant;
        Unit done = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Object modifier = this.modifier;
        FunctionBase end = this.end;
        FunctionBase start = this.start;
        FunctionBase middle = this.middle;
        Object trailing = this.trailing;
        Object leading = this.leading;
        Object items = this.items;
        // Cases 0 and 1 run identical code. Only the default case uses a different slot layout.
        switch (variant) {
            case 0: {
                List list = (List) items;
                Func1 leadingAction = (Func1) leading;
                Func1 trailingAction = (Func1) trailing;
                Func1 middleAction = (Func1) middle;
                Func1 startAction = (Func1) start;
                Func1 endAction = (Func1) end;
                UiModifier uiModifier = (UiModifier) modifier;
                UiComposer composer = (UiComposer) o;
                int q = ChangedFlags.update(changedFlags | 1);
                BleCardsKt.peerCards(list, flag, leadingAction, trailingAction, middleAction, startAction, endAction, uiModifier, composer, q);
                return done;
            }
            case 1: {
                List list = (List) items;
                Func1 leadingAction = (Func1) leading;
                Func1 trailingAction = (Func1) trailing;
                Func1 middleAction = (Func1) middle;
                Func1 startAction = (Func1) start;
                Func1 endAction = (Func1) end;
                UiModifier uiModifier = (UiModifier) modifier;
                UiComposer composer = (UiComposer) o;
                int q = ChangedFlags.update(changedFlags | 1);
                BleCardsKt.peerCards(list, flag, leadingAction, trailingAction, middleAction, startAction, endAction, uiModifier, composer, q);
                return done;
            }
            default: {
                SelfProfile me = (SelfProfile) items;
                ProfileData profileState = (ProfileData) leading;
                NowPlaying nowPlaying = (NowPlaying) trailing;
                Func0 firstAction = (Func0) middle;
                Func2 secondAction = (Func2) start;
                Func0 thirdAction = (Func0) end;
                Func0 fourthAction = (Func0) modifier;
                UiComposer composer = (UiComposer) o;
                int q = ChangedFlags.update(changedFlags | 1);
                // secondAction is the only two-argument function and comes from start; the three
                // zero-argument actions come from middle, end and modifier.
                ProfileUi.profileHeader(me, profileState, nowPlaying, flag, firstAction, secondAction, thirdAction, fourthAction, composer, q);
                return done;
            }
        }
    }
}
