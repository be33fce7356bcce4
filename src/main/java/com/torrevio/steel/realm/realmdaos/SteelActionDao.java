/*
 * Keeps a record of lock actions per Bluetooth code and groups them into sequences. The public
 * write and sync entry points only log that Bluetooth log sync is disabled. The private helpers
 * cover the full path: copy an action into Realm, append it to the per-code list held by the
 * ActionSequenceDao singleton, and on an end flag hand that list to writeSequence as a new
 * RSTLSequence. Reads open the default Realm, and keys come from a counter cached in the
 * singleton.
 */
package com.torrevio.steel.realm.realmdaos;

import android.content.Context;

import com.torrevio.ble.services.SequenceActionType;
import com.torrevio.ble.services.SteelRealmServices;
import com.torrevio.ble.services.SteelSequenceErrorType;
import com.torrevio.steel.realm.realmmodels.RSTLAction;
import com.torrevio.steel.realm.realmmodels.RSTLSequence;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;

public class SteelActionDao implements SteelRealmServices {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static SteelActionDao INSTANCE = null;

    public RealmAsyncTask realmAsyncTask;

    /**
     * Last key handed out by getNextKey; it stays null until the first call seeds it from the
     * database.
     */
    private Integer lastId = null;

    private static final String TAG = SteelActionDao.class.getName();

    private SteelActionDao() {
    }

    public static SteelActionDao getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SteelActionDao();
        }
        return INSTANCE;
    }

    @Override
    public void writeAction(Context context, String btCode, SequenceActionType actionType, boolean endSequence) {
        writeAction(context, btCode, actionType, null, null, endSequence);
    }

    @Override
    public void writeAction(Context context, String btCode, SequenceActionType actionType, SteelSequenceErrorType errorType, boolean endSequence) {
        writeAction(context, btCode, actionType, errorType, null, endSequence);
    }

    /**
     * Every writeAction overload ends here, and it only logs: nothing is stored and no sequence is
     * touched.
     */
    @Override
    public void writeAction(Context context, String btCode, SequenceActionType actionType, SteelSequenceErrorType errorType, String actionName, boolean endSequence) {

        LogHelperFacade.i(TAG, "bluetooth log sync disabled.");
    }

    /**
     * Builds and stores one RSTLAction in the given Realm. The caller must already be inside a
     * write transaction on that Realm, since copyToRealm requires one.
     */
    private static void copyActionToRealm(SequenceActionType actionType, int nextKey, long date, SteelSequenceErrorType errorType, String btCode, Realm realm) {

        String actionName = "";

        // Action types outside these three cases keep the empty name.
        switch (actionType) {
            case LockListButtonPressed:
                actionName = "LockListButtonPressed";
                break;
            case CarouselButtonPressed:
                actionName = "CarouselButtonPressed";
                break;
            case AutoOpenTriggered:
                actionName = "AutoOpenTriggered";
                break;
        }

        // Both enums are stored by ordinal, so reordering their constants changes the meaning of
        // existing rows. errorType must be non-null because its ordinal is read here.
        realm.copyToRealm(new RSTLAction(nextKey, date, actionType.ordinal(), errorType.ordinal(), actionName, btCode));

    }

    private void addActionToSequence(String btCode, int actionId, boolean endSequence, Context context) {
        // The map lives in the ActionSequenceDao singleton, so actions gathered here are the ones
        // closeSequence later reads.
        HashMap<String, RealmList<RSTLAction>> actionsForBtcode = ActionSequenceDao.getInstance().actionsForBtcode;

        // The list for a code is created on first use and then grows with each appended action
        // until a sequence is written.
        if (actionsForBtcode.get(btCode) == null) {
            actionsForBtcode.put(btCode, new RealmList<>());
        }

        // The action must already be committed under actionId so that getActionById can find it in
        // the default Realm.
        actionsForBtcode.get(btCode).add(getActionById(actionId));

        // The end flag closes the sequence right after the final action is appended, so that
        // action is part of the written list.
        if (endSequence) {
            closeSequence(context, btCode);
        }
    }

    private static void logFailure(Throwable exception) {
        LogHelperFacade.d(TAG, exception.getMessage());
    }

    private void closeSequence(Context context, String btCode) {
        ActionSequenceDao sequenceDao = ActionSequenceDao.getInstance();
        HashMap<String, RealmList<RSTLAction>> actionsForBtcode = ActionSequenceDao.getInstance().actionsForBtcode;

        // The sequence key comes from ActionSequenceDao's own counter for RSTLSequence, separate
        // from the action key counter here.
        sequenceDao.writeSequence(context, sequenceDao.getNextKey(RSTLSequence.class), btCode, actionsForBtcode.get(btCode));
    }


    public RSTLAction getActionById(int id) {
        return Realm.getDefaultInstance()
                .where(RSTLAction.class)
                .equalTo(RSTLAction.ID_KEY, id)
                .findFirst();
    }

    public RealmResults<RSTLAction> getActions() {
        return Realm.getDefaultInstance()
                .where(RSTLAction.class)
                .findAll();
    }

    /**
     * Actions whose synced field is 0 count as not yet uploaded.
     */
    public RealmResults<RSTLAction> getUnsyncedActions() {
        return Realm.getDefaultInstance()
                .where(RSTLAction.class)
                .equalTo(RSTLAction.SYNCED_KEY, 0)
                .findAll();
    }

    public void syncActions(Context context) {
        LogHelperFacade.i(TAG, "bluetooth log sync disabled.");
    }


    /**
     * Gives out increasing ids without querying on every call. The first call reads max("id") of
     * modelClass and returns it plus one, or 0 for an empty table; for example, a max of 41 gives
     * 42 and then 43, 44 on later calls.
     */
    public synchronized int getNextKey(Class modelClass) {
        try {
            if (lastId == null) {
                Realm realm = Realm.getDefaultInstance();
                Number id;
                try {
                    id = realm.where(modelClass).max("id");
                } finally {
                    realm.close();
                }

                if (id != null) {
                    lastId = id.intValue() + 1;
                } else {
                    lastId = 0;
                }
            } else {
                // After seeding, only the in-memory counter moves, so modelClass is not consulted
                // again and the same counter serves every class passed in.
                lastId++;
            }
        } catch (Exception e) {
            // Any failure resets the counter to 0 and returns 0.
            lastId = 0;
            LogHelperFacade.d(modelClass.getName(), e.getMessage());
        }

        return lastId;
    }
}
