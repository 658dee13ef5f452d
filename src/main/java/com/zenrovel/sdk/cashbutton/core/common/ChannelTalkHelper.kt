/*
 * Drives the chat plugin in two steps: init, which registers the plugin and its socket listeners,
 * and open, which runs init itself when ChannelPlugin has no app context yet. open builds settings
 * from the package name, then runs an Rx chain that fetches the plugin, fetches the package and
 * boots; either filter can stop the chain, and then the subscriber never runs. lifecycleController
 * is the only state kept across open calls.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.app.Application
import app.boot.BootPluginFunc
import app.boot.LatestBootedSaveCallback
import app.boot.PackageVersionValidFunc
import app.boot.PluginValidityFunc
import app.boot.SocketReconnectAction
import app.boot.TimestampUpdateAction
import app.boot2.BootCompletionListener
import app.socket.listener.IgnoringListener
import app.socket.listener.OnAuthenticatedListener
import app.socket.listener.OnConnectTimeoutListener
import app.socket.listener.OnConnectingListener
import app.socket.listener.OnJoinedListener
import app.socket.listener.OnLeavedListener
import app.socket.listener.OnReconnectAttemptListener
import app.socket.listener.OnReconnectListener
import app.socket.listener.OnReconnectingListener
import com.zoyi.channel.plugin.android.ChannelPlugin
import com.zoyi.channel.plugin.android.ChannelPluginCompletionStatus
import com.zoyi.channel.plugin.android.ChannelPluginSettings
import com.zoyi.channel.plugin.android.User
import com.zoyi.channel.plugin.android.global.LifecycleController
import com.zoyi.channel.plugin.android.global.PrefSupervisor
import com.zoyi.channel.plugin.android.socket.SocketManager
import com.zoyi.channel.plugin.android.store.ChannelStore
import com.zoyi.channel.plugin.android.util.BootManager
import rx.Observable

/**
 * The suggestion (customer chat) entry of the cash button: init registers the chat plugin and its
 * socket listeners once, open boots the plugin and, once booted, opens its messenger.
 */
object ChannelTalkHelper {
    const val NAME = "ChannelTalkHelper"

    private var lifecycleController: LifecycleController? = null

    fun init(application: Application) {
        ChannelPlugin.initialize(application)
        // One shared listener instance per socket event; disconnect events go to IgnoringListener.
        SocketManager.on(SocketManager.EVENT_CONNECTING, OnConnectingListener.instance)
        SocketManager.on(SocketManager.EVENT_CONNECT_TIMEOUT, OnConnectTimeoutListener.instance)
        SocketManager.on(SocketManager.EVENT_RECONNECT, OnReconnectListener.instance)
        SocketManager.on(SocketManager.EVENT_RECONNECTING, OnReconnectingListener.instance)
        SocketManager.on(SocketManager.EVENT_RECONNECT_ATTEMPT, OnReconnectAttemptListener.instance)
        SocketManager.on(SocketManager.EVENT_AUTHENTICATED, OnAuthenticatedListener.instance)
        SocketManager.on(SocketManager.EVENT_JOINED, OnJoinedListener.instance)
        SocketManager.on(SocketManager.EVENT_LEAVED, OnLeavedListener.instance)
        SocketManager.on(SocketManager.EVENT_DISCONNECT, IgnoringListener.instance)
    }

    /** The plugin key is the app's package name; a failed step reports to BootCompletionListener. */
    fun open(activity: Activity) {
        if (ChannelPlugin.getAppContext() == null) init(activity.application)
        val settings = ChannelPluginSettings(activity.application.packageName)
        val listener = BootCompletionListener(activity)
        // Created on the first open and reused by later ones.
        val lifecycle = lifecycleController ?: LifecycleController(TimestampUpdateAction.INSTANCE).also { lifecycleController = it }
        // Observable.just takes a value, so fetchPlugin runs right here, before subscription; with
        // no scheduler, every later step runs on the thread calling open. The second map ignores
        // the plugin result and fetches the package afresh.
        Observable.just(BootManager.fetchPlugin(settings))
            .filter(PluginValidityFunc(listener))
            .map { BootManager.fetchPackage() }
            .filter(PackageVersionValidFunc(listener))
            .map(BootPluginFunc(settings, null))
            .subscribe { booted ->
                val user = booted as User
                // The booted channel is read from ChannelStore after BootPluginFunc has run.
                val channel = ChannelStore.get().channelState.get()
                // Saves the plugin key, channel id and user id of this boot.
                PrefSupervisor.transaction(activity, LatestBootedSaveCallback(settings.pluginKey, channel.id, user.id))
                // Reconnects the socket with the shared lifecycle controller before completion is
                // reported.
                SocketReconnectAction(lifecycle).call(0L)
                // Reported last, after the save and the reconnect.
                listener.onCompletion(ChannelPluginCompletionStatus.SUCCESS, user)
            }
    }
}
