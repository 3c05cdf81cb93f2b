// Stands in for the scanner service's AIDL interface (a device): the stand-in sends nothing.
package com.project.ls;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface IScanInterface extends IInterface {
    void sendKeyEvent(KeyEvent key) throws RemoteException;

    abstract class Stub extends Binder implements IScanInterface {
        private static final String DESCRIPTOR = "com.project.ls.IScanInterface";

        public static IScanInterface asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IScanInterface) return (IScanInterface) local;
            return new IScanInterface() {
                @Override
                public void sendKeyEvent(KeyEvent key) {
                }

                @Override
                public IBinder asBinder() {
                    return obj;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
