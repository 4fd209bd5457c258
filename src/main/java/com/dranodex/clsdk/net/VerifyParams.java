/*
 * Parameters for ID verification: time, then real_name and id_card, each percent-encoded by the
 * builder.
 */
package com.dranodex.clsdk.net;

public final class VerifyParams {

    public static AppParams create(String realName, String idCard) {
        AppParams params = AppParams.create();
        params.builder.appendQueryParameter("real_name", realName).appendQueryParameter("id_card", idCard);
        return params;
    }
}
