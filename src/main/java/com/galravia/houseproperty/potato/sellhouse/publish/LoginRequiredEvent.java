package com.galravia.houseproperty.potato.sellhouse.publish;

/**
 * Data-free marker that requestLogin stores in AppState.pendingLoginEvent before opening the login
 * screen.
 */
public final class LoginRequiredEvent {
}
