/*
 * Keeps one mutable ArrayList, mQuirks, that different callers treat in different ways: as Quirk
 * objects searched by exact class or by subtype, as an int max-heap filled by add(int) and drained
 * by takeMax, as a list grown by add(Object) and addSpread, as trim-path contents applied to a
 * Path, and as encoder entries matched by resource class. Every method works on that one list and
 * casts its elements to the type it expects. A given instance must therefore hold only the element
 * type its callers' methods cast to. Only get is synchronized.
 */
package androidx.camera.core.impl;

import android.graphics.Path;

import androidx.compose.runtime.Updater;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.provider.ResourceEncoderRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import kotlin.KotlinNothingValueException;
import kotlin.collections.CollectionsKt;

public final class Quirks {
    /**
     * Backing list for every method; what its elements are depends on which methods an instance is
     * used with.
     */
    public final ArrayList mQuirks;

    public Quirks(int initialCapacity) {
        this.mQuirks = new ArrayList(initialCapacity);
    }

    /**
     * Copies the argument's elements into a new list, so later changes to the argument's list do
     * not show up here.
     */
    public Quirks(ArrayList quirks) {
        ArrayList copy = new ArrayList();
        this.mQuirks = copy;
        copy.addAll(quirks);
    }

    /**
     * Compares runtime classes exactly, so a subclass instance does not match, unlike contains;
     * returns the first match in list order, or null.
     */
    public final Quirk findExact(Class<? extends Quirk> quirkClass) {
        Iterator it = this.mQuirks.iterator();
        while (it.hasNext()) {
            Quirk quirk = (Quirk) it.next();
            if (quirk.getClass() == quirkClass) {
                return quirk;
            }
        }
        return null;
    }

    /** Inserts the value into the max-heap unless it already sits at the first or last slot. */
    public void add(int value) {
        ArrayList arrayList = this.mQuirks;
        if (!arrayList.isEmpty()) {
            if (((Number) arrayList.get(0)).intValue() == value
                    || ((Number) arrayList.get(arrayList.size() - 1)).intValue() == value) {
                return;
            }
        }
        int size = arrayList.size();
        arrayList.add(Integer.valueOf(value));
        // Sift up: move smaller parents down until the new value finds its place.
        while (size > 0) {
            // ((k+1)>>>1)-1 equals (k-1)/2. Example: heap [9,5,3], add 7: the hole is slot 3 and
            // its parent is slot 1 (5). Since 7>5, the 5 moves down and the hole becomes slot 1.
            // Its parent is slot 0 (9), and 7<=9 stops the loop. Slot 1 gets 7, giving [9,7,3,5].
            int parent = ((size + 1) >>> 1) - 1;
            int parentValue = ((Number) arrayList.get(parent)).intValue();
            // An equal parent stops the climb, so ties stay below it.
            if (value <= parentValue) {
                break;
            }
            arrayList.set(size, Integer.valueOf(parentValue));
            size = parent;
        }
        arrayList.set(size, Integer.valueOf(value));
    }

    public void add(Object element) {
        this.mQuirks.add(element);
    }

    /**
     * A null argument adds nothing. An Object[] is added in order, and Collection is tested before
     * Iterable so that a collection goes through a single addAll.
     */
    public void addSpread(Object x) {
        if (x == null) {
            return;
        }
        if (x instanceof Object[]) {
            Object[] xs = (Object[]) x;
            if (xs.length == 0) {
                return;
            }
            ArrayList arrayList = this.mQuirks;
            // Grows capacity once before the bulk add instead of repeatedly during it.
            arrayList.ensureCapacity(arrayList.size() + xs.length);
            Collections.addAll(arrayList, xs);
            return;
        }
        if (x instanceof Collection) {
            this.mQuirks.addAll((Collection) x);
            return;
        }
        if (x instanceof Iterable) {
            Iterator it = ((Iterable) x).iterator();
            while (it.hasNext()) {
                this.mQuirks.add(it.next());
            }
            return;
        }
        if (x instanceof Iterator) {
            Iterator iterator = (Iterator) x;
            while (iterator.hasNext()) {
                this.mQuirks.add(iterator.next());
            }
            return;
        }
        // Any other type, including a plain single object, is rejected rather than added.
        throw new UnsupportedOperationException("Don't know how to spread " + x.getClass());
    }

    public void apply(Path path) {
        ArrayList arrayList = this.mQuirks;
        // Walks from last to first, skipping null and hidden entries. Start and end are
        // percentages scaled to 0..1, and offset is degrees scaled to turns: 25, 75 and 90 become
        // 0.25, 0.75 and 0.25.
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            TrimPathContent trimPathContent = (TrimPathContent) arrayList.get(i);
            if (trimPathContent != null && !trimPathContent.hidden) {
                Utils.applyTrimPathIfNeeded(path, trimPathContent.startAnimation.getFloatValue() / 100.0f, trimPathContent.endAnimation.getFloatValue() / 100.0f, trimPathContent.offsetAnimation.getFloatValue() / 360.0f);
            }
        }
    }

    public boolean contains(Class<? extends Quirk> quirkClass) {
        Iterator it = this.mQuirks.iterator();
        while (it.hasNext()) {
            // Accepts quirkClass or any subclass of it; an empty list yields false.
            if (quirkClass.isAssignableFrom(((Quirk) it.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    public Quirks(int classId, boolean flag) {
        switch (classId) {
            case 2:
                this.mQuirks = new ArrayList();
                break;
            case 3:
                this.mQuirks = new ArrayList();
                break;
            default:
                this.mQuirks = new ArrayList();
                break;
        }
    }

    /**
     * The first entry whose resource class is cls or a supertype of it wins, so list order sets
     * priority; returns null if no entry matches.
     */
    public synchronized ResourceEncoder get(Class cls) {
        int size = this.mQuirks.size();
        int i = 0;
        while (true) {
            if (i < size) {
                ResourceEncoderRegistry.Entry entry = (ResourceEncoderRegistry.Entry) this.mQuirks.get(i);
                if (entry.resourceClass.isAssignableFrom(cls)) {
                    return entry.encoder;
                }
                i++;
            } else {
                return null;
            }
        }
    }

    /** Removes every copy of the heap's maximum and returns it. */
    public int takeMax() {
        int rightValue;
        ArrayList arrayList = this.mQuirks;
        int size = arrayList.size();
        // An empty heap raises an error instead of returning a value.
        if (size <= 0) {
            Updater.composeRuntimeError("Set is empty");
            throw new KotlinNothingValueException();
        }
        int max = ((Number) arrayList.get(0)).intValue();
        // Repeats while the root still equals max, so duplicate copies are drained too. Example:
        // [9,9,3] becomes [3,9] and sifts to [9,3], then becomes [3], and 9 is returned.
        while (!arrayList.isEmpty() && ((Number) arrayList.get(0)).intValue() == max) {
            // When one element remains, it overwrites itself and is then removed, leaving an empty
            // list that ends the loop.
            arrayList.set(0, CollectionsKt.last(arrayList));
            // Children of i sit at 2i+1 (left) and 2i+2 (right). With 5 items, parentCount is 2, so
            // only slots 0 and 1, the ones with children, are visited.
            arrayList.remove(arrayList.size() - 1);
            int count = arrayList.size();
            int parentCount = arrayList.size() >>> 1;
            int i = 0;
            // Sift down: swap with the larger child while it exceeds the current value.
            while (i < parentCount) {
                int value = ((Number) arrayList.get(i)).intValue();
                int right = 2 * (i + 1);
                int left = right - 1;
                int leftValue = ((Number) arrayList.get(left)).intValue();
                // With an even count, the last parent has only a left child. Example: count 4, i=1
                // gives left 3 and right 4, which is not below 4. Using MIN_VALUE makes the
                // missing child lose the comparison.
                if (right < count) {
                    rightValue = ((Number) arrayList.get(right)).intValue();
                } else {
                    rightValue = Integer.MIN_VALUE;
                }
                // When the two children are equal, the left one is chosen.
                if (rightValue > leftValue) {
                    if (rightValue > value) {
                        arrayList.set(i, Integer.valueOf(rightValue));
                        arrayList.set(right, Integer.valueOf(value));
                        i = right;
                        continue;
                    }
                    break;
                }
                if (leftValue <= value) {
                    break;
                }
                arrayList.set(i, Integer.valueOf(leftValue));
                arrayList.set(left, Integer.valueOf(value));
                i = left;
            }
        }
        return max;
    }
}
