package org.zalvetro.starfall.common.lootgoblin;

/**
 * Animation state of a loot goblin portal: it waits, plays its animation, then stays finished.
 * Saved by ordinal, so the order of the constants must stay fixed.
 */
public enum PortalAnimationState {
    WAITING,
    PLAYING,
    FINISHED;

    private static final PortalAnimationState[] VALUES = values();

    /**
     * The state saved under the given ordinal; an ordinal that names no state gives WAITING.
     */
    public static PortalAnimationState fromOrdinal(int ordinal) {
        return (ordinal >= 0 && ordinal < VALUES.length) ? VALUES[ordinal] : WAITING;
    }
}
