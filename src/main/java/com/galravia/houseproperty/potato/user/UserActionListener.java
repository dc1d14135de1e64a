/*
 * Two callbacks: submit passes a filled-in UserInfo, and exit leaves without one.
 */
package com.galravia.houseproperty.potato.user;

public interface UserActionListener {
    void submit(UserInfo userInfo);

    void exit();
}
