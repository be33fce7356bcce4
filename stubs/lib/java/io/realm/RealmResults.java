// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The stored objects a query matched, fixed when the query ran: changing a row so it no longer matches does not take
 * it out while the results are iterated, and the results stay readable after the Realm is closed.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final List<E> rows;

    RealmResults(RealmStore store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every object in the results from the store (inside a write transaction). */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        store.delete(rows);
        rows.clear();
        return true;
    }
}
