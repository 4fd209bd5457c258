/*
 * Callback receiving the name and ID card once real-name verification passes.
 */
package com.dranodex.clsdk.realname;

public interface RealNameListener {
    void onVerified(String realName, String idCard);
}
