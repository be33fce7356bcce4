/*
 * Lists the outcome codes a recorded sequence action can carry: NoError and UndefinedError first,
 * then specific failures in connecting, authenticating, disconnect retries and characteristic
 * changes.
 */
package com.torrevio.ble.services;

/**
 * error codes that are used for debugging in STLCentralManager
 */
public enum SteelSequenceErrorType {
     /**
      * ordinal() follows declaration order, so inserting a constant shifts the ordinal of every
      * constant after it.
      */
     NoError

    ,UndefinedError

    ,NullCentralManager
    ,NullBluetoothAdapter
    ,RequestedGATTConnectWhileConnecting
    ,RequestedGATTConnectWhileAuthenticating
    ,RequestedGATTConnectWhileAuthenticated
    ,RequestedGATTConnectButAddressIsNotAvailable
    ,GATTNullAfterGATTConnectIsExecuted
    ,GATTConnectionStateChangeFailure
    ,OnAuthenticateResultFailureBadSecret

    ,OnDisconnectResultAuthResponseNotReceivedChangeAuthCommand
    ,OnDisconnectResultConnectionRetryReachedLimit
    ,OnDisconnectResultConnectionRetryBecauseWasWaitingForServicesDiscovery
    ,OnDisconnectResultConnectionRetryBecauseWasWaitingForNotifyStateChange

    ,OnCharacteristicDidChangeUnexpectedResponseCommand
    ,OnCharacteristicDidChangePeripheralDoesNotHaveAuthProtocolSet
}
