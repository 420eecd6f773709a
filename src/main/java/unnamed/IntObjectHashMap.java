/*
 * An open-addressing hash map from int keys to object values. It keeps one control byte per slot,
 * packed eight to a long, beside parallel key and value arrays. get, containsKey, containsKeyFast,
 * remove and put all mix the key the same way: the low 7 bits become a tag and the higher bits
 * become a start position. They then compare eight control bytes against the tag in one long
 * operation. When growthLeft runs out, put either rehashes in place or calls allocate for a larger
 * table. equals, hashCode and toString walk the control words and visit only slots whose byte is
 * below 128.
 */
package unnamed;

public final class IntObjectHashMap {

    /**
     * Slot count, and also the probe mask, since positions are reduced with & capacity. Probe
     * positions therefore run from 0 to capacity. Position capacity holds the 255 sentinel, which
     * neither tag matching nor findEmptySlot ever returns, so it never indexes keys or values.
     */
    public int capacity;

    /**
     * Slot i's control byte sits at bits (i & 7) * 8 of word i >> 3. A byte below 128 marks a full
     * slot and holds its tag; 128 is empty, 254 is deleted and 255 is the sentinel. Past the
     * sentinel, copies of the first slots' bytes let an eight-byte read that starts near the end
     * go on without wrapping.
     */
    public long[] controlBytes = HashTableUtils.EMPTY_CONTROL;

    /**
     * Indexed by the same slot number as controlBytes, as is values; an entry counts only where
     * its control byte is below 128.
     */
    public int[] keys = EmptyIntArray.EMPTY;

    public Object[] values = BleCardsKt.EMPTY_OBJECT_ARRAY;

    /**
     * Number of full slots; remove lowers it without changing growthLeft.
     */
    public int size;

    /**
     * How many empty (128) slots put may still fill before it must rehash or grow. Filling an
     * empty slot lowers it by one, while reusing a deleted slot leaves it unchanged. remove never
     * raises it, so deleted slots are won back only by the rehash inside put.
     */
    public int growthLeft;

    public IntObjectHashMap() {
        this(6);
    }

    public IntObjectHashMap(int initialCapacity) {
        // Only negative values are rejected; 0 is accepted.
        if (!(initialCapacity >= 0)) {
            Preconditions.fail("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashTableUtils.capacityFor(initialCapacity));
    }

    /**
     * Returns the first slot, in probe order from hash & capacity, whose control byte is empty or
     * deleted. A byte qualifies when its top bit is set and its lowest bit clear, which holds for
     * 128 and 254 but not for 255 or any full byte. The loop keeps probing until such a byte turns
     * up.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.capacity;
        int probe = hash & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            // Reads the eight control bytes starting at probe. The low part comes from word, and
            // the next word is shifted up to fill the top bytes. -(long) shift >> 63 is all ones
            // for a nonzero shift and zero for shift 0, which cancels the next-word part, because
            // Java treats a shift by 64 as a shift by 0. Example: probe 11 gives word 1 and shift
            // 24, so bytes 11..15 come from word 1 and bytes 16..18 from word 2.
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Shifting left by 7 puts each byte's bit 0 under its bit 7, so this flags bytes with
            // the top bit set and bit 0 clear.
            long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
            if (emptyOrDeleted != 0L) {
                // Trailing zeros divided by 8 give the byte offset of the first flagged slot;
                // adding it to probe and masking wraps positions past the end back to 0.
                return probe + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & mask;
            }
            // The step grows by 8 each round, so successive groups start 8, 24, 48, ... slots past
            // the first position.
            step += 8;
            probe = probe + step & mask;
        }
    }

    public final void clear() {
        this.size = 0;
        long[] control = this.controlBytes;
        // The shared empty control array is not touched. A real table gets every byte reset by
        // fillEmpty, and then position capacity is set back to 255 so findEmptySlot can never
        // return it.
        if (control != HashTableUtils.EMPTY_CONTROL) {
            ArrayFill.fillEmpty(control);
            long[] resetControl = this.controlBytes;
            int cap = this.capacity;
            int word = cap >> 3;
            long current = resetControl[word];
            // With capacity 15 this is word 1 and shift 56, the top byte of word 1.
            long sentinel = 255L << ((cap & 7) << 3);
            // Mark the sentinel byte that ends the control array.
            resetControl[word] = current & ~sentinel | sentinel;
        }
        // Keys stay in place; with every control byte empty, no lookup reads them.
        ArrayFill.fillNull(this.values, 0, this.capacity);
        // With size 0, growthLeft returns to the full maxLoad of the capacity.
        this.growthLeft = HashTableUtils.maxLoad(this.capacity) - this.size;
    }

    public final boolean containsKey(int key) {
        // The key (Integer.hashCode returns it unchanged) is multiplied by a fixed odd constant,
        // and the product shifted left by 16 is xored in. The low 7 bits of the result form the
        // tag and the bits above form the start position.
        int hashed = Integer.hashCode(key) * -862048943;
        int hash = hashed ^ hashed << 16;
        int tag = hash & 0x7f;
        int mask = this.capacity;
        int probe = hash >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Multiplying the tag by 0x0101010101010101 copies it into all eight bytes, so the xor
            // leaves a zero byte exactly where a control byte equals the tag.
            long diff = tag * 72340172838076673L ^ group;
            // Flags the zero bytes of diff. Empty, deleted and sentinel bytes have the top bit set
            // and the tag does not, so they are never flagged. Each flagged slot is still checked
            // against keys, so an extra flag only costs one comparison.
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    if (keys[index] != key) {
                        // Clears the lowest flag so the next candidate in this group is tried.
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // No candidate is left. If the group has a 128 byte the key cannot be further
                    // along, so the search ends. This test needs the top bit set and bit 1 clear,
                    // so deleted 254 bytes do not stop it.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Same probe and result as containsKey; equals uses it to tell a key mapped to null from a
     * missing key.
     */
    public final boolean containsKeyFast(int columnIndex) {
        int hashed = Integer.hashCode(columnIndex) * -862048943;
        int hash = hashed ^ hashed << 16;
        int tag = hash & 0x7f;
        int mask = this.capacity;
        int probe = hash >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long diff = tag * 72340172838076673L ^ group;
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    if (keys[index] != columnIndex) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    public final Object get(int key) {
        int hashed = Integer.hashCode(key) * -862048943;
        int hash = hashed ^ hashed << 16;
        int tag = hash & 0x7f;
        int mask = this.capacity;
        int probe = hash >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long diff = tag * 72340172838076673L ^ group;
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    if (keys[index] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                // null comes back both for a missing key and for a key mapped to null; containsKey
                // tells the two apart.
                if (index >= 0) {
                    return this.values[index];
                }
                return null;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntObjectHashMap)) {
            return false;
        }
        IntObjectHashMap intObjectHashMap = (IntObjectHashMap) other;
        // With equal sizes, finding every entry of this map in the other with an equal value
        // proves the two hold the same entries.
        if (intObjectHashMap.size != this.size) {
            return false;
        }
        int[] keyArray = this.keys;
        Object[] valueArray = this.values;
        long[] control = this.controlBytes;
        // control.length - 2 is the word that holds the sentinel; the last word holds only copies,
        // so words 0..lastGroup cover every slot.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                // Skips a word whose eight bytes are all empty or deleted; -9187201950435737472L
                // is 0x8080808080808080 written in signed decimal.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // ~(group - lastGroup) >>> 31 becomes 1 once group reaches lastGroup, so the
                    // last word gives 7 slots and its top byte, the sentinel, is skipped. With
                    // capacity 15, word 0 covers slots 0..7 and word 1 covers slots 8..14.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // Only full slots, with a byte below 128, are compared; word is shifted
                        // down by one byte per slot.
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keyArray[index];
                            Object value = valueArray[index];
                            // A null value matches only when the other map holds the key with a
                            // null value, which get alone cannot tell from absence.
                            if (value == null) {
                                if (intObjectHashMap.get(key) != null || !intObjectHashMap.containsKeyFast(key)) {
                                    return false;
                                }
                            } else if (!value.equals(intObjectHashMap.get(key))) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    // After the last group, no later word holds real slots.
                    if (slots != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    public final void allocate(int requested) {
        int iMax;
        if (requested > 0) {
            // A positive request goes through normalizeCapacity and never drops below 7; 0 or less
            // gives an empty table.
            iMax = Math.max(7, HashTableUtils.normalizeCapacity(requested));
        } else {
            iMax = 0;
        }
        this.capacity = iMax;
        long[] control;
        if (iMax == 0) {
            control = HashTableUtils.EMPTY_CONTROL;
        } else {
            // One byte per slot, plus the sentinel, plus room for the copied first bytes, rounded
            // to whole longs. Capacity 7 gives (7 + 15 & ~7) >> 3 = 2 words, which is 16 bytes.
            control = new long[(iMax + 15 & ~7) >> 3];
            ArrayFill.fillEmpty(control);
        }
        this.controlBytes = control;
        int word = iMax >> 3;
        long current = control[word];
        // Capacity 7 gives word 0 with shift 56, so the sentinel is the top byte of word 0.
        long sentinel = 255L << ((iMax & 7) << 3);
        control[word] = current & ~sentinel | sentinel;
        // Uses the current size, so when put calls this to grow, the room already counts the
        // entries it is about to reinsert.
        this.growthLeft = HashTableUtils.maxLoad(this.capacity) - this.size;
        // Fresh arrays replace the old ones; put keeps references to the old arrays before calling
        // this so it can copy entries over.
        this.keys = new int[iMax];
        this.values = new Object[iMax];
    }

    public final Object remove(int columnIndex) {
        int hashed = Integer.hashCode(columnIndex) * -862048943;
        int hash = hashed ^ hashed << 16;
        int tag = hash & 0x7f;
        int mask = this.capacity;
        int probe = hash >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long diff = tag * 72340172838076673L ^ group;
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    if (keys[index] != columnIndex) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    // The byte becomes deleted rather than empty, so probes for other keys still
                    // pass through this slot. growthLeft is not raised.
                    this.size--;
                    long[] removeControl = this.controlBytes;
                    int cap = this.capacity;
                    int indexWord = index >> 3;
                    // Capacity 7, slot 2: (2 - 7 & 7) + 7 = 10, word 1, which is the copy past the
                    // sentinel, and the updated word is stored there too. For slots from 7 up, the
                    // expression gives the slot itself, so the second store hits the same word.
                    int indexShift = (index & 7) << 3;
                    // Mark the slot as deleted, also in the cloned tail group.
                    removeControl[(index - 7 & cap) + (cap & 7) >> 3] = removeControl[indexWord] =
                            removeControl[indexWord] & ~(255L << indexShift) | 254L << indexShift;
                    Object[] valueArray = this.values;
                    Object removed = valueArray[index];
                    // Only the value is cleared; the stale key is ignored because the control byte
                    // now marks the slot deleted.
                    valueArray[index] = null;
                    return removed;
                }
                return null;
            }
        }
    }

    public final void put(int key, Object value) {
        int hashed = Integer.hashCode(key) * -862048943;
        int hash = hashed ^ hashed << 16;
        // findEmptySlot masks hashHigh itself, so an insert starts at the same position a lookup
        // does.
        int hashHigh = hash >>> 7;
        int tag = hash & 0x7f;
        int mask = this.capacity;
        int probe = hashHigh & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            long group = -(long) shift >> 63 & control[word + 1] << 64 - shift | low;
            long tagBits = tag;
            long diff = group ^ tagBits * 72340172838076673L;
            long matches = diff - 72340172838076673L & ~diff & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    // An existing key leaves the loop with its index and reaches the plain value
                    // store at the end, with size unchanged.
                    if (this.keys[index] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    // Key absent: take the first empty or deleted slot from the key's start
                    // position.
                    index = findEmptySlot(hashHigh);
                    // Growth is needed only when no room is left and the chosen slot is empty;
                    // filling a deleted slot uses no growth.
                    if (this.growthLeft == 0
                            && (this.controlBytes[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                        int currentCapacity = this.capacity;
                        // Needs more than 8 slots and size at most 25/32 of capacity. Capacity 127
                        // with size 99 gives 3168 <= 3175 and rehashes in place; size 100 gives
                        // 3200 and grows instead.
                        if (currentCapacity > 8 && Long.compareUnsigned(size * 32L, currentCapacity * 25L) <= 0) {
                            // Enough deleted slots: rehash in place instead of growing.
                            long[] ctrl = this.controlBytes;
                            int cap = this.capacity;
                            int[] keyArray = this.keys;
                            Object[] valueArray = this.values;
                            // The loop below reads 254 as an entry still waiting for its final
                            // slot and 128 as a free slot.
                            HashTableUtils.prepareRehash(ctrl, cap);
                            int slot = 0;
                            int swapSlot = -1;
                            while (slot != cap) {
                                int slotWord = slot >> 3;
                                long slotWordValue = ctrl[slotWord];
                                int slotShift = (slot & 7) << 3;
                                long slotControl = slotWordValue >> slotShift & 0xffL;
                                // A free slot is remembered as scratch space for a later swap.
                                if (slotControl == 128L) {
                                    swapSlot = slot++;
                                    continue;
                                }
                                // Bytes other than 128 and 254 belong to entries already placed,
                                // which are left alone.
                                if (slotControl != 254L) {
                                    slot++;
                                    continue;
                                }
                                int movedHashed = Integer.hashCode(keyArray[slot]) * -862048943;
                                int movedHash = movedHashed ^ movedHashed << 16;
                                int movedHigh = movedHash >>> 7;
                                // findEmptySlot treats both 128 and 254 as free, so target may be
                                // a free slot or another waiting entry.
                                int target = findEmptySlot(movedHigh);
                                int start = movedHigh & cap;
                                // If target and slot lie in the same eight-slot group counted from
                                // the entry's start, a lookup finds it just as soon where it is,
                                // so it stays and only gets its tag back. With capacity 31 and
                                // start 10, slot 13 and target 11 give 3 / 8 = 1 / 8 = 0.
                                if ((target - start & cap) / 8 == (slot - start & cap) / 8) {
                                    ctrl[slotWord] = ctrl[slotWord] & ~(255L << slotShift)
                                            | (long) (movedHash & 0x7f) << slotShift;
                                    // Copies the first seven bytes of word 0 into the last word
                                    // and sets that word's top byte to 128, keeping the tail
                                    // copies in step.
                                    ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    slot++;
                                } else {
                                    int targetWord = target >> 3;
                                    long targetWordValue = ctrl[targetWord];
                                    int targetShift = (target & 7) << 3;
                                    // Target is free: move the entry there and free the old slot,
                                    // which becomes the new scratch slot.
                                    if ((targetWordValue >> targetShift & 0xffL) == 128L) {
                                        ctrl[targetWord] = (long) (movedHash & 0x7f) << targetShift
                                                | targetWordValue & ~(255L << targetShift);
                                        ctrl[slotWord] = ctrl[slotWord] & ~(255L << slotShift) | 128L << slotShift;
                                        keyArray[target] = keyArray[slot];
                                        keyArray[slot] = 0;
                                        valueArray[target] = valueArray[slot];
                                        valueArray[slot] = null;
                                        swapSlot = slot;
                                    } else {
                                        // Target holds another waiting entry: give target this
                                        // entry's tag and swap the two entries through the scratch
                                        // slot. slot is then stepped back, so the entry now
                                        // sitting in slot is handled next round.
                                        ctrl[targetWord] = (long) (movedHash & 0x7f) << targetShift
                                                | targetWordValue & ~(255L << targetShift);
                                        if (swapSlot == -1) {
                                            // If no free slot has been seen yet, findEmptyFrom
                                            // searches from slot + 1 for one to use as scratch.
                                            swapSlot = HashTableUtils.findEmptyFrom(ctrl, slot + 1, cap);
                                        }
                                        keyArray[swapSlot] = keyArray[target];
                                        keyArray[target] = keyArray[slot];
                                        keyArray[slot] = keyArray[swapSlot];
                                        valueArray[swapSlot] = valueArray[target];
                                        valueArray[target] = valueArray[slot];
                                        valueArray[slot] = valueArray[swapSlot];
                                        slot--;
                                    }
                                    ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    slot++;
                                }
                            }
                            // Deleted slots are gone, so the room left is recomputed from the live
                            // size.
                            this.growthLeft = HashTableUtils.maxLoad(this.capacity) - size;
                        } else {
                            // Grow: keep the old arrays, let allocate install larger ones, then
                            // reinsert every full old slot.
                            int newCapacity = HashTableUtils.nextCapacity(this.capacity);
                            long[] oldControl = this.controlBytes;
                            int[] oldKeys = this.keys;
                            Object[] oldValues = this.values;
                            int oldCapacity = this.capacity;
                            allocate(newCapacity);
                            long[] newControl = this.controlBytes;
                            int[] newKeys = this.keys;
                            Object[] newValues = this.values;
                            int newMask = this.capacity;
                            for (int i = 0; i < oldCapacity; i++) {
                                if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    int oldKey = oldKeys[i];
                                    int rehashed = Integer.hashCode(oldKey) * -862048943;
                                    int newHash = rehashed ^ rehashed << 16;
                                    // findEmptySlot now reads the new control array, so targets
                                    // are slots of the new table; no key comparison is needed
                                    // because the old keys are distinct.
                                    int target = findEmptySlot(newHash >>> 7);
                                    int targetWord = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetWord] =
                                            newControl[targetWord] & ~(255L << targetShift)
                                                    | (long) (newHash & 0x7f) << targetShift;
                                    newKeys[target] = oldKey;
                                    newValues[target] = oldValues[i];
                                }
                            }
                        }
                        // The table has changed, so the slot for the new key is looked up again.
                        index = findEmptySlot(hashHigh);
                    }
                    size++;
                    int remaining = this.growthLeft;
                    long[] insertControl = this.controlBytes;
                    int indexWord = index >> 3;
                    long indexWordValue = insertControl[indexWord];
                    int indexShift = (index & 7) << 3;
                    // growthLeft drops by one only when the chosen byte is 128; reusing a 254 slot
                    // keeps it unchanged.
                    this.growthLeft = remaining - ((indexWordValue >> indexShift & 0xffL) == 128L ? 1 : 0);
                    int cap = this.capacity;
                    insertControl[(index - 7 & cap) + (cap & 7) >> 3] = insertControl[indexWord] =
                            indexWordValue & ~(255L << indexShift) | tagBits << indexShift;
                }
                // Reached both for an existing key, which just gets its value replaced, and for a
                // freshly tagged slot.
                this.keys[index] = key;
                this.values[index] = value;
                return;
            }
        }
    }

    @Override
    public final int hashCode() {
        int[] keyArray = this.keys;
        Object[] valueArray = this.values;
        long[] control = this.controlBytes;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int hash = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keyArray[index];
                            Object value = valueArray[index];
                            int keyHash = Integer.hashCode(key);
                            // Sums key ^ value hash over the entries, counting a null value as 0.
                            // Addition ignores order, so the result depends only on the entries
                            // and not on the slot layout.
                            hash += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        return hash;
                    }
                }
                if (group == lastGroup) {
                    return hash;
                }
                group++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] keyArray = this.keys;
        Object[] valueArray = this.values;
        long[] control = this.controlBytes;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int written = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keyArray[index];
                            Object obj = valueArray[index];
                            sb.append(key);
                            sb.append("=");
                            // A map that holds itself as a value prints (this) rather than calling
                            // its own toString again.
                            if (obj == this) {
                                obj = "(this)";
                            }
                            sb.append(obj);
                            written++;
                            // written counts printed entries; the separator is added while fewer
                            // than size have been printed, so none trails the last entry.
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return sb.append('}').toString();
    }
}
