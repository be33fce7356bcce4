// Stand-in for Capacitor (the host that loads the plug-in): the plug-in base class, the part SteelPlugin calls.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

import com.getcapacitor.annotation.ActivityCallback;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;
import com.getcapacitor.annotation.PermissionCallback;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Plugin {

    private Activity activity;
    private Host host;

    /** The host hands the plug-in its activity and itself, as Capacitor does when it loads a plug-in. */
    public void load(Activity activity, Host host) {
        this.activity = activity;
        this.host = host;
    }

    public Context getContext() {
        return activity;
    }

    public PermissionState getPermissionState(String alias) {
        // Any permission not granted gives DENIED in this stub, while Capacitor answers PROMPT for
        // one never denied before.
        for (String permission : permissionsOf(alias)) {
            if (getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return PermissionState.DENIED;
            }
        }
        return PermissionState.GRANTED;
    }

    protected void requestPermissionForAlias(String alias, PluginCall call, String callbackName) {
        Method callback = callback(callbackName, PermissionCallback.class, PluginCall.class);
        // The callback runs at once, before this method returns, unlike Capacitor, which calls it
        // when the system permission request ends.
        host.requestPermissions(alias, permissionsOf(alias));
        invoke(callback, call);
    }

    public void startActivityForResult(PluginCall call, Intent intent, String callbackName) {
        Method callback = callback(callbackName, ActivityCallback.class, PluginCall.class, ActivityResult.class);
        // The host hands back the result at once and the callback runs before this returns;
        // Capacitor launches the activity and calls back later.
        invoke(callback, call, host.startActivityForResult(intent));
    }

    protected void notifyListeners(String eventName, JSObject data) {
        host.notifyListeners(eventName, data);
    }

    private String[] permissionsOf(String alias) {
        for (Permission permission : getClass().getAnnotation(CapacitorPlugin.class).permissions()) {
            if (permission.alias().equals(alias)) {
                return permission.strings();
            }
        }
        throw new IllegalArgumentException("No permission alias " + alias + " in @CapacitorPlugin");
    }

    private Method callback(String name, Class<? extends Annotation> annotation, Class<?>... parameters) {
        try {
            Method method = getClass().getDeclaredMethod(name, parameters);
            if (!method.isAnnotationPresent(annotation)) {
                throw new IllegalArgumentException(name + " is not annotated @" + annotation.getSimpleName());
            }
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No callback method " + name + " in " + getClass().getName(), e);
        }
    }

    private void invoke(Method method, Object... arguments) {
        try {
            method.invoke(this, arguments);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
