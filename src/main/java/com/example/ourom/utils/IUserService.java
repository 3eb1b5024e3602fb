/*
 * A hand-written Binder interface with one call, execLine, which sends a String across processes
 * and gets a String back. Stub is the receiving side: a subclass supplies execLine, and onTransact
 * unpacks transaction code 3 for it. Proxy is the calling side and writes the token and argument
 * in the order Stub reads them. asInterface returns the local object when the binder is in-process
 * and otherwise wraps it in a Proxy. Both sides must agree on the descriptor string and on code 3.
 */
package com.example.ourom.utils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUserService extends IInterface {

    String execLine(String line);

    abstract class Stub extends Binder implements IUserService {

        public Stub() {
            // Registers this object under the descriptor, which lets queryLocalInterface in
            // asInterface return it directly within the same process.
            attachInterface(this, "com.example.ourom.utils.IUserService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 3 is execLine, as the Proxy sends it. Binder itself answers the descriptor query.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 3) {
                // Throws SecurityException if the caller wrote a different interface token.
                data.enforceInterface("com.example.ourom.utils.IUserService");
                String result = execLine(data.readString());
                // The success header must precede the string, because the Proxy's readException
                // consumes it before readString.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static IUserService asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.example.ourom.utils.IUserService");
            // A local interface of another type falls through to the Proxy instead of causing a
            // bad cast.
            if (iInterface != null && iInterface instanceof IUserService)
                return (IUserService) iInterface;
            return new IUserService.Stub.Proxy(binder);
        }

        public static class Proxy implements IUserService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            // Rethrows any throwable, including checked ones, without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String execLine(String line) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.example.ourom.utils.IUserService");
                        _data.writeString(line);
                        // Flags 0 make this a synchronous call that blocks until the Stub has
                        // written its reply.
                        mRemote.transact(3, _data, _reply, 0);
                        // Rethrows any exception the remote side wrote in place of the success
                        // header.
                        _reply.readException();
                        String result = _reply.readString();
                        return result;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable th) {
                    // This lets a checked RemoteException escape execLine, which declares none.
                    // The returned type exists only so this line can say throw.
                    throw rethrow(th);
                }
            }
        }
    }
}
