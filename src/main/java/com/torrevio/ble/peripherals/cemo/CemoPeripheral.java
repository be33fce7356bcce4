/*
 * Drives a Cemo peripheral over the authenticated command channel inherited from SteelPeripheral.
 * Each request method first stores its callback, commandToSend and the expected response code, and
 * then sends a frame that repeats the command byte twice before any arguments. didReceiveCommand
 * decodes the matching response, updates the status fields and posts the callbacks through the
 * handler. Stored callbacks are shared state: a new request of the same kind replaces the earlier
 * callback. The three configuration and diagnostics requests all share responseCommandCallback.
 */
package com.torrevio.ble.peripherals.cemo;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public class CemoPeripheral extends SteelPeripheral {

   /**
    * The canonical name includes the package, unlike the simple name used by BWGUserConfiguration.
    */
   private final String TAG = CemoPeripheral.class.getCanonicalName();

   /**
    * Sub-command values sent as the third byte of the 0x90 frame built by setSerr.
    */
   public static final byte kCMD_SERR_STATUS               = (byte)0;             // Status
   public static final byte kCMD_SERR_OPEN_DAY             = (byte)1;             // Abrir y colocar en dia
   public static final byte kCMD_SERR_OPEN_NIGHT           = (byte)2;             // Abrir y colocar en noche
   public static final byte kCMD_SERR_SET_DAY              = (byte)3;             // Colocar en dia
   public static final byte kCMD_SERR_SET_NIGHT            = (byte)4;             // Colocar en noche

   /**
    * Values of data[2] in a 0x10 response; each maps to one CemoLogicStatus.
    */
   public static final byte kSTS_SERR_NOT_INIT             = (byte)0x00;
   public static final byte kSTS_SERR_NOT_RESET            = (byte)0x01;
   public static final byte kSTS_SERR_DAY                  = (byte)0x02;
   public static final byte kSTS_SERR_NIGHT                = (byte)0x03;

   /**
    * Values of data[2] in a 0x11 response; the error codes start at 0x10.
    */
   public static final byte kSTS_INIT_NOT_INIT                    = (byte)0x00;
   public static final byte kSTS_INIT_OK                          = (byte)0x01;         // LISTO
   public static final byte kSTS_INIT_DOING                       = (byte)0x02;         // INICIALIZANDO
   public static final byte kSTS_INIT_ERR_DOOR_NOT_CLOSED         = (byte)0x10;         // NO ESTA CERRADO
   public static final byte kSTS_INIT_ERR_KEY_INSERTED            = (byte)0x11;         // HAY LLAVE ADENTRO
   public static final byte kSTS_INIT_ERR_MOVING                  = (byte)0x12;         // YA SE ESTABA MOVIENDO
   public static final byte kSTS_INIT_ERR_LIMITS                  = (byte)0x13;         // NO SE ALCANZO A LLEGAR AL SWITCH

   /**
    * Each request code here equals its response code with bit 7 set: 0x91/0x11, 0x95/0x15,
    * 0x96/0x16, 0xB0/0x30. setSerr uses 0x90/0x10 in the same way.
    */
   public static final byte kPhoneToDevice_INIT_SERR             = (byte)0x91;
   public static final byte kDeviceToPhone_RESP_INIT             = (byte)0x11;

   public static final byte kPhoneToDevice_CEMO_REQ_CFG_USER     = (byte)0x96;
   public static final byte kPhoneToDevice_CEMO_SET_CFG_USER     = (byte)0x95;

   public static final byte kDeviceToPhone_CEMO_RESP_SET_CFG_USER = (byte)0x15;
   public static final byte kDeviceToPhone_CEMO_RESP_REQ_CFG_USER = (byte)0x16;

   public static final byte kPhoneToDevice_CEMO_REQ_DIAGN          = (byte)0xB0;

   public static final byte kDeviceToPhone_CEMO_RESP_REQ_DIAGN    = (byte)0x30;

   /**
    * Both fields stay null until the first matching response arrives. An unrecognised status byte
    * leaves the earlier value in place.
    */
   public CemoInitStatus initStatus;
   public CemoLogicStatus logicStatus;
   public CemoPeripheral(BluetoothDevice device, String name, Context androidContext, STLCentralManager stlBluetoothManager) {
      super(device, name, androidContext, stlBluetoothManager);
      slowBluetoothAnnounce = true;
   }

   private BluetoothResponseCallback logicStatusCallback;
   /**
    * A single observer that is fired for every authenticated 0x10 response, including replies that
    * arrive while init is running; registering again replaces it.
    */
   public void registerLogicStatusCallback(final BluetoothResponseCallback callback) {
      logicStatusCallback = callback;
   }

   private BluetoothResponseCallback initStatusCallback;
   /**
    * A single observer that is fired for every authenticated 0x11 response, including Initializing
    * progress reports.
    */
   public  void    registerInitStatusCallback(final BluetoothResponseCallback callback) {
      initStatusCallback = callback;
   }

   /**
    * Each of the five mode methods below passes its sub-command (0 to 4) to setSerr.
    */
   public void getLogicStatusCallback(BluetoothResponseCallback callback) {
      setSerr(kCMD_SERR_STATUS, callback); //Get Status
   }

   public void openAndSetDayModeCallback(BluetoothResponseCallback callback) {
      setSerr(kCMD_SERR_OPEN_DAY, callback); //Open  and set day
   }

   public void openAndSetNightModeCallback(BluetoothResponseCallback callback) {
      setSerr(kCMD_SERR_OPEN_NIGHT, callback); //Open  and set night
   }

   public void setDayModeCallback(BluetoothResponseCallback callback) {
      setSerr(kCMD_SERR_SET_DAY, callback); //Set day
   }

   public void setNightModeCallback(BluetoothResponseCallback callback) {
      setSerr(kCMD_SERR_SET_NIGHT, callback); //Set night
   }

   /**
    * Sub-command 0 asks for the current init status; initLockCallback sends 1 to start init.
    */
   public void getInitLockStatusCallback(BluetoothResponseCallback callback) {
      initLockCommand((byte)0, callback); //Get init status
   }

   public void initLockCallback(BluetoothResponseCallback callback) {
      initLockCommand((byte)1, callback); //Start init
   }

   /**
    * Builds the frame 90 90 <sub-command>, so setNightModeCallback sends 90 90 04. The callback
    * and the expected response 0x10 are stored before sending so the reply can be matched. No
    * connection or authentication check runs here, and an exception during building or sending is
    * only logged, so the callback is not invoked.
    */
   private void        setSerr(byte setSerrCommand, BluetoothResponseCallback responseCallback) {
      responseCommandSerrCallback = responseCallback;

      commandToSend = (byte)0x90;
      commandToSendRequiresAuthentication = true;
      setExpectedCommandResponse((byte) 0x10);
      LogHelperLib.i(TAG, String.format("setSerr: %x", (byte)0x90));
      try {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         DataOutputStream dos = new DataOutputStream(byteStream);
         dos.writeByte((byte)0x90);
         dos.writeByte((byte)0x90);
         dos.writeByte(setSerrCommand);
         // The two-argument send does not receive the callback; it is reached only through
         // responseCommandSerrCallback.
         sendSecureCommand("SET_OUT", byteStream.toByteArray());
      } catch(Exception e) {
         LogHelperLib.e(TAG, "Exception", e);
      }
   }

   /**
    * Builds the frame 91 91 <sub-command>, so initLockCallback sends 91 91 01, following the same
    * store-then-send order as setSerr.
    */
   private void        initLockCommand(byte initCommand, BluetoothResponseCallback responseCallback) {
      responseCommandInitCallback = responseCallback;

      setExpectedCommandResponse(kDeviceToPhone_RESP_INIT);
      commandToSend = kPhoneToDevice_INIT_SERR;
      commandToSendRequiresAuthentication = true;

      LogHelperLib.i(TAG, String.format("setSerr: %x", kPhoneToDevice_INIT_SERR));
      try {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         DataOutputStream dos = new DataOutputStream(byteStream);
         dos.writeByte(kPhoneToDevice_INIT_SERR);
         dos.writeByte(kPhoneToDevice_INIT_SERR);
         dos.writeByte(initCommand);
         sendSecureCommand("INIT_SERR", byteStream.toByteArray());
      } catch(Exception e) {
         LogHelperLib.e(TAG, "Exception", e);
      }
   }

   @Override
   public void getUserConfigurationCallback(BluetoothResponseCallback responseCallback) {

      if (!isConnected()) {
         LogHelperLib.w(TAG, "ILLEGAL STATE: not connected");
         if (responseCallback != null) {
            responseCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_CONNECTED));
         }
         return;
      }
      if (!isAuthenticated) {
         LogHelperLib.w(TAG, "ILLEGAL STATE: not authenticated");
         if (responseCallback != null) {
            responseCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
         }
         return;
      }

      responseCommandCallback = responseCallback;
      commandToSend = kPhoneToDevice_CEMO_REQ_CFG_USER;
      commandToSendRequiresAuthentication = true;

      setExpectedCommandResponse(kDeviceToPhone_CEMO_RESP_REQ_CFG_USER);
      // The callback is passed to the send as well as being stored in responseCommandCallback.
      sendSecureCommand("CEMO_REQ_CFG_USER", new byte[]{kPhoneToDevice_CEMO_REQ_CFG_USER, kPhoneToDevice_CEMO_REQ_CFG_USER}, responseCallback);
   }

   /**
    * Runs the same two guards, then requires timeout >= 5 and sends 95 95 <timeout> <0|1>. The
    * byte cast keeps the low 8 bits, so 300 goes out as 0x2C. The sent values are recorded in
    * sentTmoClose and sentInstalledOn before sending.
    */
   private void sendUserConfigurationTimeoutClose(int timeout, boolean doorOpen, BluetoothResponseCallback responseCallback) {
      if (!isConnected()) {
         LogHelperLib.w(TAG, "ILLEGAL STATE: not connected");
         if (responseCallback != null) {
            responseCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_CONNECTED));
         }
         return;
      }
      if (!isAuthenticated) {
         LogHelperLib.w(TAG, "ILLEGAL STATE: not authenticated");
         if (responseCallback != null) {
            responseCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
         }
         return;
      }

      // A timeout of 5 is accepted; 4 is rejected with the generic error code and a message.
      if (timeout < 5) {
         LogHelperLib.w(TAG, String.format(Locale.getDefault(), "ILLEGAL ARGUMENT: tmoClose < 5 not acceptable: %d", timeout));
         if (responseCallback != null) {
            responseCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: tmoClose < 5 not acceptable"));
         }
         return;
      }

      responseCommandCallback = responseCallback;
      commandToSend = kPhoneToDevice_CEMO_SET_CFG_USER;
      commandToSendRequiresAuthentication = true;

      setExpectedCommandResponse(kDeviceToPhone_CEMO_RESP_SET_CFG_USER);
      this.sentTmoClose = timeout;
      this.sentInstalledOn = doorOpen;
      sendSecureCommand("CEMO_SET_CFG_USER", new byte[]{kPhoneToDevice_CEMO_SET_CFG_USER, kPhoneToDevice_CEMO_SET_CFG_USER, (byte)timeout, (byte)(doorOpen?1:0)}, responseCallback);
   }

   @Override
   public void readDiagnosticsCallback(BluetoothResponseCallback responseCallback) {
      if (!isConnected()) {
         LogHelperLib.w(TAG, "ILLEGAL STATE: not connected");
         if (responseCallback != null) {
            responseCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_CONNECTED));
         }
         return;
      }
      if (!isAuthenticated) {
         LogHelperLib.w(TAG, "ILLEGAL STATE: not authenticated");
         if (responseCallback != null) {
            responseCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
         }
         return;
      }

      responseCommandCallback = responseCallback;
      commandToSend = kPhoneToDevice_CEMO_REQ_DIAGN;
      commandToSendRequiresAuthentication = true;

      setExpectedCommandResponse(kDeviceToPhone_CEMO_RESP_REQ_DIAGN);
      sendSecureCommand("CEMO_REQ_DIAGN", new byte[]{kPhoneToDevice_CEMO_REQ_DIAGN, kPhoneToDevice_CEMO_REQ_DIAGN}, responseCallback);
   }

   // ======= request callbacks
   private BluetoothResponseCallback responseCommandSerrCallback;
   /**
    * Stored by initLockCommand and fired for 0x11 responses unless init is still in progress.
    */
   private BluetoothResponseCallback responseCommandInitCallback;
   /**
    * Decoded device state. Only doorOpen and keyInside are public; the rest stay private to this
    * class.
    */
   private boolean      latchOn;
   private boolean      deadlockOn;
   private int          timeoutClose;
   private int          countOpen;
   private boolean      installedOn;
   private int          sentTmoClose;
   private boolean      sentInstalledOn;
   public  boolean      doorOpen;
   public  boolean      keyInside;

   @Override
   public void didReceiveCommand(final byte command, final byte[] data) throws Exception {
      // 0x10 is the reply code that setSerr registers as expected.
      if((0x10 == command) && isAuthenticated) {
         LogHelperLib.i(TAG, "RESP_SERR");

         byte    statusSERR = data[2];

         if(statusSERR == kSTS_SERR_NOT_INIT) {
            logicStatus = CemoLogicStatus.LogicStatusNotInitialized;
         } else if(statusSERR == kSTS_SERR_NOT_RESET) {
            logicStatus = CemoLogicStatus.LogicStatusNotReset;
         } else if(statusSERR == kSTS_SERR_DAY) {
            logicStatus = CemoLogicStatus.LogicStatusDayMode;
         } else if(statusSERR == kSTS_SERR_NIGHT) {
            logicStatus = CemoLogicStatus.LogicStatusNightMode;
         }

         // Bit 0 is latch, bit 1 deadlock, bit 2 door open and bit 3 key inside; for example 0x05
         // sets latchOn and doorOpen.
         byte    fSensors = data[3];

         latchOn = (fSensors&0x01) == 0x01;
         deadlockOn = (fSensors&0x02) == 0x02;
         doorOpen = (fSensors&0x04) == 0x04;
         keyInside = (fSensors&0x08) == 0x08;

         // Only day or night mode counts as success; the two uninitialised states produce an error
         // carrying their message.
         boolean success = (CemoLogicStatus.LogicStatusDayMode == logicStatus) || (CemoLogicStatus.LogicStatusNightMode == logicStatus);

         BluetoothResponseException exception = null;
         if(!success){
            String error = null;
            switch(logicStatus) {
               case LogicStatusNotInitialized:  error = "Not Initialized"; break;
               case LogicStatusNotReset:    error = "Not Resetted"; break;

            }
            exception = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), error);
         }

         // The values are copied into final locals so the anonymous Runnable can capture them; the
         // observer runs later on the handler's thread.
         if (logicStatusCallback != null) {
            final boolean finalSuccess = success;
            final BluetoothResponseException finalException = exception;
            handler.post(new Runnable() {
               @Override
               public void run() {
                  logicStatusCallback.callback(finalSuccess, finalException);
               }
            });
         }
         // While init is in progress, the observer still fires but the per-request callback is
         // held back.
         if(CemoInitStatus.InitStatusInitializing == initStatus) {
            return; //skip if still initializing
         }
         // The stored callback is not cleared after firing, so each later 0x10 reply calls it
         // again.
         if (responseCommandSerrCallback != null) {
            final boolean finalSuccess = success;
            final BluetoothResponseException finalException1 = exception;
            handler.post(new Runnable() {
               @Override
               public void run() {
                  responseCommandSerrCallback.callback(finalSuccess, finalException1);
               }
            });
         }
      } else if((kDeviceToPhone_RESP_INIT == command) && isAuthenticated) {
         LogHelperLib.i(TAG, "RESP_INIT");

         byte    statusINIT = data[2];

         if(statusINIT == kSTS_INIT_NOT_INIT) {
            initStatus = CemoInitStatus.InitStatusNotInitialized;
         } else if(kSTS_INIT_OK == statusINIT) {
            initStatus = CemoInitStatus.InitStatusReady;
         } else if(kSTS_INIT_DOING == statusINIT) {
            initStatus = CemoInitStatus.InitStatusInitializing;
         } else if(kSTS_INIT_ERR_DOOR_NOT_CLOSED == statusINIT) {
            initStatus = CemoInitStatus.InitStatusErrorDoorNotClosed;
         } else if(kSTS_INIT_ERR_KEY_INSERTED == statusINIT) {
            initStatus = CemoInitStatus.InitStatusErrorKeyInserted;
         } else if(kSTS_INIT_ERR_MOVING == statusINIT) {
            initStatus = CemoInitStatus.InitStatusErrorMoving;
         } else if(kSTS_INIT_ERR_LIMITS == statusINIT) {
            initStatus = CemoInitStatus.InitStatusErrorLimitReached;
         }

         // Not-initialized, ready and initializing all count as success; only the four error codes
         // fail. For example 0x12 maps to ErrorMoving and reports "Already moving".
         boolean success =   CemoInitStatus.InitStatusReady == initStatus ||
                             CemoInitStatus.InitStatusNotInitialized == initStatus ||
                             CemoInitStatus.InitStatusInitializing == initStatus;

         BluetoothResponseException exception = null;
         if(!success){
            String error = null;
            switch(initStatus) {
               case InitStatusErrorDoorNotClosed:  error = "Door not closed"; break;
               case InitStatusErrorKeyInserted:    error = "Key inserted"; break;
               case InitStatusErrorMoving:         error = "Already moving"; break;
               case InitStatusErrorLimitReached:   error = "Limit reached"; break;
            }
            exception = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), error);
         }

         if (initStatusCallback != null) {
            final boolean finalSuccess = success;
            final BluetoothResponseException finalException = exception;
            handler.post(new Runnable() {
               @Override
               public void run() {
                  initStatusCallback.callback(finalSuccess, finalException);
               }
            });
         }
         // Initializing (0x02) is a progress report: the observer receives success, while the
         // request callback waits for a final status.
         if(CemoInitStatus.InitStatusInitializing == initStatus) {
            return; //skip if still initializing
         }
         if (responseCommandInitCallback != null) {
            final boolean finalSuccess = success;
            final BluetoothResponseException finalException1 = exception;
            handler.post(new Runnable() {
               @Override
               public void run() {
                    responseCommandInitCallback.callback(finalSuccess, finalException1);
               }
            });
         }
      } else if((kDeviceToPhone_CEMO_RESP_REQ_CFG_USER == command) && isAuthenticated) {
         LogHelperLib.i(TAG, "RESP_REQ_CFG_USER");

         // Read as an unsigned byte, so a stored value above 127 stays positive, e.g. 0xC8 gives 200.
         timeoutClose = data[2] & 0xFF;
         // Only bit 0 of data[3] sets installedOn.
         installedOn = ((int)data[3]&0x01) == 0x01;

         // This always reports success to whichever configuration or diagnostics request stored
         // responseCommandCallback most recently.
         if (responseCommandCallback != null) {
            handler.post(new Runnable() {
               @Override
               public void run() {
                  responseCommandCallback.callback(true, null);
               }
            });
         }
      } else if((kDeviceToPhone_CEMO_RESP_REQ_DIAGN == command) && isAuthenticated) {
         LogHelperLib.i(TAG, "RESP_REQ_DIAGN");

         // The count is data[3] hundreds plus data[4], using signed bytes; for example 12 and 34
         // give 1234.
         countOpen = ((short)data[3])*100 + (short)data[4];

         if (responseCommandCallback != null) {
            handler.post(new Runnable() {
               @Override
               public void run() {
                  responseCommandCallback.callback(true, null);
               }
            });
         }
      } else {
         // Handles every other code, and the codes above when unauthenticated, through the
         // SteelPeripheral logic.
         super.didReceiveCommand(command, data);
      }
   }
}
