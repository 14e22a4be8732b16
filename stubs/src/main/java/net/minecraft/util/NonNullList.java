// Stand-in for Minecraft 1.12.2: a list that refuses null elements.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Only empty growable lists exist here; Minecraft also builds fixed-size lists filled with a
 * default.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate = new ArrayList<>();

    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<>();
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        return delegate.set(index, Preconditions.checkNotNull(element));
    }

    @Override
    public void add(int index, E element) {
        delegate.add(index, Preconditions.checkNotNull(element));
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
