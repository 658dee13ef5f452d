/*
 * Service connection that hands the bound service's binder to a waiting reader through a queue of
 * capacity one. onServiceConnected blocks in put while an earlier binder is still queued, and an
 * interruption there is only logged.
 */
package ads.id;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdIdConnection implements ServiceConnection
{
    public boolean connected;
    public final LinkedBlockingQueue<IBinder> binderQueue;
    
    public AdIdConnection(final AdIdClient adIdClient) {
        super();
        this.connected = false;
        this.binderQueue = new LinkedBlockingQueue<IBinder>(1);
    }
    
    @Override
    public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        try {
            this.binderQueue.put(binder);
        }
        catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
    
    @Override
    public void onServiceDisconnected(final ComponentName componentName) {
    }
}
