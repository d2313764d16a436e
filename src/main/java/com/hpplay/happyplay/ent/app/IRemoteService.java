/*
 * Binder IPC contract with a single call, getName, which returns a string from another process. A
 * service extends RemoteServiceStub and implements getName. A client passes the IBinder it
 * receives to asInterface. That yields the stub itself in the same process, or a
 * RemoteServiceProxy that marshals the call. Proxy and stub must write and read the interface
 * token and reply fields in the same order.
 */
package com.hpplay.happyplay.ent.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
     String getName() throws RemoteException;

     abstract class RemoteServiceStub extends Binder implements IRemoteService {
        /**
         * Written as the interface token by the proxy and checked by enforceInterface in
         * onTransact, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.hpplay.happyplay.ent.app.Service_1";
        static final int TRANSACTION_getName = Binder.FIRST_CALL_TRANSACTION + 0;

        public RemoteServiceStub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder
            // returns it and same-process callers skip marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a local stub is returned as is, and any other binder is
         * wrapped in a new proxy.
         */
        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            return (iIn != null && iIn instanceof IRemoteService)
                    ?
                    (IRemoteService) iIn : new RemoteServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            boolean result = false;

            switch (code) {
                case TRANSACTION_getName:
                    data.enforceInterface(DESCRIPTOR);


                    result = true;

                    // The reply layout is an exception header followed by the string, mirroring
                    // the proxy's readException then readString.
                    String returnValue = getName();
                    reply.writeNoException();
                    reply.writeString(returnValue);
                    break;

                // Answers the framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return result;
        }


        private static class RemoteServiceProxy implements IRemoteService {
            private IBinder remote;

            RemoteServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Flags 0 make a blocking call that waits for the reply.
                    remote.transact(TRANSACTION_getName, data, reply, 0);

                    // Rethrows here any exception the remote side wrote into the reply.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }


        }
    }


}
