package ads.id;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id from the Play services id service: binds to it, waits for the binder
 * on AdIdConnection's queue (at most timeoutMillis) and asks it for the id and the limit flag.
 * Must not run on the main thread. Returns null when the service is absent or does not answer.
 */
public class AdIdClient {
    public static long timeoutMillis = 5000;
    public final Context context;

    public AdIdClient(Context context) {
        this.context = context;
    }

    public AdIdInfo getInfo() throws Exception {
        AdIdConnection connection = new AdIdConnection(this);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return null;
        }
        try {
            IBinder binder = connection.binderQueue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
            if (binder == null) {
                return null;
            }
            return new AdIdInfo(readString(binder, 1), readBoolean(binder, 2));
        } finally {
            try {
                context.unbindService(connection);
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private static String readString(IBinder binder, int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private static boolean readBoolean(IBinder binder, int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
