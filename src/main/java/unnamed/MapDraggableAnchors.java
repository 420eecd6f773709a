/*
 * Answers nearest-position queries over a map from keys to float positions. Every query walks
 * entrySet or values afresh in iteration order, and a later entry replaces the current best only
 * when its distance is strictly smaller, so ties keep the earlier entry. Queries that find nothing
 * return null for keys and Float.NaN for positions. Equality, hashing and the text form depend
 * only on the wrapped map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** Anchors keyed by value, each mapped to its position. */
public final class MapDraggableAnchors {

    /**
     * Values are read as Number in the scans, but d casts them to Float, so entries must hold
     * Float values for d to work.
     */
    public final Map a;

    public MapDraggableAnchors(Map anchors) {
        this.a = anchors;
    }

    /**
     * Nearest key by absolute distance: with {A=0, B=100} and position 40 the distances are 40 and
     * 60, so A is returned; at 50 both are 50 and A stays. An empty map gives null, and a single
     * entry is returned without any comparison.
     */
    public final Object a(float position) {
        Object object;
        Iterable iterable2 = (Iterable) this.a.entrySet();
        java.util.Iterator iterator = iterable2.iterator();
        if (iterator.hasNext() != false) {
            Object next = iterator.next();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) next;
                float f = Math.abs(position - ((Number) entry.getValue()).floatValue());
                Object next2 = next;
                do {
                    Object next3 = iterator.next();
                    entry = (Map.Entry) next3;
                    float f2 = Math.abs(position - ((Number) entry.getValue()).floatValue());
                    if (Float.compare(f, f2) > 0) {
                        next2 = next3;
                        f = f2;
                    }
                } while (iterator.hasNext());
                object = next2;
            } else {
                object = next;
            }
        } else {
            object = null;
        }
        Map.Entry closest = (Map.Entry) object;
        return closest != null ? closest.getKey() : null;
    }

    /**
     * A candidate on the wrong side gets a negative difference, which becomes infinity. With {A=0,
     * B=100} at 40, searching upwards gives A infinity and B 60, so B is returned; searching
     * downwards gives A 40 and B infinity, so A is returned. When no entry lies on the wanted
     * side, every distance is infinity, so the first entry is still returned.
     */
    public final Object b(float position, boolean searchUpwards) {
        Object object;
        Iterable iterable2 = (Iterable) this.a.entrySet();
        java.util.Iterator iterator = iterable2.iterator();
        if (iterator.hasNext() != false) {
            Object next = iterator.next();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) next;
                float f = ((Number) entry.getValue()).floatValue();
                float diff = searchUpwards ? (float) (f - position) : (float) (position - f);
                if (diff < 0.0f) {
                    diff = Float.POSITIVE_INFINITY;
                }
                object = next;
                do {
                    Object next2 = iterator.next();
                    entry = (Map.Entry) next2;
                    f = ((Number) entry.getValue()).floatValue();
                    float f2 = searchUpwards ? (float) (f - position) : (float) (position - f);
                    if (f2 < 0.0f) {
                        f2 = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(diff, f2) > 0) {
                        object = next2;
                        diff = f2;
                    }
                } while (iterator.hasNext());
            } else {
                object = next;
            }
        } else {
            object = null;
        }
        Map.Entry closest = (Map.Entry) object;
        return closest != null ? closest.getKey() : null;
    }

    /**
     * Smallest position in the map, or NaN when the map is empty; a NaN value anywhere makes
     * Math.min return NaN.
     */
    public final float c() {
        Iterator iterator = ((Iterable) this.a.values()).iterator();
        Float element;
        float minOf;
        if (iterator.hasNext() != false) {
            minOf = ((Number) iterator.next()).floatValue();
            if (iterator.hasNext()) {
                do {
                    minOf = Math.min(minOf, ((Number) iterator.next()).floatValue());
                } while (iterator.hasNext() != false);
            }
            element = Float.valueOf(minOf);
        } else {
            element = null;
        }
        return element != null ? ((Number) element).floatValue() : Float.NaN;
    }

    /**
     * Returns NaN both when the key is absent and when it maps to null.
     */
    public final float d(Object value) {
        Float element = (Float) this.a.get(value);
        return element != null ? ((Number) element).floatValue() : Float.NaN;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapDraggableAnchors)) {
            return false;
        }
        Map localMapDraggableAnchors = this.a;
        return Intrinsics.areEqual(localMapDraggableAnchors, ((MapDraggableAnchors) other).a);
    }

    public int hashCode() {
        // The map's own hash multiplied by 31, which keeps equal maps hashing equally.
        return this.a.hashCode() * 31;
    }

    public String toString() {
        return "MapDraggableAnchors(" + this.a + ")";
    }
}
