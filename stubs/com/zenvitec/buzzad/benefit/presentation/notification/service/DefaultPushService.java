// Stand-in for the rewards SDK: its default push service.
package com.zenvitec.buzzad.benefit.presentation.notification.service;

public class DefaultPushService extends PushService {
}
