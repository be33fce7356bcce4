/*
 * Base class for the DAOs; it holds the callback interface that asynchronous operations use to
 * report a created object or a success flag.
 */
package com.torrevio.steel.realm.realmdaos;

import io.realm.RealmModel;

public class STLDao {

    /*--------------------------------------------Public Interface------------------------------------------------------*/
    public interface STLDaoInterface {
        void onDaoOperationApplied (RealmModel object);
        void onDaoOperationApplied (boolean success);

    }
}
