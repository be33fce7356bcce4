// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of model objects or values. A stored object's list is one of these too: an unmanaged object added to
 * it is copied into the store when the transaction commits.
 */
public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanagedList = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return unmanagedList.get(location);
    }

    @Override
    public E set(int location, E element) {
        return unmanagedList.set(location, element);
    }

    @Override
    public void add(int location, E element) {
        unmanagedList.add(location, element);
    }

    @Override
    public E remove(int location) {
        return unmanagedList.remove(location);
    }

    @Override
    public int size() {
        return unmanagedList.size();
    }
}
