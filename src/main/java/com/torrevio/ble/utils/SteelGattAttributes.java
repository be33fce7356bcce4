package com.torrevio.ble.utils;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup tables from GATT UUID strings to display names, filled once in the static block below. A
 * UUID that is not registered here is shown by its raw UUID string.
 */
public class SteelGattAttributes {
    public static final Map<String, String> gattServices = new HashMap<String, String>();
    public static final Map<String, String> gattCharacteristics = new HashMap<String, String>();
    /**
     * The Nordic service and characteristic UUIDs are not put in either map, so name lookups for
     * them return the UUID string.
     */
    public static String serviceNordic = "3C960001-AF02-4948-8177-BCA45CD36BE6";

    public static String serviceSteel1 = "25e1452d-6402-4182-9aaa-c64936b7c487";
    public static String serviceUlock = "88783fe1-67cf-42fb-b4b1-21de18e3262b";
    public static String serviceIdentify = "71be24ee-5e7a-4d18-b65a-fd936b7bF69e";

    public static String characteristicSteel1Write = "00000000-0000-002b-504c-554747010000";
    public static String characteristicSteel1Read = "00000000-0000-002b-504c-554747020000";

    public static String characteristicNordicWrite = "3C960002-AF02-4948-8177-BCA45CD36BE6";
    public static String characteristicNordicReadNotify = "3C960003-AF02-4948-8177-BCA45CD36BE6";

    public static String characteristicIdentify = "9df402e4-9d41-4c23-acf0-a57cca5f05c2";

    //BLE Device Bootloader Service
	public static String serviceBootOtauUuid = "00001010-d102-11e1-9b23-00025b00a5a5";
    public static String characteristicVersionUuid = "00001011-d102-11e1-9b23-00025b00a5a5";
    public static String characteristicCurrentAppUuid = "00001013-d102-11e1-9b23-00025b00a5a5";
    public static String characteristicDataTransferUuid = "00001014-d102-11e1-9b23-00025b00a5a5";
    public static String characteristicTransferControlUuid = "00001015-d102-11e1-9b23-00025b00a5a5";

	
	//BLE Device Application Service
    public static String serviceApplicationOtauUuid = "00001016-d102-11e1-9b23-00025b00a5a5";
	public static String characteristicGetKeysUuid = "00001017-d102-11e1-9b23-00025b00a5a5";
    public static String characteristicGetKeyBlockUuid = "00001018-d102-11e1-9b23-00025b00a5a5";

	//Add Boot Downloader service and its characteristic to the map
	static {
        // Add Boot Downloader
        gattServices.put(serviceBootOtauUuid, "serviceBootOtauUuid");

        // Add Application Downloader services
        gattServices.put(serviceApplicationOtauUuid, "serviceApplicationOtauUuid");

        // These three services share the label "serviceApplicationOtauUuid", so a name does not
        // identify a single service.
        gattServices.put(serviceSteel1, "serviceApplicationOtauUuid");
        gattServices.put(serviceUlock, "serviceApplicationOtauUuid");
        gattServices.put(serviceIdentify.toLowerCase(), "serviceApplicationOtauUuid");

		//Add service characteristic pair to the map
		gattCharacteristics.put(characteristicCurrentAppUuid, "characteristicCurrentAppUuid");
        gattCharacteristics.put(characteristicDataTransferUuid, "characteristicDataTransferUuid");
        gattCharacteristics.put(characteristicGetKeyBlockUuid, "characteristicGetKeyBlockUuid");
        gattCharacteristics.put(characteristicGetKeysUuid, "characteristicGetKeysUuid");
        gattCharacteristics.put(characteristicTransferControlUuid, "characteristicTransferControlUuid");
        gattCharacteristics.put(characteristicVersionUuid, "characteristicVersionUuid");

        gattCharacteristics.put(characteristicSteel1Write, "characteristicSteel1Write");
        gattCharacteristics.put(characteristicSteel1Read, "characteristicSteel1Read");

        gattCharacteristics.put(characteristicIdentify, "characteristicIdentify");
	}

    /**
     * Get name of a Ble Gatt Service using example
     * <code>
     *     SteelGattAttributes.gattServices.get(service.getUuid().toString());
     * </code>
     *
     * @param service is your Ble Gatt Service
     * @return returns name of your service, or its UUID if the service is not known
     */

    public static String getServiceNameorUUID(BluetoothGattService service) {

	    // Keys are matched exactly against UUID.toString(), which gives lowercase hex. An entry
	    // only matches when it is stored in that lowercase form. A null service throws
	    // NullPointerException from getUuid().
	    if(gattServices.containsKey(service.getUuid().toString()))
	        return gattServices.get(service.getUuid().toString());
	    else
            return service.getUuid().toString();
    }

    /**
     * Get name of a Ble Gatt Characteristic using example
     * <code>
     *     SteelGattAttributes.gattCharacteristics.get(characteristic.getUuid().toString());
     * </code>
     *
     * @param characteristic is your Ble Gatt Characteristic
     * @return returns name of your characteristic, or its UUID if the characteristic is not known
     */

    public static String getCharacteristicNameorUUID(BluetoothGattCharacteristic characteristic) {

        // This uses the same exact-string rule as the service lookup. An unknown characteristic
        // returns its UUID, for example "3c960002-af02-4948-8177-bca45cd36be6".
        if(gattCharacteristics.containsKey(characteristic.getUuid().toString()))
            return gattCharacteristics.get(characteristic.getUuid().toString());
        else
            return characteristic.getUuid().toString();
    }
}
